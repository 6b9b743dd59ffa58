/*
 * Orders AdLoaderEntry objects by their loader's score, highest first. The raw compare casts both
 * arguments, so passing any other type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        long startTime = System.currentTimeMillis();
        int result = this.compareByValue((AdLoaderEntry) o1, (AdLoaderEntry) o2);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520221L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 按分值从高到低排序
    public int compareByValue(AdLoaderEntry o1, AdLoaderEntry o2) {
        long startTime = System.currentTimeMillis();
        double firstScore = o1.loader.getScore();
        // The arguments are swapped to get a descending order: scores 0.8 and 0.5 give
        // Double.compare(0.5, 0.8) = -1, so the 0.8 entry sorts first. Double.compare ranks NaN
        // above every number, so NaN scores come first.
        int result = Double.compare(o2.loader.getScore(), firstScore);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1709535520221L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
