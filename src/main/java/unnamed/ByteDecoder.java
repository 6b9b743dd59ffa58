/*
 * Static file and stream helpers that save bitmaps, write bytes or text, read files and assets
 * into one string, delete directory trees and decode byte arrays that may be GZIP-compressed. The
 * write methods call ensureFile first, so parent directories and the target exist before a stream
 * opens. Each method passes its streams to closeQuietly on the success, exception and rethrow
 * paths. Failures are printed and turned into false, null or partial results; only throwables that
 * are not Exceptions escape the nested try blocks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class ByteDecoder {
    /**
     * Close failures are printed and swallowed so cleanup cannot replace the caller's result. A
     * null argument is ignored, which lets the error paths call this before a stream was opened.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false without touching disk for a null or recycled bitmap, an empty path or a null
     * format. Otherwise it returns whatever Bitmap.compress reports.
     */
    public static boolean saveBitmap(Bitmap bitmap, String destPath, Bitmap.CompressFormat format) {
        if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(destPath) || format == null) {
            return false;
        }
        boolean saved = false;
        FileOutputStream foutput = null;
        try {
            try {
                ensureFile(destPath);
                foutput = new FileOutputStream(destPath);
                // Quality 100 asks lossy formats for maximum quality; lossless PNG ignores the
                // value.
                saved = bitmap.compress(format, 100, foutput);
                closeQuietly(foutput);
            } catch (Exception e) {
                e.printStackTrace();
                closeQuietly(foutput);
            }
            return saved;
        } catch (Throwable th) {
            closeQuietly(foutput);
            throw th;
        }
    }

    /**
     * With append false the file is truncated before writing, so an empty array leaves an empty
     * file. With append true the data is added to the end.
     */
    public static boolean writeBytes(byte[] data, String destPath, boolean append) {
        if (data == null || TextUtils.isEmpty(destPath)) {
            return false;
        }
        boolean result = false;
        FileOutputStream foutput = null;
        try {
            try {
                // If ensureFile returns null, constructing the stream throws, and the catch turns
                // that into false.
                File f = ensureFile(destPath);
                foutput = new FileOutputStream(f, append);
                foutput.write(data);
                foutput.flush();
                result = true;
                closeQuietly(foutput);
            } catch (Exception e) {
                e.printStackTrace();
                closeQuietly(foutput);
            }
            return result;
        } catch (Throwable th) {
            closeQuietly(foutput);
            throw th;
        }
    }

    /**
     * Empty content is rejected before ensureFile runs, so no file is created or truncated just to
     * write nothing.
     */
    public static boolean writeText(String destPath, String content, boolean append) {
        if (TextUtils.isEmpty(destPath) || TextUtils.isEmpty(content)) {
            return false;
        }
        FileWriter foutput = null;
        boolean result = false;
        try {
            try {
                ensureFile(destPath);
                // FileWriter encodes the text with the platform default charset.
                foutput = new FileWriter(destPath, append);
                foutput.write(content);
                result = true;
                closeQuietly(foutput);
            } catch (Exception e) {
                e.printStackTrace();
                closeQuietly(foutput);
            }
            return result;
        } catch (Throwable th) {
            closeQuietly(foutput);
            throw th;
        }
    }

    /**
     * Creates missing parent directories and an empty file so callers can open it for writing; an
     * existing file is left as it is. Returns null for an empty path or on any exception,
     * including a path with no parent, where getParentFile yields null. The results of mkdirs and
     * createNewFile are not checked.
     */
    public static File ensureFile(String destPath) {
        if (TextUtils.isEmpty(destPath)) {
            return null;
        }
        try {
            File destFile = new File(destPath);
            File dirFile = destFile.getParentFile();
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            if (!destFile.exists()) {
                destFile.createNewFile();
            }
            return destFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when the path is empty or the file does not exist. Lines are joined with their
     * terminators dropped, so "a\nb" comes back as "ab". On a read error the text gathered so far
     * is returned.
     */
    public static String readFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        InputStreamReader insReader = null;
        BufferedReader bufReader = null;
        try {
            try {
                // The reader decodes the bytes with the platform default charset.
                insReader = new InputStreamReader(new FileInputStream(file));
                bufReader = new BufferedReader(insReader);
                String line = "";
                while (true) {
                    String readLine = bufReader.readLine();
                    line = readLine;
                    if (readLine == null) {
                        break;
                    }
                    sb.append(line);
                }
                closeQuietly(insReader);
                closeQuietly(bufReader);
                return sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
                closeQuietly(insReader);
                closeQuietly(bufReader);
                return sb.toString();
            }
        } catch (Throwable th) {
            closeQuietly(insReader);
            closeQuietly(bufReader);
            throw th;
        }
    }

    /**
     * Joins lines the same way as readFile, but reads through the app's asset manager. A missing
     * asset throws inside the try, so it yields an empty string rather than null.
     */
    public static String readAsset(Context context, String fileName) {
        if (context == null || TextUtils.isEmpty(fileName)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        InputStreamReader insReader = null;
        BufferedReader bufReader = null;
        try {
            try {
                insReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
                bufReader = new BufferedReader(insReader);
                String line = "";
                while (true) {
                    String readLine = bufReader.readLine();
                    line = readLine;
                    if (readLine == null) {
                        break;
                    }
                    sb.append(line);
                }
                closeQuietly(insReader);
                closeQuietly(bufReader);
                return sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
                closeQuietly(insReader);
                closeQuietly(bufReader);
                return sb.toString();
            }
        } catch (Throwable th) {
            closeQuietly(insReader);
            closeQuietly(bufReader);
            throw th;
        }
    }

    /**
     * Deletes every file inside the directory and recurses into subdirectories, but leaves the
     * directory itself; deleteFile removes it. Returns false for a missing path or a
     * non-directory. Returns true only when at least one subdirectory was found, so a directory
     * holding only files yields false.
     */
    public static boolean deleteDirectory(String path) {
        boolean flag = false;
        File dirFile = new File(path);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        String[] tempList = dirFile.list();
        for (String temp : tempList) {
            File tempFile = null;
            // Avoids a doubled separator when the caller's path already ends with one.
            if (path.endsWith(File.separator)) {
                tempFile = new File(path + temp);
            } else {
                tempFile = new File(path + File.separator + temp);
            }
            if (tempFile.isFile()) {
                tempFile.delete();
            }
            if (tempFile.isDirectory()) {
                // Each subdirectory is emptied first and then passed to deleteFile, which runs
                // deleteDirectory once more on it before removing the directory entry.
                deleteDirectory(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + temp);
                deleteFile(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + temp);
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Handles both files and directories: deleteDirectory returns at once for a plain file, and
     * File.delete then removes the entry. Failures are printed, not thrown.
     */
    public static void deleteFile(String path) {
        try {
            deleteDirectory(path);
            File file = new File(path);
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the bytes as text with line breaks dropped, inflating them first when they start with
     * the GZIP header. The array needs at least two bytes; a null or shorter array throws before
     * the try is entered. Decode errors are printed and yield the text read so far.
     */
    public static String decompressToString(byte[] bytes) {
        InputStream is = null;
        // 0x1F8B is the GZIP magic header
        boolean isGZip = 8075 == ((bytes[1] & 255) | (bytes[0] << 8));
        StringBuilder result = new StringBuilder();
        try {
            try {
                ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
                if (isGZip) {
                    is = new GZIPInputStream(bis);
                } else {
                    is = bis;
                }
                // The reader uses a 1000-character buffer, and its charset name comes from
                // StringDecoder.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    result.append(line);
                }
                is.close();
                closeQuietly(is);
            } catch (Exception e) {
                e.printStackTrace();
                closeQuietly(is);
            }
            return result.toString();
        } catch (Throwable th) {
            closeQuietly(is);
            throw th;
        }
    }
}
