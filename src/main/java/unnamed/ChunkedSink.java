/*
 * A byte sink that can be positioned, resized, written in slices, flushed and closed; seek and
 * setLength may also throw IllegalAccessException.
 */
package unnamed;

import java.io.IOException;

public interface ChunkedSink {

    public void seek(long offset) throws IOException, IllegalAccessException;
    public void close() throws IOException;
    public void setLength(long length) throws IOException, IllegalAccessException;
    public void write(byte[] data, int offset, int count) throws IOException;
    public void flush() throws IOException;
}
