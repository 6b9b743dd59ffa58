/*
 * Static file and storage helpers for an Android app. They read and write text and bytes, copy
 * files, streams and assets, delete and size directory trees, handle gzip and zip data, split path
 * strings and look up MediaStore items. Text writes to shared storage flow from overwriteFile or
 * appendFile through writeFile into writeExternalFile, and readExternalFile reads the same path
 * layout through readExternalText. Other helpers chain the same way: readFile uses
 * readStreamWithCharset and copyReader, readTextFile uses readTextDetectBom, copyFileToFile uses
 * writeStreamToFile, writeBytes and saveBitmap call ensureFile first, and unzip checks each entry
 * with isInsideDir. Three static strings decoded at class load are the only shared state, and
 * every method prints its elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * All members are static, including the nested StorageInfo class, so the helpers hold no
 * per-instance state.
 */
public class FileSizeHelper
{
    /**
     * Decoded once at class load and compared against by isNotSentinel; unlike the two constants
     * below it is not final.
     */
    private static String SENTINEL = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    public static final String PLACEHOLDER = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    /**
     * Separator placed between the external storage root, a fixed folder name and the caller's
     * relative path in both writeExternalFile and readExternalText, so the same filePath resolves
     * to the same file for writing and for reading.
     */
    public static final String PATH_SEP = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

//----------------------------------------------------------------------------------------------------------------

    public static class StorageInfo
    {
        /**
         * Set by getStorageInfo to the block count times the block size, in bytes.
         */
        public long totalBytes;
        /**
         * Blocks available to the app times the block size, in bytes; getStorageInfo also queries
         * the free block count but does not store it.
         */
        public long availableBytes;
    }

    /**
     * Returns the icon of an APK archive given by path, or null when the archive cannot be parsed
     * or decoding the icon runs out of memory.
     */
    public static Drawable loadApkIcon(Context ctx, String apkPath)
    {
        long start = System.currentTimeMillis();
        PackageManager pm = ctx.getPackageManager();

        // GET_ACTIVITIES only sets what the parser collects; this method reads nothing from the
        // result except applicationInfo.
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info != null)
        {
            ApplicationInfo appInfo = info.applicationInfo;
            // The ApplicationInfo parsed from an archive has its source paths pointed at that
            // archive so that loadIcon reads its resources from this file.
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            try
            {
                Drawable res = appInfo.loadIcon(pm);

                // The elapsed time since entry is printed only when it exceeds the fixed
                // threshold; every method below repeats this check before each return.
                long nowMillis = System.currentTimeMillis();
                long deltaMillis = nowMillis - start;
                if (deltaMillis > 1709535520087L)
                    System.out.println(deltaMillis + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));

                return res;
            }
            catch (OutOfMemoryError e)
            {
                // An OutOfMemoryError while decoding a large icon is caught here, and control
                // falls through to the null return.
                e.printStackTrace();
            }
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return null;
    }

    /**
     * Returns the total and available bytes of the primary external storage volume. It returns
     * null when the storage state differs from the decoded expected value or when StatFs rejects
     * the path.
     */
    public static StorageInfo getStorageInfo()
    {
        long start = System.currentTimeMillis();

        if (Environment.getExternalStorageState().equals(StringDecoder.decode(
                new byte[] {},
                new byte[] {})))
        {
            File extDir = Environment.getExternalStorageDirectory();

            try
            {
                StatFs stats = new StatFs(extDir.getPath());

                // Each int is widened to long before the multiplication, because the product can
                // exceed the int range; for example 30,000,000 blocks of 4096 bytes is
                // 122,880,000,000 bytes.
                long total = (long) stats.getBlockCount() * (long) stats.getBlockSize();
                long free = (long) stats.getAvailableBlocks() * (long) stats.getBlockSize();
                // The free block count is read and then discarded; only the available blocks reach
                // the result.
                stats.getFreeBlocks();

                StorageInfo res = new StorageInfo();
                res.totalBytes = total;
                res.availableBytes = free;

                long nowMillis = System.currentTimeMillis();
                long deltaMillis = nowMillis - start;
                if (deltaMillis > 1709535520087L)
                    System.out.println(deltaMillis + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));

                return res;
            }
            catch (IllegalArgumentException e)
            {
                // StatFs throws IllegalArgumentException for a path it cannot stat, and that case
                // ends in the null return.
                e.printStackTrace();
            }
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return null;
    }

