/*
 * Checks strategy lookup and a repeated-task flag. Before each test, a catalog with one item s1 is
 * saved to AdConfigCache. Its two groups are a csj group for prices 10 to 50 and a default group
 * for 0 to 100; the group helper stores these bounds as level and count. RuleMatcher.lookupMatch
 * is then asked about a price and platform, and EventDispatcher's tryHandle is checked before and
 * after events on one task.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** Strategy groups (A/B) and the daily quota of repeated tasks. */
@RunWith(RobolectricTestRunner.class)
public class AdStrategyJobTest {

    private Catalog.Group csj;
    private Catalog.Group fallback;

    @Before
    public void cacheStrategy() {
        // The store must be ready before the strategy config is saved.
        MmkvStore.getInstance().ensureInitialized();
        csj = group(Collections.singletonList("csj"), 10, 50);
        // the default label is a hidden string, i.e. ""
        fallback = group(Collections.singletonList(""), 0, 100);
        Catalog.Item item = new Catalog.Item();
        item.setName("s1");
        item.setPriority(1);
        item.setGroups(new ArrayList<>(Arrays.asList(csj, fallback)));
        Catalog catalog = new Catalog();
        catalog.setPrimaryItems(new ArrayList<>(Collections.singletonList(item)));
        // what AdConfigManager2.onConfigLoaded does with a fetched strategy
        AdConfigCache.saveStrategyConfig(catalog);
    }

    /**
     * low and high are stored as level and count; the asserts treat them as the group's price
     * bounds.
     */
    private static Catalog.Group group(java.util.List<String> labels, int low, int high) {
        Catalog.Group group = new Catalog.Group();
        group.setLabels(labels);
        group.setLevel(low);
        group.setCount(high);
        return group;
    }

    @Test
    public void priceIsMatchedInTheGroupOfItsPlatform() {
        // 30.0 lies within the csj group's 10 to 50, so that group is matched under key s1.
        RuleMatcher.MatchResult match = RuleMatcher.lookupMatch(1, "s1", 1, 30.0, "csj");
        assertEquals("s1", match.key);
        assertSame(csj, match.item);
    }

    @Test
    public void defaultGroupOnlyServesPlatformsWithoutAGroup() {
        // csj has a group, but 60 is outside it: no fallback to the default group
        assertNull(RuleMatcher.lookupMatch(1, "s1", 1, 60.0, "csj").item);
        // gdt has no group of its own, so the default group, with 0 to 100, takes 60.
        assertSame(fallback, RuleMatcher.lookupMatch(1, "s1", 1, 60.0, "gdt").item);
    }

    @Test
    public void repeatedTaskIsFlaggedUntilAnotherEventClearsIt() {
        EventDispatcher dispatcher = new EventDispatcher();
        // The session lists m1, the only name the flag later applies to.
        dispatcher.dispatchSession(0, 0, 100, Collections.singletonList("m1"));

        assertEquals(0, dispatcher.tryHandle("task-1", "", "m1", false, false));
        // Event code 20001 flags task-1: tryHandle then answers 5 for m1 but still 0 for m2.
        dispatcher.dispatchEvent("cat", "task-1", "", 20001, "");
        assertEquals(5, dispatcher.tryHandle("task-1", "", "m1", false, false));
        assertEquals(0, dispatcher.tryHandle("task-1", "", "m2", false, false));

        // Another code, here 1, clears the flag again.
        dispatcher.dispatchEvent("cat", "task-1", "", 1, "");
        assertEquals(0, dispatcher.tryHandle("task-1", "", "m1", false, false));
    }

    @Test
    public void strategyCatalogWithoutItemsIsDescribed() {
        // neither list set: a catalog that holds no strategies; the labels are hidden strings, i.e. ""
        assertEquals("0", AdAutoStrategyConverter.describe(new Catalog()));
    }
}
