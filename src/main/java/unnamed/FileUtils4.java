/*
 * Static file helpers: recursive deletion under a path, and a stream copy that closes both ends.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils4 {

    /**
     * removeRoot is passed down to subdirectories. With false, only files are deleted and the
     * whole directory tree stays. Delete results are ignored.
     */
    public static void deleteRecursively(String path, boolean removeRoot) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        File target = new File(path);
        if (!target.exists()) {
            return;
        }

        // null when the path is not a readable directory
        File[] files = target.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteRecursively(file.getAbsolutePath(), removeRoot);
                } else {
                    file.delete();
                }
            }
        }

        if (removeRoot) {
            target.delete();
        }
    }

    /**
     * Copies in 512-byte chunks until read returns -1, and closes both streams only after reaching
     * the end of input.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[512];
        int bytesRead = 0;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }

        input.close();
        output.close();
    }
}
