/*
 * Static helpers turn files into URIs that other apps can open: a FileProvider content URI on
 * Android N and later, and a plain file URI below N. The intent helpers set data and MIME type
 * and, on N and later, add a read grant plus an optional write grant.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProviderUtils {
    /**
     * The private constructor keeps the class to static use only.
     */
    private FileProviderUtils() {
    }

    public static Uri getFileUri(Context context, File file) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getFileProviderUri(context,file) : Uri.fromFile(file);
    }

    public static File createFileIfMissing(String directory, String name) {
        File result = new File(directory + File.separator + name);
        if (!result.exists()) {
            try {
                File parent = result.getParentFile();
                // Parent directories are created first, because createNewFile fails when the
                // parent is missing.
                if (parent!=null && !parent.exists()) {
                    parent.mkdirs();
                }
                result.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static void attachFileToIntent(Context context, Intent intent, String type, File file, boolean needWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(getFileProviderUri(context, file), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (needWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    /**
     * Adds only the grant flags and leaves the intent's data alone; below N it adds nothing.
     */
    public static void addGrantFlags(Intent intent, boolean needWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (needWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    public static Uri getFileProviderUri(Context context, File file) {
        // The authority is the package name plus a decoded suffix, and it must match a
        // FileProvider declared in the manifest.
        String authority = context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        return FileProvider.getUriForFile(context, authority, file);
    }

    public static void attachUriToIntent(Intent intent, String mimeType, Uri uri, boolean withWritePermission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (withWritePermission) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.setDataAndType(uri, mimeType);
    }
}
