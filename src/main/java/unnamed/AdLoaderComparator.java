/*
 * Orders ad loaders by eCPM through the inherited compare2 helper, and gives a null loader the
 * value -1.0. The raw Comparator entry point casts both arguments to AdLoader and delegates to
 * compareLoaders. Each path times itself and prints the elapsed milliseconds only when they pass a
 * fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends DoubleComparator implements Comparator
{
    public int compareLoaders(AdLoader loader1, AdLoader loader2)
    {
        long startTime = System.currentTimeMillis();
        double loader1Value = loader1 != null ? loader1.getEcpm() : -1.0D;
        double loader2Value = loader2 != null ? loader2.getEcpm() : -1.0D;
        // The same reference, including two nulls, returns 0 without calling compare2.
        if (loader1 == loader2)
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520215L)
            {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return 0;
        }
        else
        {
            int result = this.compare2(loader1Value, loader2Value);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709535520215L)
            {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    @Override
    public int compare(Object obj1, Object obj2)
    {
        long startTime = System.currentTimeMillis();
        // An argument that is not an AdLoader throws ClassCastException here, before any
        // comparison.
        int result = this.compareLoaders((AdLoader) obj1, (AdLoader) obj2);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520215L)
        {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
