/*
 * Implements ChunkedSink over a RandomAccessFile: writes go through a BufferedOutputStream on a
 * FileOutputStream sharing the file's descriptor, while seek and setLength act on the
 * RandomAccessFile directly. Because the position is shared but writes are buffered, flush before
 * seek so pending bytes land where intended; the nested factory builds writers and reports support
 * unconditionally.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessWriter implements ChunkedSink {
    private final RandomAccessFile file;
    private final FileDescriptor fd;
    private final BufferedOutputStream output;

    public static class RandomAccessWriterFactory

    implements AppContextHolder.OutputFactory {
        @Override
        public ChunkedSink create(File file) throws IOException {
            return new RandomAccessWriter(file);
        }

        @Override
        public boolean isSupported() {
            return true;
        }
    }

    public RandomAccessWriter(File file) throws IOException {
        this.file = new RandomAccessFile(file, "");
        this.fd = this.file.getFD();
        this.output = new BufferedOutputStream(new FileOutputStream(this.file
                .getFD()));
    }

    @Override
    public void close() throws IOException {
        // Closing the buffered stream first writes out pending bytes before the file is closed.
        this.output.close();
        this.file.close();
    }

    @Override
    public void flush() throws IOException {
        // Order matters: the buffer must reach the descriptor before sync forces it to storage.
        this.output.flush();
        this.fd.sync();
    }

    @Override
    public void seek(long offset) throws IOException {
        this.file.seek(offset);
    }

    @Override
    public void setLength(long newLength) throws IOException {
        this.file.setLength(newLength);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        this.output.write(buffer, offset, count);
    }
}
