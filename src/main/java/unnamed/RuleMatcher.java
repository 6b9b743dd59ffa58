/*
 * Picks a configured group for a request by finding a catalog item and then a group within it
 * whose labels and numeric range fit. lookupMatch drives matchRule, which fetches the catalog from
 * AdConfigCache, finds an item with findGroup, then scans that item's groups with inRange; when
 * nothing fits, lookupMatch still returns a result with no group. findBucket takes such a result
 * and picks a dimensions entry whose range, shifted by the result's offset, contains the value.
 * Whenever a found item has no groups, storeGroup asks the lazily cached StrategyManager to load
 * its strategy, so both matchRule and isMatched can trigger that load. Every method times itself
 * and prints the elapsed milliseconds only if they exceed the fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RuleMatcher {

    /**
     * Cached StrategyManager, filled on first use by getStore; access goes through that
     * synchronized method.
     */
    private static StrategyManager store;

    private static final int INVALID_LEVEL = -1;

    /**
     * Used when originalType equals the decoded constant, and by matchRule as the fallback label
     * when no group carries the requested one.
     */
    private static final String DEFAULT_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Never returns null: if matchRule finds no fitting group, a MatchResult with a null item and
     * offset equal to upperBound is built instead, so callers must check item before using it.
     */
    @NonNull
    public static MatchResult lookupMatch(int validateLevel, @Nullable String str, int priority, double upperBound, String originalType) {
        long time = System.currentTimeMillis();
        MatchResult res = matchRule(validateLevel, str, priority, upperBound, originalType);
        if (res == null) {
            res = createMatch(str, originalType, null, upperBound);
        }
        long nowTime = System.currentTimeMillis();
        if ((nowTime - time) > 1709535520391L) {
            System.out.println((nowTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    // Level 5 looks the item up by priority, every other level by name
    @Nullable
    private static Catalog.Item findGroup(int validateLevel, Catalog config, @Nullable String str, int priority) {
        long time = System.currentTimeMillis();
        Catalog.Item foundItem = null;
        // The priority is normalized before searching, so an unsupported value becomes -1 and only
        // matches an item whose priority is -1.
        priority = validateLevel(priority);

        if (validateLevel == 5) {
            // A null catalog or an empty or missing item list leaves the result null; the first
            // item with an equal priority wins, so later duplicates are never reached.
            if (config != null && config.getPrimaryItems() != null && config.getPrimaryItems().size() > 0) {
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (Catalog.Item item : config.getPrimaryItems()) {
                    if (priority == item.getPriority()) {
                        foundItem = item;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(str) && config != null && config.getPrimaryItems() != null) {
            for (Catalog.Item item : config.getPrimaryItems()) {
                if (str.equals(item.getName())) {
                    foundItem = item;
                    break;
                }
            }
        }
        long nowTime = System.currentTimeMillis();
        if ((nowTime - time) > 1709535520391L) {
            System.out.println((nowTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return foundItem;
    }

    public static MatchResult matchRule(int validateLevel, @Nullable String str, int priority, double upperBound, String originalType) {
        long time = System.currentTimeMillis();
        // The catalog is fetched from AdConfigCache on every call and may be null, which findGroup
        // treats as no match.
        Catalog config = AdConfigCache.loadStrategyConfig();
        Catalog.Item foundGroup = findGroup(validateLevel, config, str, priority);
        if (foundGroup != null) {
            // Only items without groups lead to a strategy load here; storeGroup ignores the rest.
            storeGroup(foundGroup);
        }

        // An originalType equal to the decoded constant is matched as DEFAULT_LABEL; any other
        // value, including null, is matched as itself.
        String label = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(originalType) ? DEFAULT_LABEL : originalType;
        boolean hasMatchedLabel = false;
        MatchResult matchResult = null;

        if (hasItems(foundGroup)) {
            for (Catalog.Group group : foundGroup.getGroups()) {
                if (group.getLabels() == null || group.getLabels().size() <= 0 || !group.getLabels().contains(label)) {
                    continue;
                }
                // Set before the range check, so a group that carries the label but misses the
                // range still blocks the default-label fallback below, and the method then returns
                // null.
                hasMatchedLabel = true;
                // Level and count form a half-open range in either order; for level 10 and count 2
                // the value must lie in [2, 10), so 2 fits and 10 does not.
                if (!inRange(upperBound, group.getLevel(), group.getCount()))
                    continue;

                // The first fitting group in list order wins; the key is the item's name, which on
                // the level 5 path need not equal the str passed in.
                matchResult = createMatch(foundGroup.getName(), originalType, group, upperBound);
                break;
            }

            // Only fall back to the default label when no group carries the requested one
            if (!hasMatchedLabel) {
                for (Catalog.Group group : foundGroup.getGroups()) {
                    if (group.getLabels() == null || group.getLabels().size() <= 0 || !group.getLabels().contains(DEFAULT_LABEL)) {
                        continue;
                    }
                    if (inRange(upperBound, group.getLevel(), group.getCount())) {
                        matchResult = createMatch(foundGroup.getName(), originalType, group, upperBound);
                        break;
                    }
                }
            }
        }
        long nowTime = System.currentTimeMillis();
        if ((nowTime - time) > 1709535520391L) {
            System.out.println((nowTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matchResult;
    }

    @Nullable
    public static Catalog.Dimensions findBucket(double upperBound, MatchResult match) {
        long time = System.currentTimeMillis();
        Catalog.Dimensions targetBucket = null;

        // A null match or item, missing dimensions, or a negative value returns null without
        // scanning.
        if (match != null && match.item != null && match.item.getDimensions() != null && (upperBound >= 0)) {
            double baseValue = match.offset;
            for (Catalog.Dimensions bucket : match.item.getDimensions()) {
                // Each bucket's rows and depth are shifted by the match offset; with offset 1.5,
                // rows 0 and depth 2 the range is [1.5, 3.5), so 3 fits and 3.5 does not, and the
                // first fitting bucket wins.
                if (inRange(upperBound, baseValue + bucket.getRows(), baseValue + bucket.getDepth())) {
                    targetBucket = bucket;
                    break;
                }
            }
        }
        long nowTime = System.currentTimeMillis();
        if ((nowTime - time) > 1709535520391L) {
            System.out.println((nowTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return targetBucket;
    }

    /**
     * Synchronized so only one thread at a time runs the null check and assignment, and every
     * caller sees the same cached reference.
     */
    private static synchronized StrategyManager getStore() {
        long time = System.currentTimeMillis();
        if (store == null) {
            store = StrategyManager.getInstance();
        }
        StrategyManager res = store;
        long nowTime = System.currentTimeMillis();
        if ((nowTime - time) > 1709535520391L) {
            System.out.println((nowTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Runs the same lookup as matchRule, including the storeGroup side effect, but reports only
     * whether the found item has at least one group; labels and ranges are not checked.
     */
    public static boolean isMatched(int validateLevel, String str, int priority) {
        long time = System.currentTimeMillis();
        Catalog config = AdConfigCache.loadStrategyConfig();
        Catalog.Item foundGroup = findGroup(validateLevel, config, str, priority);
        if (foundGroup != null) {
            storeGroup(foundGroup);
        }

        boolean hasItemData = hasItems(foundGroup);
        long nowTime = System.currentTimeMillis();
        if ((nowTime - time) > 1709535520391L) {
            System.out.println((nowTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasItemData;
    }

    // Items without groups get their strategy loaded through the store
    private static void storeGroup(Catalog.Item configItem) {
        long time = System.currentTimeMillis();
        // A null item, or one with at least one group, is left alone.
        if (configItem != null && (configItem.getGroups() == null || configItem.getGroups().size() == 0)) {
            LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), (new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))).append(configItem.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            // The warning naming the item is logged first, then the item's name and title go to
            // the store.
            getStore().loadStrategy(configItem.getName(), configItem.getTitle());
        }
        long nowTime = System.currentTimeMillis();
        if ((nowTime - time) > 1709535520391L) {
            System.out.println((nowTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static boolean inRange(double upperBound, double start, double end) {
        long time = System.currentTimeMillis();
        // Sorting the ends makes their order irrelevant; equal ends give an empty range, and a NaN
        // value fails both comparisons and returns false.
        double lower = Math.min(start, end);
        double upper = Math.max(start, end);
        boolean inRange = (upperBound >= lower && upperBound < upper);
        long nowTime = System.currentTimeMillis();
        if ((nowTime - time) > 1709535520391L) {
            System.out.println((nowTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inRange;
    }

    // Returns the priority when it is one of the supported values, otherwise -1
    private static int validateLevel(int priority) {
        long time = System.currentTimeMillis();
        // 7 is rejected while 8 is accepted; any other value, such as 0 or 9, becomes -1.
        if (priority != 1 && priority != 2 && priority != 3 && priority != 4 && priority != 5 && priority != 6 && priority != 8) {
            long nowTime = System.currentTimeMillis();
            if ((nowTime - time) > 1709535520391L) {
                System.out.println((nowTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        long nowTime = System.currentTimeMillis();
        if ((nowTime - time) > 1709535520391L) {
            System.out.println((nowTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    private static boolean hasItems(Catalog.Item configItem) {
        long time = System.currentTimeMillis();
        // True only for a non-null item with a non-empty group list.
        boolean hasItems = (configItem != null && configItem.getGroups() != null && configItem.getGroups().size() > 0);
        long nowTime = System.currentTimeMillis();
        if ((nowTime - time) > 1709535520391L) {
            System.out.println((nowTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasItems;
    }

    /**
     * The offset stored is the value being matched, which findBucket later adds to each bucket's
     * bounds; the group is null when called from lookupMatch's fallback.
     */
    private static MatchResult createMatch(String str, String originalType, Catalog.Group item, double offset) {
        long time = System.currentTimeMillis();
        MatchResult match = new MatchResult();
        match.key = str;
        // Same comparison as matchRule's label choice, but the replacement here is a separately
        // decoded string rather than DEFAULT_LABEL.
        match.label = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(originalType) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : originalType;
        match.item = item;
        match.offset = offset;
        long nowTime = System.currentTimeMillis();
        if ((nowTime - time) > 1709535520391L) {
            System.out.println((nowTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return match;
    }

    /**
     * The lookup path fills only key, label, item and offset; create fills key, both bounds, tag,
     * alias and label, and leaves item null.
     */
    public static final class MatchResult {

        public double lowerBound;
        public String tag;
        public String alias;
        public double upperBound;
        public String label;
        public Catalog.Group item;
        public String key;
        public double offset;

        public static MatchResult create(String key, double lowerBound, double upperBound, String mCodeId) {
            long time = System.currentTimeMillis();
            MatchResult match = new MatchResult();
            match.key = key;
            match.lowerBound = lowerBound;
            match.upperBound = upperBound;
            // tag, alias and label all get mCodeId, and offset copies lowerBound.
            match.tag = match.alias = match.label = mCodeId;
            match.offset = match.lowerBound;
            long nowTime = System.currentTimeMillis();
            if ((nowTime - time) > 1709535520391L) {
                System.out.println((nowTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return match;
        }

        /**
         * Reads the item's level and count directly, so it needs a result whose item is set, as
         * matchRule produces when a group fits.
         */
        public String describe() {
            long time = System.currentTimeMillis();
            String res = StringDecoder.decode(new byte[]{}, new byte[]{}) + offset +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    item.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    item.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + item;

            long nowTime = System.currentTimeMillis();
            if ((nowTime - time) > 1709535520391L) {
                System.out.println((nowTime - time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }
}
