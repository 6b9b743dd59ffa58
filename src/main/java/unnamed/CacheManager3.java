/*
 * Measures and clears an Android app's caches: the files under the application's cache directory,
 * plus Glide's disk and memory caches. getCacheSize walks that directory tree with getFolderSize
 * and turns the byte total into text with formatSize, while clearAppCache hands the same path to
 * deleteRecursive. The two Glide methods pick a thread by comparing Looper.myLooper() with the
 * main looper. Exceptions raised inside their try blocks are printed and turned into a false or
 * fallback return value rather than thrown.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * 功能：缓存清理
 */
public class CacheManager3 {

    /**
     * 格式化文件大小
     *
     * @param bytes 字节数
     * @return 格式化后的字符串
     */
    private static String formatSize(double bytes) {
        // 1KB = 1024B
        double kb = bytes / 1024;
        // Below 1024 bytes the double is concatenated unrounded, so 500 bytes gives "500.0"
        // followed by the decoded suffix.
        if (kb < 1)
            return bytes + StringDecoder.decode(new byte[]{}, new byte[]{});

        // 1MB = 1024KB
        double mb = kb / 1024;
        // Example: 1536 bytes gives kb = 1.5, and mb < 1, so this branch returns "1.50" plus its
        // suffix. Double.toString gives BigDecimal the short decimal form, not the exact binary
        // value.
        if (mb < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(kb));
            return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()+ StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // 1GB = 1024MB
        double gb = mb / 1024;
        if (gb < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(mb));
            return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()+ StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // 1TB = 1024GB
        double tb = gb / 1024;
        if (tb < 1) {
            BigDecimal bd = new BigDecimal(Double.toString(gb));
            return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()+ StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // From 1024 GB upward the value stays in TB, however large it grows.
        BigDecimal bd = new BigDecimal(tb);
        return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * 递归删除文件/文件夹
     *
     * @param filePath      文件路径
     * @param deleteThisPath 是否删除当前路径
     * @return 是否删除成功
     */
    private boolean deleteRecursive(String filePath, boolean deleteThisPath) {
        try {
            File file = new File(filePath);
            // 如果是目录，递归删除内容
            if (file.isDirectory()) {
                // Children are removed first, so the directory can be empty by the time
                // deleteThisPath is checked. Nested calls always pass true.
                File[] files = file.listFiles();
                for (File subFile : files) {
                    deleteRecursive(subFile.getAbsolutePath(), true);
                }
            }
            // 删除当前文件/文件夹（如果需要）
            if (deleteThisPath) {
                // 非目录（文件）直接删除
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    // 空目录才能删除
                    File[] remainingFiles = file.listFiles();
                    // A directory is deleted only if all of its children were removed. If any
                    // child survived, the directory stays in place without notice.
                    if (remainingFiles.length == 0) {
                        file.delete();
                    }
                }
            }
            // true means only that this call threw nothing. The boolean results of File.delete()
            // are not checked.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // An exception in this call, such as one caused by listFiles() returning null for an
            // unreadable path, ends here. A nested call's false result is ignored by the loop
            // above, so the parent keeps going.
            return false;
        }
    }


    /**
     * 获取文件夹大小（字节）
     *
     * @param file 文件夹文件对象
     * @return 文件夹总字节数
     */
    private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            // 空文件夹处理（避免空指针）
            if (fileList == null) {
                return size;
            }
            // 递归计算子文件/文件夹大小
            for (File subFile : fileList) {
                if (subFile.isDirectory()) {
                    size += getFolderSize(subFile); // 子文件夹：递归计算
                } else {
                    size += subFile.length(); // 文件：累加大小
                }
            }
        } catch (Exception e) {
            // A failure partway through keeps the bytes already summed, so the total can be
            // partial.
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 清理Glide磁盘缓存
     *
     * @return 是否清理成功
     */
    public boolean clearDiskCache2(Application application) {
        try {
            // 主线程操作提示（需要子线程执行）
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }
            // From the main thread, true is returned as soon as the thread starts. An exception
            // inside that thread is not caught here and does not change the result.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 删除应用内部缓存文件夹
     *
     * @return 是否删除成功
     */
    public boolean clearAppCache(Application application) {
        // The path is the cache directory's string form followed by two decoded strings. With
        // true, the contents go first, and then the final path if it ended up empty.
        String cacheDirPath = application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
        return deleteRecursive(cacheDirPath, true);
    }

    /**
     * 清除内存缓存（主线程执行）
     *
     * @return 是否清理成功
     */
    public boolean clearMemoryCache(Application application) {
        try {
            // Glide's clearMemory must run on the main thread. From any other thread nothing is
            // cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 获取应用内部缓存大小（格式化后）
     *
     * @return 格式化后的缓存大小
     */
    public String getCacheSize(Application application) {
        try {
            // 内部缓存路径
            String cacheDirPath = application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Uses the same path that clearAppCache deletes, so the reported size matches what
            // would be cleared.
            File cacheFiles = new File(cacheDirPath);
            // 计算缓存总字节数
            long totalSize = getFolderSize(cacheFiles);
            return formatSize(totalSize);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure a decoded fallback string is returned instead of a size.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
