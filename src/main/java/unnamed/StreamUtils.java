package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The type Stream utils.
 */
public final class StreamUtils {

    /**
     * The constant BUFFER_SIZE.
     */
    public static final int BUFFER_SIZE = 32768;
    /**
     * The constant MIN_PROGRESS_PERCENT.
     */
    public static final int MIN_PROGRESS_PERCENT = 75;
    /**
     * The constant DEFAULT_AVAILABLE_SIZE.
     */
    public static final int DEFAULT_AVAILABLE_SIZE = 500 * 1024;

    private StreamUtils() {
        // Constructor
    }

    /**
     * Copy.
     *
     * @param input    the input
     * @param output   the output
     * @param callback the callback
     * @return the boolean
     * @throws IOException the io exception
     */
    public static boolean copy(InputStream input, OutputStream output, ProgressCallback callback) throws IOException {
        return copyWithBuffer(input, output, callback, BUFFER_SIZE);
    }

    public static void drain(InputStream inputStream) {
        byte[] buffer = new byte[BUFFER_SIZE];
        int bytesRead;

        try {
            do {
                bytesRead = inputStream.read(buffer, 0, BUFFER_SIZE);
            } while (bytesRead != -1);
        } catch (IOException ignore) {
            // Not important
        } finally {
            closeQuietly(inputStream);
        }
    }

    public interface ProgressCallback {

        /**
         * On bytes copied.
         *
         * @param copiedBytes the copied bytes
         * @param totalBytes  the total bytes
         * @return true if not cancel
         */
        boolean onBytesCopied(int copiedBytes, int totalBytes);
    }

    /**
     * Close quietly.
     *
     * @param closeable the closeable
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Copy with buffer boolean.
     *
     * @param input      the input
     * @param output     the output
     * @param callback   the callback
     * @param bufferSize the buffer size
     * @return true if Finish
     * @throws IOException the io exception
     */
    public static boolean copyWithBuffer(InputStream input, OutputStream output, ProgressCallback callback,
                                         int bufferSize) throws IOException {
        int totalBytesCopied = 0;
        int totalBytesRequested = input.available();
        if (totalBytesRequested <= 0) {
            totalBytesRequested = DEFAULT_AVAILABLE_SIZE;
        }

        int bytesRead;
        byte[] buffer = new byte[bufferSize];

        // Report zero progress first so the copy can be cancelled before it starts
        if (isCancelled(callback, totalBytesCopied, totalBytesRequested)) {
            return false;
        }
        while ((bytesRead = input.read(buffer, 0, bufferSize)) != -1) {

            output.write(buffer, 0, bytesRead);
            totalBytesCopied += bytesRead;

            if (isCancelled(callback, totalBytesCopied, totalBytesRequested)) {
                return false;
            }
        }
        output.flush();
        return true;
    }

    private static boolean isCancelled(ProgressCallback callback, int copied, int total) {
        if (callback == null) {
            return false;
        }
        return !callback.onBytesCopied(copied, total) && (copied * 100 / total) < MIN_PROGRESS_PERCENT;
    }
}
