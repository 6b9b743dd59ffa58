/*
 * Maps a byte size to a count from 1 to 5 for the connection count policy, ignoring the index,
 * directory name and path arguments.
 */
package unnamed;

public class DiskUsageBucketer implements AppContextHolder.ConnectionCountPolicy {
    private static final long HUNDRED_MB = 1024 * 1024 * 100;
    private static final long FIFTY_MB = 1024 * 1024 * 50;

    private static final long FIVE_MB = 1024 * 1024 * 5;
    private static final long ONE_MB = 1024 * 1024;

    @Override
    public int getCount(int index, String dirName, String path, long bytes) {
        // Thresholds are tested smallest first, so 3 MB (3,145,728 bytes) fails this test and
        // returns 2; exactly 100 MB or more returns 5, and zero or negative sizes return 1.
        if (bytes < ONE_MB) return 1;
        if (bytes < FIVE_MB) return 2;
        if (bytes < FIFTY_MB) return 3;
        if (bytes < HUNDRED_MB) return 4;
        return 5;
    }
}
