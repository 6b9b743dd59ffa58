/*
 * Makes skip advance by the full requested count unless the stream ends first.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 继承于FilterInputStream
 */
public class SkipInputStream extends FilterInputStream {
    public SkipInputStream(InputStream stream) {
        super(stream);
    }

    @Override
    public long skip(long m) throws IOException {
        long sum = 0;
        while (sum < m) {
            // The wrapped stream may skip fewer bytes than asked, so the loop asks again for the
            // remainder.
            long l = in.skip(m - sum);
            if (l == 0) {
                // When skip makes no progress, one byte is read to move forward or to detect the
                // end of the stream.
                if (read() < 0) {
                    break;
                }
                l = 1;
            }
            sum += l;
        }
        // Can be less than m only when the end of the stream was reached.
        return sum;
    }
}