//----------------------------------------------------------------------------------------------------------------

    /**
     * 判断是否不等于预设字符串
     */
    public static boolean isNotSentinel(String body)
    {
        long start = System.currentTimeMillis();

        // A null body throws NullPointerException, because equals is called on body and not on
        // SENTINEL.
        boolean res = !body.equals(SENTINEL);

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

    /**
     * 获取外部存储路径
     */
    public static String getExternalStoragePath()
    {
        long start = System.currentTimeMillis();

        // Returns only the root path; the mount state is not checked here, and
        // matchesExternalStorageState is the separate check for it.
        String res = Environment.getExternalStorageDirectory().getPath();

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

    /**
     * 比较外部存储状态
     */
    public static boolean matchesExternalStorageState()
    {
        long start = System.currentTimeMillis();

        // The decoded constant is the receiver of equals, so a null storage state gives false
        // instead of throwing.
        boolean res = StringDecoder.decode(
                new byte[] {},
                new byte[] {}).equals(Environment.getExternalStorageState());

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

    /**
     * Finds the MediaStore Files row whose value matches res and returns its content Uri. When no
     * row matches, it inserts one under the Documents directory and returns the new Uri. Any
     * exception gives null.
     */
    public static Uri getOrCreateMediaUri(Context ctx, String res)
    {
        long start = System.currentTimeMillis();

        ContentResolver res1 = ctx.getContentResolver();

        Uri fileUri = null;
        // The volume name passed to getContentUri depends on whether the API level is at least 29;
        // both names are decoded strings.
        if (Build.VERSION.SDK_INT >= 29)
            fileUri = MediaStore.Files.getContentUri(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        else
            fileUri = MediaStore.Files.getContentUri(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        Uri curUri = null;

        // Selection clause for the query below, with res passed as its only selection argument.
        String whereCond = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        Cursor cursor = null;
        try
        {
            cursor = res1.query(fileUri, new String[] {

            }, whereCond, new String[] {res}, null);
            // A null cursor and an empty cursor are handled alike: both go to the insert branch.
            if (cursor == null || !cursor.moveToFirst())
            {
                // The new row gets res, a second fixed column value and a relative path made of
                // Documents plus a fixed subfolder, so a later query with the same res finds this
                // row.
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}), res);
                values.put(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}), StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                // The key for the relative path is chosen by API level 29, in the same way as the
                // content Uri.
                if (Build.VERSION.SDK_INT >= 29)
                    values.put(StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}),

                                      Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(
                                              new byte[] {},
                                              new byte[] {}));
                else
                    values.put(StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));

                // insert may return null, and that null reaches the caller just like a failure.
                curUri = res1.insert(fileUri, values);

                return curUri;
            }

            // For an existing row, its id is appended to the Files Uri of the same volume so that
            // the Uri addresses that single item.
            long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {})));
            if (Build.VERSION.SDK_INT >= 29)
                curUri = MediaStore.Files.getContentUri(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}), id);
            else
                curUri = MediaStore.Files.getContentUri(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}), id);

            // Returning from inside try still runs the finally block, so the cursor is closed on
            // every path, including the insert branch.
            return curUri;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null)
                cursor.close();

            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520088L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
        }

        return null;
    }

    /**
     * Reads one string column from the first row behind fileUri, or returns null for a null or
     * empty cursor. It is called only to build log lines, and query exceptions are not caught
     * here.
     */
    private static String queryStringColumn(Context ctx, Uri fileUri)
    {
        long start = System.currentTimeMillis();

        String res = null;
        Cursor cursor = null;
        try
        {
            String[] columns = new String[] {

            };
            cursor = ctx.getContentResolver().query(fileUri, columns, null, null, null);
            if (cursor != null && cursor.moveToFirst())
                res = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {})));
        }
        finally
        {
            if (cursor != null)
                cursor.close();

            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520088L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
        }

        return res;
    }

    /**
     * Writes text to a file under the external storage root and returns true once the text is
     * flushed, or false on IOException; the writer is closed in finally on both paths.
     */
    private static boolean writeExternalFile(Context ctx, String filePath, String res, boolean optsFlag, String s)
    {
        long start = System.currentTimeMillis();

        // Path layout: root, PATH_SEP, a fixed folder, PATH_SEP, then filePath, which may itself
        // contain subfolders.
        String filename = Environment.getExternalStorageDirectory().getPath() + PATH_SEP + StringDecoder.decode(
                new byte[] {},
                new byte[] {}) + PATH_SEP + filePath;
        FileWriter fw = null;
        try
        {
            File file = new File(filename);
            File parentFile = file.getParentFile();
            // Missing parent folders are created first, because FileWriter does not create them
            // and would throw FileNotFoundException.
            if (parentFile != null && !parentFile.exists())
                parentFile.mkdirs();

            // With optsFlag true the file is opened in append mode; with false it is truncated.
            fw = new FileWriter(filename, optsFlag);

            String content = res;
            // The suffix s is added only when appending: res abc with s set to a line feed appends
            // abc and the line feed, while an overwrite writes just abc.
            if (optsFlag)
                content += s;

            fw.write(content);

            // Logs the full path and the exact content that was written.
            LogUtil.logInfoQuiet(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}), StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}) + filename + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}) + content);

            fw.flush();
            // The finally block below still closes the writer after this return.
            return true;
        }
        catch (IOException e1)
        {
            e1.printStackTrace();
        }
        finally
        {
            if (fw != null)
                try
                {
                    fw.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520088L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
        }

        return false;
    }

    /**
     * Writes text to the MediaStore item named filePath, which getOrCreateMediaUri finds or
     * creates, and returns true after the bytes are written. A null Uri or an IOException gives
     * false.
     */
    private static boolean writeMediaStore(Context ctx, String filePath, String res, boolean optsFlag, String s)
    {
        long start = System.currentTimeMillis();

        Uri uri = getOrCreateMediaUri(ctx, filePath);
        if (uri == null)
        {
            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520088L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            return false;
        }

        // The extra query behind the log line runs only when LogUtil reports that logging is
        // enabled.
        if (LogUtil.isEnabled())
            LogUtil.logInfoQuiet(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}), StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}) + queryStringColumn(ctx, uri) + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}) + uri.toString());

        OutputStream os = null;
        FileChannel fc = null;
        String content;
        try
        {
            // Overwrite and append open the stream with different decoded mode strings, and
            // content gets the suffix s only when appending.
            if (!optsFlag)
            {
                content = res;

                os = ctx.getContentResolver().openOutputStream(uri, StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            }
            else
            {
                os = ctx.getContentResolver().openOutputStream(uri, StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                content = res + s;
            }

            if (os != null)
            {
                // The stream is cast to FileOutputStream so that its FileChannel can be used for
                // truncating and writing.
                fc = ((FileOutputStream) os).getChannel();

                // When overwriting, the channel is truncated to zero first. Otherwise a shorter
                // new text would leave old bytes behind: 10 old bytes followed by 4 new bytes
                // would leave 6 stale bytes at the end.
                if (!optsFlag)
                    fc.truncate(0);

                // getBytes uses the platform default charset here, whereas readExternalText
                // decodes as UTF-8.
                ByteBuffer bb = ByteBuffer.wrap(content.getBytes());
                fc.write(bb);

                return true;
            }

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Both the stream and its channel are closed, the stream first; close failures are
            // only printed.
            if (os != null)
                try
                {
                    os.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            if (fc != null)
                try
                {
                    fc.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520088L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
        }

        return false;
    }

    /**
     * Shared path for appendFile and overwriteFile; every call goes to writeExternalFile, which
     * writes under the external storage root.
     */
    private static boolean writeFile(Context ctx, String filePath, String res, boolean optsFlag, String s)
    {
        long start = System.currentTimeMillis();

        boolean res1 = writeExternalFile(ctx, filePath, res, optsFlag, s);

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res1;
    }

    /**
     * Reads the MediaStore item named m as text and returns an empty string when no Uri is
     * obtained or reading fails. Because getOrCreateMediaUri inserts a row when none matches,
     * reading an unknown name creates a new empty item.
     */
    private static String readMediaText(Context ctx, String m)
    {
        long start = System.currentTimeMillis();

        Uri uri = getOrCreateMediaUri(ctx, m);
        if (uri == null)
        {
            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520088L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            return "";
        }

        if (LogUtil.isEnabled())
            LogUtil.logInfoQuiet(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}), StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}) + queryStringColumn(ctx, uri) + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}) + uri.toString());

        InputStream is = null;
        try
        {
            is = ctx.getContentResolver().openInputStream(uri);

            // Decodes with the default charset and appends a line feed after each line, so any
            // non-empty item comes back ending in one, and CR LF line endings come back as LF.
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String str = null;
            while ((str = br.readLine()) != null)
            {
                sb.append(str);
                sb.append("\n");
            }

            return sb.toString();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (is != null)
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520088L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
        }

        return "";
    }

    /**
     * Reads the text file at the same external path that writeExternalFile writes to. It returns
     * an empty string when the file is missing or unreadable, or when the read fails.
     */
    public static String readExternalText(Context ctx, String filePath)
    {
        long start = System.currentTimeMillis();

        String filename = Environment.getExternalStorageDirectory().getPath() + PATH_SEP + StringDecoder.decode(
                new byte[] {},
                new byte[] {}) + PATH_SEP + filePath;
        File file = new File(filename);
        // A missing file is not created, but its parent folders are, so a later write to the same
        // path finds them in place; this branch then returns an empty string.
        if (!file.exists())
        {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists())
                parent.mkdirs();
        }
        else if (file.canRead())
        {
            FileInputStream fis = null;
            try
            {
                fis = new FileInputStream(file);

                // The buffer is sized from file.length() cast to int, and the bytes are decoded as
                // UTF-8.
                byte[] buffer = new byte[(int) file.length()];
                fis.read(buffer);
                String res = new String(buffer, StandardCharsets.UTF_8);
                LogUtil.logInfoQuiet(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}), StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}) + filename + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}) + res);

                return res;
            }
            catch (IOException e1)
            {
                e1.printStackTrace();
            }
            finally
            {
                if (fis != null)
                    try
                    {
                        fis.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }

                long nowMillis = System.currentTimeMillis();
                long deltaMillis = nowMillis - start;
                if (deltaMillis > 1709535520088L)
                    System.out.println(deltaMillis + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
            }
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return "";
    }

    /**
     * 读取文件方法
     */
    public static String readFile(String filename)
    {
        // Returns null for a null or empty name, a missing file, or any exception while reading;
        // otherwise it returns the text decoded with a fixed charset.
        long start = System.currentTimeMillis();

        if (filename == null || "".equals(filename))
        {
            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520088L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

            return null;
        }

        File file = new File(filename);
        if (!file.exists())
        {
            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520088L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

            return null;
        }

        InputStream istream = null;
        try
        {
            try
            {
                istream = new FileInputStream(file);
                // readStreamWithCharset closes its reader and with it this stream, so the close in
                // finally is a second close, which FileInputStream tolerates.
                return readStreamWithCharset(istream, StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        finally
        {
            if (istream != null)
                try
                {
                    istream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520088L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
        }

        return null;
    }

    /**
     * 获取文件夹大小
     */
    public static long getSize(File f)
    {
        // Total bytes of a file, or of all the files beneath a directory; it is the same as
        // getSizeFiltered with no filter.
        long start = System.currentTimeMillis();

        long res = getSizeFiltered(f, null);

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

    /**
     * 获取文件夹大小(带过滤器)
     */
    public static long getSizeFiltered(File f, FilenameFilter fil)
    {
        // The filter applies only to the direct children of f, because each child is measured
        // through getSize, which recurses without a filter. For example, with a filter that
        // accepts names ending in .log, a child folder named cache.log is counted with everything
        // inside it, whatever those names are.
        long start = System.currentTimeMillis();

        long size = 0;
        // A null or missing f counts as 0, and a directory entry adds nothing of its own, only its
        // files.
        if (f != null && f.exists())
        {
            if (!f.isDirectory())
                size = f.length();
            else
            {
                File[] child = f.listFiles(fil);
                // listFiles returns null when a directory cannot be listed, and such a directory
                // adds 0.
                if (child != null)
                    for (File x : child)
                        size += getSize(x);
            }
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return size;
    }

    /**
     * 拷贝文件方法
     */
    public static void copyFile(String sFile, String tFile)
    {
        // Copies sFile to tFile byte for byte. It returns without a word when the source is
        // missing or the target cannot be created, and copy errors are swallowed, so callers
        // cannot tell success from failure.
        long start = System.currentTimeMillis();

        File src = new File(sFile);
        if (!src.exists())
        {
            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520087L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

            return;
        }

        File targetFile = new File(tFile);
        // A missing target first gets its parent folders and an empty file; an existing target is
        // truncated by the FileOutputStream below.
        if (!targetFile.exists())
        {
            targetFile.getParentFile().mkdirs();
            try
            {
                targetFile.createNewFile();
            }
            catch (Exception e)
            {
                e.printStackTrace();

                long nowMillis = System.currentTimeMillis();
                long deltaMillis = nowMillis - start;
                if (deltaMillis > 1709535520087L)
                    System.out.println(deltaMillis + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));

                return;
            }
        }

        InputStream is = null;
        OutputStream os = null;
        try
        {
            is = new FileInputStream(src);
            os = new FileOutputStream(targetFile);

            byte[] btBuffer = new byte[4096];
            int nRead = 0;
            // The loop stops on any read of 0 or less; the end of the stream is -1.
            while ((nRead = is.read(btBuffer)) > 0)
                os.write(btBuffer, 0, nRead);
        }
        catch (Exception e)
        {
        }
        finally
        {
            if (is != null)
                try
                {
                    is.close();
                }
                catch (Exception e)
                {
                }
            if (os != null)
                try
                {
                    os.flush();
                    os.close();
                }
                catch (Exception e)
                {
                }

            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520087L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
        }
    }

    /**
     * Turns bytes into text, inflating them first when they start with the gzip magic number;
     * input that is not gzip is decoded as it is.
     */
    public static String gunzipToString(byte[] compressed)
    {
        long start = System.currentTimeMillis();

        // GZIP header magic number.
        final int GZIP_MAGIC = 0x1f8b;
        // readBigEndianShort needs at least two bytes. For 0x1f followed by 0x8b it returns 0x1f00
        // plus 0x8b, which is 8075 and equal to GZIP_MAGIC.
        boolean isGZIP = readBigEndianShort(compressed) == GZIP_MAGIC;
        StringBuilder builder = new StringBuilder();
        try
        {
            InputStream src = new ByteArrayInputStream(compressed);
            if (isGZIP)
                src = new GZIPInputStream(src);
            // Decodes with a fixed charset through a buffered reader with a 1000-char buffer.
            BufferedReader br = new BufferedReader(new InputStreamReader(src, StringDecoder.decode(
                    new byte[] {},
                    new byte[] {})), 1000);
            String line = null;
            // readLine strips line terminators and none are added back, so lines come out joined:
            // a, a line feed, then b comes back as ab.
            while ((line = br.readLine()) != null)
                builder.append(line);

            // When an exception is thrown, this close is skipped and the lines read so far are
            // still returned.
            src.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        String res = builder.toString();

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

    /**
     * Compresses data with gzip into a new array. The bytes produced so far are returned even when
     * writing threw, and null only when no output buffer was made.
     */
    public static byte[] gzip(byte[] data)
    {
        long start = System.currentTimeMillis();

        byte[] res = null;
        ByteArrayOutputStream bao = null;
        GZIPOutputStream gz = null;
        try
        {
            bao = new ByteArrayOutputStream();
            gz = new GZIPOutputStream(bao);
            gz.write(data);
        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
        finally
        {
            if (gz != null)
                try
                {
                    // Closing the gzip stream finishes compression and writes the trailer, which
                    // is why toByteArray is called only after this finally block.
                    gz.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            if (bao != null)
                try
                {
                    bao.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
        }
        // ByteArrayOutputStream keeps its contents after close, so they can still be read here.
        if (bao != null)
            res = bao.toByteArray();

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

    /**
     * 读取Stream
     */
    public static String readStreamWithCharset(InputStream ist, String encoding)
    {
        // Decodes the whole stream with the named charset; an unknown charset name or a read error
        // gives null. Closing the reader also closes ist, so the caller's stream is used up
        // afterwards.
        long start = System.currentTimeMillis();

        InputStreamReader rd = null;
        try
        {
            StringWriter sw = new StringWriter();
            rd = new InputStreamReader(ist, encoding);
            copyReader(rd, sw);
            return sw.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (rd != null)
                try
                {
                    rd.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520088L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
        }

        return null;
    }

    /**
     * Copies chars from in to out in 4096-char chunks until read returns -1 and returns the number
     * of chars copied; neither side is closed here.
     */
    private static int copyReader(Reader in, Writer out) throws IOException
    {
        long start = System.currentTimeMillis();

        final int DEFAULT_BUFFER_SIZE = 1024 * 4;
        char[] buffer = new char[DEFAULT_BUFFER_SIZE];
        int res = 0;
        for (;;)
        {
            int nRead = in.read(buffer);
            if (-1 == nRead)
                break;
            out.write(buffer, 0, nRead);
            res += nRead;
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

    /**
     * 把字节数组写入文件
     */
    public static boolean writeBytes(byte[] bytes, String filePath)
    {
        // Replaces the file at filePath with bytes and returns true on success. ensureFile with
        // keep false first deletes any old file and recreates it, along with its parent folders.
        long start = System.currentTimeMillis();

        boolean res = false;
        try
        {
            File file = ensureFile(filePath, false);
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.write(bytes);
            outputStream.flush();
            outputStream.close();
            res = true;
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (SecurityException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

    /**
     * 读取文件字节
     *
     * @param filePath 文件路径
     * @return 字节数组
     */
    public static byte[] readBytes(String filePath)
    {
        // Reads a whole file into one array. A missing file gives null, because FileInputStream
        // throws before the buffer is allocated.
        long start = System.currentTimeMillis();

        byte[] buffer = null;
        try
        {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(fis);
            BufferedInputStream bis = new BufferedInputStream(dis);
            // The length is cast to int, so the file must be smaller than 2 GiB to fit in one
            // array.
            buffer = new byte[(int) file.length()];
            bis.read(buffer);
            fis.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (SecurityException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return buffer;
    }

    /**
     * 写入字符串到文件
     */
    public static void writeStringToFile(String filePath, String b)
    {
        // Overwrites filePath with b encoded in the platform default charset. Parent folders are
        // not created, so when a folder is missing the open fails and the error is only printed.
        long start = System.currentTimeMillis();

        try
        {
            FileOutputStream fos = new FileOutputStream(filePath);
            fos.write(b.getBytes());
            fos.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
    }

    /**
     * 文本写入文件
     */
    public static void writeText(String filePath, String res, boolean optsFlag)
    {
        // Writes res to filePath, appending when optsFlag is true and overwriting otherwise.
        // Parent folders and the file are created first, and an IOException is printed and
        // dropped.
        long start = System.currentTimeMillis();

        try
        {
            File file = new File(filePath);
            File parentFile = file.getParentFile();
            if (parentFile != null)
                parentFile.mkdirs();

            if (!file.exists())
                file.createNewFile();

            FileWriter fw = new FileWriter(filePath, optsFlag);
            fw.write(res);
            fw.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
    }

    /**
     * 文本读取
     */
    public static String readTextDetectBom(InputStream is)
    {
        // Reads a whole stream as text, choosing the charset from its first bytes, and returns
        // each line followed by a line feed. After an IOException it returns whatever was
        // collected so far.
        long start = System.currentTimeMillis();

        String res = "";
        BufferedReader reader = null;
        try
        {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(is);
            // mark with a limit of 4, then reset after reading 3 bytes, rewinds the stream, so the
            // bytes inspected here are still passed to the decoder.
            bufferedInputStream.mark(4);
            byte[] first3bytes = new byte[3];
            bufferedInputStream.read(first3bytes);
            bufferedInputStream.reset();
            // The order of the tests matters: FF FE is checked before FF FF. Any start matching
            // none of the four patterns uses the last charset, and so does a short read, because
            // its unread slots stay zero.
            if (first3bytes[0] == (byte) 0xEF && first3bytes[1] == (byte) 0xBB
                    && first3bytes[2] == (byte) 0xBF)
            {
                reader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(
                        new byte[] {},
                        new byte[] {})));
            }
            else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFE)
            {
                reader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(
                        new byte[] {},
                        new byte[] {})));
            }
            else if (first3bytes[0] == (byte) 0xFE && first3bytes[1] == (byte) 0xFF)
            {
                reader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(
                        new byte[] {},
                        new byte[] {})));
            }
            else if (first3bytes[0] == (byte) 0xFF && first3bytes[1] == (byte) 0xFF)
            {
                reader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(
                        new byte[] {},
                        new byte[] {})));
            }
            else
            {
                reader = new BufferedReader(new InputStreamReader(bufferedInputStream, StringDecoder.decode(
                        new byte[] {},
                        new byte[] {})));
            }
            String str = "";
            // Each line gets a line feed, so input without a final newline still comes back ending
            // in one.
            while ((str = reader.readLine()) != null)
                res += str + "\n";
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (reader != null)
                try
                {
                    // Closing the reader also closes the stream the caller passed in.
                    reader.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        return res;
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String filePath)
    {
        // Deletes a single file or an empty directory. Null, blank or whitespace-only paths and
        // missing paths return false without touching anything.
        long start = System.currentTimeMillis();

        boolean res = false;
        if (filePath != null && !"".equals(filePath.trim()))
        {
            File target = new File(filePath);
            if (target.exists())
                res = target.delete();
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

    /**
     * 拷贝流
     */
    public static int copyStream(InputStream is, OutputStream os) throws IOException
    {
        // Copies is to os in 4096-byte chunks until the end of the stream and returns the byte
        // count. It neither flushes nor closes either stream, and an IOException reaches the
        // caller.
        long start = System.currentTimeMillis();

        byte[] buf = new byte[4096];
        int total = 0;
        while (true)
        {
            int r = is.read(buf);
            if (r == -1)
                break;
            os.write(buf, 0, r);
            total += r;
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return total;
    }

    /**
     * 拷贝文件
     */
    public static boolean copyFileToFile(File srcFile, File destFile)
    {
        // Copies srcFile to destFile through writeStreamToFile and returns its result; a source
        // that cannot be opened gives false.
        long start = System.currentTimeMillis();

        boolean res = false;
        try
        {
            InputStream fis = new FileInputStream(srcFile);
            boolean copied;
            try
            {
                copied = writeStreamToFile(fis, destFile);
            }
            catch (Throwable e)
            {
                // Unchecked errors from the copy close the source and are then rethrown out of the
                // method, because the outer catch takes only IOException.
                fis.close();

                long nowMillis = System.currentTimeMillis();
                long deltaMillis = nowMillis - start;
                if (deltaMillis > 1709535520087L)
                    System.out.println(deltaMillis + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));

                throw e;
            }
            fis.close();
            res = copied;
        }
        catch (IOException e)
        {
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

    /**
     * 写入Stream到File
     */
    public static boolean writeStreamToFile(InputStream is, File file)
    {
        // Replaces file with everything read from is and returns true, or false on IOException; is
        // is left open for the caller.
        long start = System.currentTimeMillis();

        try
        {
            if (file.exists())
                file.delete();

            FileOutputStream os = new FileOutputStream(file);
            try
            {
                byte[] buf = new byte[4096];
                while (true)
                {
                    int r = is.read(buf);
                    if (r < 0)
                        break;
                    os.write(buf, 0, r);
                }
            }
            finally
            {
                // flush followed by sync forces the bytes to the storage device before close. A
                // sync failure is ignored, so it cannot turn a complete write into a false result.
                os.flush();
                try
                {
                    os.getFD().sync();
                }
                catch (IOException e)
                {
                }
                os.close();

                long nowMillis = System.currentTimeMillis();
                long deltaMillis = nowMillis - start;
                if (deltaMillis > 1709535520087L)
                    System.out.println(deltaMillis + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
            }
        }
        catch (IOException e1)
        {
            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520087L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

            return false;
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return true;
    }

    /**
     * 复制asset目录拷贝到Internal目录
     */
    public static String copyAssetToInternal(Context context, String binName)
    {
        // Copies the asset binName into the app's private files directory under the same name and
        // returns that path. The path is returned even when the copy failed, so it does not prove
        // the file exists.
        long start = System.currentTimeMillis();

        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        String file = null;
        try
        {
            inputStream = context.getAssets().open(binName);
            // openFileOutput with MODE_PRIVATE creates or truncates the file in getFilesDir, which
            // is where the returned path points. binName must be a plain name, because
            // openFileOutput rejects path separators with IllegalArgumentException, which is not
            // caught here.
            fileOutputStream = context.openFileOutput(binName, Context.MODE_PRIVATE);
            byte[] buffer = new byte[1024];
            int count = 0;
            while ((count = inputStream.read(buffer)) != -1)
            {
                fileOutputStream.write(buffer, 0, count);
                fileOutputStream.flush();
            }
            fileOutputStream.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (inputStream != null)
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            if (fileOutputStream != null)
                try
                {
                    fileOutputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520088L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
        }

        file = new File(context.getFilesDir(), binName).getPath();
        return file;
    }

    /**
     * Copies an asset into a private app directory prepared by prepareAppFile and returns the
     * target path. It returns null when the asset cannot be opened, because the path is assigned
     * only after the open succeeds.
     */
    public static String copyAssetToFile(Context ctx, String assetName)
    {
        long start = System.currentTimeMillis();

        InputStream in = null;
        FileOutputStream out = null;
        String file = null;
        try
        {
            in = ctx.getAssets().open(assetName);
            file = prepareAppFile(ctx, assetName);
            out = new FileOutputStream(new File(file));
            byte[] buffer = new byte[1024];
            int count = 0;
            while ((count = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, count);
                out.flush();
            }
            out.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (in != null)
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            if (out != null)
                try
                {
                    out.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520088L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
        }

        return file;
    }

    /**
     * Returns an absolute path for binName inside a private directory obtained from getDir. The
     * directory is created if needed, and any existing file at that path is emptied.
     */
    private static String prepareAppFile(Context ctx, String binName)
    {
        long start = System.currentTimeMillis();

        // The decoded value is discarded; only the call itself runs.
        StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        String cacheName = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        // getDir creates the directory when it is missing, so the mkdirs below runs only if the
        // directory is gone by the time of the exists check.
        String cachePath = ctx.getDir(cacheName, Context.MODE_PRIVATE).getAbsolutePath();
        File file = new File(cachePath);

        try
        {
            if (!file.exists())
                file.mkdirs();
            // An existing file is deleted and recreated empty; a new path is left uncreated for
            // the caller's FileOutputStream to create.
            file = new File(cachePath + File.separator + binName);
            if (file.exists())
            {
                file.delete();
                file.createNewFile();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        String res = file.getAbsolutePath();
        Log.i(StringDecoder.decode(
                new byte[] {},
                new byte[] {}), StringDecoder.decode(
                new byte[] {},
                new byte[] {}) + res);

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

    /**
     * 删除文件夹
     */
    public static boolean deleteDirectory(String filePath)
    {
        // Deletes a directory and everything in it, depth first. It returns false when filePath is
        // not an existing directory or when any deletion fails.
        long start = System.currentTimeMillis();

        boolean flag = false;
        // A trailing separator is added, so /data/x becomes /data/x/; java.io.File strips it
        // again, so only the string changes.
        if (!filePath.endsWith(File.separator))
            filePath = filePath + File.separator;

        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory())
        {
            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520087L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

            return false;
        }

        flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // The first failed child stops the loop and leaves the remaining children and this
        // directory in place; if the second of five listed files cannot be deleted, the third to
        // fifth remain.
        for (int i = 0; i < files.length; i++)
            if (files[i].isFile())
            {
                // 删除子文件
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
            else
            {
                // 删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }

        if (!flag)
        {
            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520087L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

            return false;
        }

        // 删除当前目录
        boolean res = dirFile.delete();

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

    /**
     * 格式化大小
     */
    public static String formatSize(long size)
    {
        // Formats a byte count in binary units, with one step each at 1024, 1024 squared and 1024
        // cubed, and a decoded format string for each range.
        long start = System.currentTimeMillis();

        long a = 1024;
        // The thresholds are longs: 1073741824 for the top range, 1048576 for the middle one and
        // 1024 for the lowest.
        if (size >= a * a * a)
        {
            String res = String.format(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}), (float) size / (a * a * a));
            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520087L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

            return res;
        }
        else if (size >= a * a)
        {
            float f = (float) size / (a * a);
            // In the middle and kilo ranges a value over 100 takes the first format and any other
            // value the second. For example, 157286400 bytes gives f = 150.0 and the first format,
            // while 5242880 bytes gives 5.0 and the second.
            String res = String.format(f > 100 ? StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}) : StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}), f);
            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520087L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

            return res;
        }
        else if (size >= a)
        {
            float f = (float) size / a;
            String res = String.format(f > 100 ? StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}) : StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}), f);
            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520087L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

            return res;
        }

        // Below 1024 the raw long is formatted, so negative sizes also end up here.
        String res = String.format(StringDecoder.decode(
                new byte[] {},
                new byte[] {}), size);

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

    /**
     * 格式化日期时间
     */
    public static String formatDateTime(Context ctx, long timeInMillis)
    {
        // Formats a timestamp with the device's date format and time format for this context,
        // joined by a single space.
        long start = System.currentTimeMillis();

        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(ctx);
        java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(ctx);
        Date date = new Date(timeInMillis);

        String res = dateFormat.format(date) + " " + timeFormat.format(date);

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

//----------------------------------------------------------------------------------------------------------------

    /**
     * 文件是否或存在
     */
    public static boolean fileExists(String checkPath)
    {
        // Any exception, such as the NullPointerException that new File(null) throws, is swallowed
        // and reported as false.
        long start = System.currentTimeMillis();

        boolean flag = false;
        try
        {
            File checkFile = new File(checkPath);
            flag = checkFile.exists();
        }
        catch (Exception e)
        {
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return flag;
    }

    /**
     * 追加文件
     */
    public static boolean appendFile(Context ctx, String res, String content, String S)
    {
        // Appends content followed by the suffix S to the external file res through writeFile.
        long start = System.currentTimeMillis();

        boolean res1 = writeFile(ctx, res, content, true, S);

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res1;
    }

    /**
     * 覆盖文件
     */
    public static boolean overwriteFile(Context ctx, String res, String content)
    {
        // The empty suffix has no effect, because writeExternalFile adds the suffix only when
        // appending.
        long start = System.currentTimeMillis();

        boolean res1 = writeFile(ctx, res, content, false, "");

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res1;
    }

//----------------------------------------------------------------------------------------------------------------

    /**
     * 删除文件夹
     */
    public static boolean deleteRecursively(String filename)
    {
        // Deletes a file or a directory tree. The results for children are ignored, so the return
        // value only says whether the top path itself was deleted, and that fails when any child
        // survived.
        long start = System.currentTimeMillis();

        if (filename == null || "".equals(filename))
        {
            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520087L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

            return false;
        }

        File file = new File(filename);
        if (!file.exists())
        {
            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520087L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

            return false;
        }

        // Children go first, because File.delete fails on a directory that is not empty.
        if (file.isDirectory())
            for (File x : file.listFiles())
                deleteRecursively(x.getAbsolutePath());

        boolean res = file.delete();

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

//----------------------------------------------------------------------------------------------------------------

    /**
     * 检查upath
     */
    public static File ensureFile(String upath, boolean keep)
    {
        // Returns a File for upath after making sure the file exists. With keep false an existing
        // file is deleted and recreated empty; with keep true an existing file is left as it is.
        long start = System.currentTimeMillis();

        File target = new File(upath);
        // The else belongs to the inner if: with keep false and no file at upath, a sibling path
        // made of upath plus a fixed suffix is deleted instead.
        if (!keep)
            if (target.exists())
                target.delete();
            else
            {
                File f = new File(upath + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                if (f.exists())
                    f.delete();
            }
        if (!target.exists())
            try
            {
                File parentFile = target.getParentFile();
                if (parentFile != null && !parentFile.exists())
                    parentFile.mkdirs();
                // A creation failure is only printed, and the File is returned either way, so
                // callers cannot assume it exists.
                target.createNewFile();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return target;
    }

//----------------------------------------------------------------------------------------------------------------

    /**
     * 获取文件名字
     */
    public static String getFileName(String res)
    {
        // Returns the part after the last '/', so a/b/c.txt gives c.txt. A name without '/' gives
        // an empty string rather than itself, and only '/' is checked, not File.separator.
        long start = System.currentTimeMillis();

        int pos = res.lastIndexOf('/');
        if (pos != -1)
        {
            String res1 = res.substring(pos + 1);

            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520087L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

            return res1;
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return "";
    }

    /**
     * 获取后缀
     */
    public static String getExtension(String filename)
    {
        // Returns the part after the last dot, so a.tar.gz gives gz, a name ending in a dot gives
        // an empty string, and a name with no dot also gives an empty string. A dot in a folder
        // name counts as well: dir.v2/file gives v2/file.
        long start = System.currentTimeMillis();

        int index = filename.lastIndexOf('.');
        if (index != -1)
        {
            String res = filename.substring(index + 1, filename.length());

            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520087L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

            return res;
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return "";
    }

    /**
     * 获取父路径
     */
    public static String getParentPath(String res)
    {
        // Returns the part before the last '/', so a/b/c gives a/b and /x gives an empty string; a
        // path with no '/' also gives an empty string.
        long start = System.currentTimeMillis();

        int pos = res.lastIndexOf('/');
        if (pos != -1)
        {
            String res1 = res.substring(0, pos);

            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520087L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

            return res1;
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return "";
    }

    /**
     * 获取基本名
     */
    public static String getBaseName(String filename)
    {
        // Returns the part before the last dot, so a.tar.gz gives a.tar. A name with no dot gives
        // an empty string, whereas getNameWithoutExtension returns its input in that case.
        long start = System.currentTimeMillis();

        int index = filename.lastIndexOf('.');
        if (index != -1)
        {
            String res = filename.substring(0, index);

            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520087L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

            return res;
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return "";
    }

    /**
     * 获取文件路径列表
     */
    public static ArrayList<String> listFilePaths(String dirPath)
    {
        // Returns the absolute paths of regular files directly inside dirPath, without recursing.
        // It returns null when dirPath is missing or not a directory, and a possibly partial list
        // when listing throws.
        long start = System.currentTimeMillis();

        ArrayList<String> res = new ArrayList<String>();
        try
        {
            File dirFile = new File(dirPath);
            if (!dirFile.exists() || !dirFile.isDirectory())
            {
                long nowMillis = System.currentTimeMillis();
                long deltaMillis = nowMillis - start;
                if (deltaMillis > 1709535520088L)
                    System.out.println(deltaMillis + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));

                return null;
            }

            File[] files = dirFile.listFiles();
            for (int i = 0; i < files.length; i++)
                if (files[i].isFile())
                    res.add(files[i].getAbsolutePath());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

    /**
     * 创建文件夹
     */
    public static void makeDirs(String filePath)
    {
        // Creates filePath and any missing parents; the result of mkdirs is not checked.
        long start = System.currentTimeMillis();

        File folder = new File(filePath);
        if (!folder.exists())
            try
            {
                folder.mkdirs();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
    }

    /**
     * Combines the first two bytes as a big-endian value, masking the second byte to 0 to 255. The
     * first byte is sign-extended, so 0x8b followed by 0x1f gives -29952 + 31 = -29921, not 35615.
     */
    public static int readBigEndianShort(byte[] buffer)
    {
        long start = System.currentTimeMillis();

        int res = (buffer[0] << 8) + (buffer[1] & 255);

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

    /**
     * 删除目录下的标记文件
     */
    public static void deleteMarkerFile(String dirPath)
    {
        // Deletes a file with a fixed decoded name inside dirPath when it is present; the result
        // of delete is ignored.
        long start = System.currentTimeMillis();

        File file = new File(dirPath, StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        if (file.exists())
            try
            {
                file.delete();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
    }

    /**
     * 获取扩展名或名字
     */
    public static String getExtensionOrName(String s)
    {
        // Returns the text after the last dot when there is a dot and it is not the final char;
        // otherwise s is returned unchanged. So a.txt gives txt, a name ending in a dot comes back
        // whole, and null gives null.
        long start = System.currentTimeMillis();

        if (s != null && s.length() > 0)
        {
            int i = s.lastIndexOf('.');
            if (i > -1 && i < s.length() - 1)
            {
                String res = s.substring(i + 1);

                long nowMillis = System.currentTimeMillis();
                long deltaMillis = nowMillis - start;
                if (deltaMillis > 1709535520088L)
                    System.out.println(deltaMillis + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));

                return res;
            }
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return s;
    }

    /**
     * 创建目录及其中的标记文件
     */
    public static void createDirWithMarker(String dirPath)
    {
        // Creates dirPath, then an empty file with a fixed decoded name inside it; the directory
        // must come first because createNewFile needs it.
        long start = System.currentTimeMillis();

        File cacheDir = new File(dirPath);
        if (!cacheDir.exists())
            cacheDir.mkdirs();

        File marker = new File(dirPath, StringDecoder.decode(
                new byte[] {},
                new byte[] {}));
        if (!marker.exists())
            try
            {
                marker.createNewFile();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
    }

    /**
     * 解压zip文件到目录
     */
    public static void unzip(String zipPath, String outDir) throws Exception
    {
        // Extracts every entry of the zip at zipPath under outDir, and exceptions propagate to the
        // caller. It skips entries with empty names, names containing a fixed decoded substring,
        // and paths that resolve outside outDir.
        long start = System.currentTimeMillis();

        ZipFile zip = new ZipFile(zipPath);
        // baseDir is made canonical so that isInsideDir can compare it with each entry's canonical
        // path.
        String baseDir = new File(outDir + File.separator).getCanonicalPath();
        Enumeration<? extends ZipEntry> entries = zip.entries();
        while (entries.hasMoreElements())
        {
            ZipEntry entry = entries.nextElement();
            String name = entry.getName();
            // TextUtils.isEmpty covers both null and empty entry names.
            if (TextUtils.isEmpty(name) || name.contains(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {})))
                continue;

            String separator = File.separator;
            String target = outDir + separator + name;
            // Entries that resolve outside outDir, through .. segments or through a symbolic link
            // in an existing folder, are skipped instead of stopping the whole extraction.
            if (!isInsideDir(baseDir, new File(target)))
                continue;
            if (entry.isDirectory())
            {
                File dir = new File(target);
                if (!dir.exists())
                    dir.mkdirs();
                continue;
            }

            // The parent folder is cut from the target text up to its last separator, because a
            // file entry can come before any directory entry for its folder.
            File parent = new File(target.substring(0, target.lastIndexOf(separator)));
            if (!parent.exists())
                parent.mkdirs();

            // Each entry overwrites any existing file at its target.
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(outDir + separator + name));
            BufferedInputStream in = new BufferedInputStream(zip.getInputStream(entry));
            byte[] buffer = new byte[1024];
            for (int nRead = in.read(buffer); nRead != -1; nRead = in.read(buffer))
                out.write(buffer, 0, nRead);
            out.close();
        }
        zip.close();

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
    }

    /**
     * True when f's canonical path equals baseDir or starts with baseDir plus a separator. The
     * added separator keeps a sibling such as /data/out2/x from passing for the base /data/out.
     */
    private static boolean isInsideDir(String baseDir, File f) throws IOException
    {
        String path = f.getCanonicalPath();
        if (path.equals(baseDir))
            return true;
        String prefix = baseDir.endsWith(File.separator) ? baseDir : baseDir + File.separator;
        return path.startsWith(prefix);
    }

    /**
     * 保存Bitmap到文件
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format)
    {
        // Compresses bitmap into filePath, replacing any old file through ensureFile, and returns
        // the result of compress. A null or recycled bitmap, or any exception, gives false.
        long start = System.currentTimeMillis();

        boolean res = false;
        if (bitmap != null && !bitmap.isRecycled())
        {
            try
            {
                ensureFile(filePath, false);
                OutputStream os = new FileOutputStream(filePath);
                // Quality 100 is the highest setting; lossless formats such as PNG ignore it.
                res = bitmap.compress(format, 100, os);
                os.close();
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520087L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

            return res;
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return false;
    }

    /**
     * 在后台追加文本到文件
     */
    public static void writeTextAsync(final String filePath, final String content)
    {
        long start = System.currentTimeMillis();

        // Queues an append of content to filePath on the shared TaskExecutor and returns at once.
        // The caller gets no result, and writeText only prints failures.
        TaskExecutor.getInstance().execute(new Runnable()
        {
            @Override
            public void run()
            {
                // Timing inside run starts when the task begins, separately from the time spent
                // queueing it.
                long runStart = System.currentTimeMillis();

                writeText(filePath, content, true);

                long nowMillis = System.currentTimeMillis();
                long deltaMillis = nowMillis - runStart;
                if (deltaMillis > 1709535520086L)
                    System.out.println(deltaMillis + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
            }
        });

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
    }

    /**
     * 去掉扩展名
     */
    public static String getNameWithoutExtension(String s)
    {
        // Cuts s at its last dot. The test i < s.length() holds whenever there is a dot, so a name
        // ending in a dot loses only that dot and .bashrc gives an empty string. A name without a
        // dot, and a null or empty s, is returned unchanged.
        long start = System.currentTimeMillis();

        if (s != null && s.length() > 0)
        {
            int i = s.lastIndexOf('.');
            if (i > -1 && i < s.length())
            {
                String res = s.substring(0, i);

                long nowMillis = System.currentTimeMillis();
                long deltaMillis = nowMillis - start;
                if (deltaMillis > 1709535520088L)
                    System.out.println(deltaMillis + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));

                return res;
            }
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return s;
    }

    /**
     * 创建文件
     */
    public static boolean createFile(String filePath, boolean overwrite)
    {
        // Creates an empty file and returns true only when createNewFile succeeds. An existing
        // file is kept and false is returned unless overwrite is true, in which case the file is
        // deleted first; a path ending in a separator is refused as a directory name.
        long start = System.currentTimeMillis();

        File file = new File(filePath);
        if (file.exists())
        {
            if (!overwrite)
            {
                System.out.println(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}) + filePath + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

                long nowMillis = System.currentTimeMillis();
                long deltaMillis = nowMillis - start;
                if (deltaMillis > 1709535520087L)
                    System.out.println(deltaMillis + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));

                return false;
            }
            file.delete();
        }

        if (filePath.endsWith(File.separator))
        {
            System.out.println(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}) + filePath + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520087L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

            return false;
        }

        // Missing parent folders are created, and if that fails the method returns false before
        // attempting the file.
        if (!file.getParentFile().exists())
        {
            System.out.println(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            if (!file.getParentFile().mkdirs())
            {
                System.out.println(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

                long nowMillis = System.currentTimeMillis();
                long deltaMillis = nowMillis - start;
                if (deltaMillis > 1709535520087L)
                    System.out.println(deltaMillis + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));

                return false;
            }
        }

        try
        {
            if (file.createNewFile())
            {
                System.out.println(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}) + filePath + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

                long nowMillis = System.currentTimeMillis();
                long deltaMillis = nowMillis - start;
                if (deltaMillis > 1709535520087L)
                    System.out.println(deltaMillis + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));

                return true;
            }
            // Reached when createNewFile returns false, which happens when the file already exists
            // at this point; the method then returns false.
            System.out.println(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}) + filePath + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
        }
        catch (IOException e)
        {
            e.printStackTrace();
            System.out.println(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}) + filePath + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520087L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

            return false;
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520087L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return false;
    }

    /**
     * 追加文本到文件
     */
    public static void appendText(String filePath, String content)
    {
        // Synchronous counterpart of writeTextAsync: appends through writeText on the caller's
        // thread.
        long start = System.currentTimeMillis();

        writeText(filePath, content, true);

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
    }

    /**
     * 判断asset文件是否存在
     */
    public static boolean assetExists(Context context, String assetName)
    {
        // True when the asset opens without an exception; the stream is only opened and closed,
        // never read.
        long start = System.currentTimeMillis();

        boolean res;
        InputStream is = null;
        try
        {
            AssetManager assets = context.getAssets();
            if (assets != null)
                is = assets.open(assetName);
            res = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            res = false;
        }

        if (is != null)
            try
            {
                is.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        Log.i(StringDecoder.decode(
                new byte[] {},
                new byte[] {}), StringDecoder.decode(
                new byte[] {},
                new byte[] {}) + assetName);

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

    /**
     * 读取文本文件
     */
    public static String readTextFile(String filePath)
    {
        // Reads a text file through readTextDetectBom; a missing file gives an empty string.
        long start = System.currentTimeMillis();

        String res;
        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(filePath);
            res = readTextDetectBom(fis);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            res = "";
        }
        finally
        {
            if (fis != null)
                try
                {
                    // readTextDetectBom has already closed fis through its reader, so this is a
                    // second close, which FileInputStream tolerates.
                    fis.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

    /**
     * 读取raw资源开头的文本
     */
    public static String readRawResource(Context context, int resId)
    {
        // Returns at most the first 128 bytes of a raw resource, decoded with the default charset
        // and trimmed. It returns null for a null context, an empty resource or any Throwable,
        // such as Resources.NotFoundException for an unknown id.
        long start = System.currentTimeMillis();

        String res = null;
        if (context == null)
        {
            long nowMillis = System.currentTimeMillis();
            long deltaMillis = nowMillis - start;
            if (deltaMillis > 1709535520088L)
                System.out.println(deltaMillis + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));

            return null;
        }

        InputStream is = null;
        try
        {
            is = context.getResources().openRawResource(resId);
            if (is != null)
            {
                byte[] buffer = new byte[128];
                // A single read may return fewer than 128 bytes even when the resource is longer,
                // and only the bytes actually read are decoded.
                int nRead = is.read(buffer);
                if (nRead > 0)
                    res = new String(buffer, 0, nRead).trim();
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (is != null)
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
        }

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }

    //----------------------------------------------------------------------------------------------------------------

    public static String readExternalFile(Context ctx, String filePath)
    {
        // Public counterpart of readExternalText with the same path layout and the same
        // empty-string results.
        long start = System.currentTimeMillis();

        String res = readExternalText(ctx, filePath);

        long nowMillis = System.currentTimeMillis();
        long deltaMillis = nowMillis - start;
        if (deltaMillis > 1709535520088L)
            System.out.println(deltaMillis + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

        return res;
    }
}
