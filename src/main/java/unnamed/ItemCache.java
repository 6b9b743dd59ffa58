/*
 * Keeps a Catalog in a soft-referenced in-memory slot and mirrors it into an MMKV store, where
 * each item is stored as JSON under its own name and a separate index key holds the joined item
 * names. Reads go through getCache, which serves the in-memory catalog and otherwise rebuilds one
 * from the index and the per-item entries. putCache replaces the in-memory catalog at once. It
 * then rewrites the index and update time and removes stale keys on a background thread. Item
 * bodies are written one at a time by writeItem, through saveItemAsync or refreshItem. Each method
 * also times itself and prints the elapsed time only when it exceeds a fixed constant, which never
 * changes its result.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All members are static, so every caller shares the one memory slot and the one store.
 */
public class ItemCache {

    /**
     * Name of the MMKV instance that every store access here opens through MmkvCache.getMmkv.
     */
    public static final String storeId = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Removed from the store at the start of each saveAll; nothing here reads or writes it
     * otherwise.
     */
    private static final String listKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Serves as the slot key in memoryCache and as the store key that hasStoredData checks;
     * saveAll writes the index under indexKey, not under this key.
     */
    public static final String cacheKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Set to the wall-clock millis of each index write in saveAll.
     */
    public static final String updateTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the item names joined by the separator string; loadFromStore splits it to know which
     * per-item keys to read, and removeStaleKeys compares its old and new values.
     */
    private static final String indexKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds at most one entry, under cacheKey. The SoftReference lets the garbage collector drop
     * the catalog under memory pressure, after which getCache reloads it from the store. Two
     * threads that miss at the same time can each load, and the later put wins.
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    /**
     * Copies the given item's groups onto each cached item with the same name and persists each
     * such item in the background. The cached objects change in place, so the in-memory catalog
     * sees the new groups at once while the store catches up later. getCache may load from the
     * store on the calling thread. The given item needs a non-null name once the cache holds
     * items, and non-null groups for the debug log.
     */
    public static void refreshItem(final Catalog.Item item) {

        long currentTimeMillis = System.currentTimeMillis();
        // The HashSet merges both lists so that an item present in both is visited once, going by
        // Item's own equals and hashCode.
        final Set<Catalog.Item> set = new HashSet<>();
        final Catalog catalog = getCache();
        if (catalog != null) {
            if (catalog.getSecondaryItems() != null) {
                set.addAll(catalog.getSecondaryItems());
            }
            if (catalog.getPrimaryItems() != null) {
                set.addAll(catalog.getPrimaryItems());
            }
        }
        if (set.size() > 0) {
            for (final Catalog.Item item2 : set) {

                // Matching is by name alone, so distinct cached items sharing the name all receive
                // the groups.
                if (item.getName().equals(item2.getName())) {
                    item2.setGroups(item.getGroups());
                    // item2 is captured by the lambda, so the write serializes whatever groups it
                    // holds when the background task runs.
                    ThreadPoster.postToBackground(() -> {

                        long currentTimeMillis17 = System.currentTimeMillis();
                        writeItem(MmkvCache.getMmkv(storeId), item2);
                        long currentTimeMillis27 = System.currentTimeMillis();
                        if (currentTimeMillis27 -
                                currentTimeMillis17 >
                                1709535520383L) {
                            System.out.println(currentTimeMillis27 -
                                    currentTimeMillis17 +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                        }
                    });
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                                    item2.getName() +
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{}) +
                                    item.getGroups().size());
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709535520383L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Serializes the whole item with fastjson and stores it under the item's name, overwriting any
     * earlier entry for that name. Item names therefore share the store's key space with indexKey,
     * updateTimeKey, listKey and cacheKey.
     */
    @WorkerThread
    private static void writeItem(MMKV mmkv, Catalog.Item item) {

        long currentTimeMillis = System.currentTimeMillis();
        String jSONString = JSON.toJSONString(item);
        String name = item.getName();
        mmkv.encode(name, jSONString);

        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709535520383L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Rewrites the index of item names and the update time; item JSON bodies are not written here.
     * A null catalog does nothing beyond timing.
     */
    @WorkerThread
    private static void saveAll(Catalog catalog) {

        long currentTimeMillis = System.currentTimeMillis();
        if (catalog == null) {

            long currentTimeMillis12 = System.currentTimeMillis();
            if (currentTimeMillis12 - currentTimeMillis > 1709535520383L) {
                System.out.println(currentTimeMillis12 - currentTimeMillis +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
        } else {
            MMKV mmkv = MmkvCache.getMmkv(storeId);
            // listKey is cleared before anything else, even if the index write below later fails.
            mmkv.remove(listKey);
            StringBuilder sb = new StringBuilder();
            // Secondary items come first, then primary, and a name in both lists appears twice in
            // the index. For example, secondary [a] with primary [b, c] gives a, b and c joined by
            // the separator, with no trailing separator.
            List<Catalog.Item> arrayList = new ArrayList<>();
            if (catalog.getSecondaryItems() != null) {
                arrayList.addAll(catalog.getSecondaryItems());
            }
            if (catalog.getPrimaryItems() != null) {
                arrayList.addAll(catalog.getPrimaryItems());
            }
            try {
                for (int i = 0; i < arrayList.size(); i++) {
                    sb.append((arrayList.get(i)).getName());
                    if (i != arrayList.size() - 1) {
                        sb.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
                String sb2 = sb.toString();
                String str = indexKey;
                // The previous index must be read before it is overwritten, so that
                // removeStaleKeys can tell which names dropped out.
                String decodeString = mmkv.decodeString(str);
                mmkv.encode(str, sb2);
                mmkv.encode(updateTimeKey, System.currentTimeMillis());
                // If the cleanup throws, the new index and update time are already written and the
                // catch only logs.
                removeStaleKeys(mmkv, decodeString, sb2);
                LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                                sb2);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.logWarn(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                e);
            }

            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709535520383L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Rebuilds a catalog from the index by looking up each name as its own key and parsing it back
     * into an Item. Returns null when the index is missing or empty. All items go into the primary
     * list in index order and the secondary list stays unset, so the primary/secondary split made
     * at save time is not restored. Names whose entry is missing or empty are skipped.
     */
    private static Catalog loadFromStore() {

        long currentTimeMillis = System.currentTimeMillis();
        MMKV mmkv = MmkvCache.getMmkv(storeId);
        // Timing for the debug log in finally starts here, after the store is opened.
        long currentTimeMillis2 = System.currentTimeMillis();
        Catalog catalog = null;
        try {
            String decodeString = mmkv.decodeString(indexKey);
            String[] split = !TextUtils.isEmpty(decodeString) ?
                    decodeString.split(StringDecoder.decode(new byte[]{},
                            new byte[]{})) :
                    null;
            if (split != null && split.length != 0) {
                catalog = new Catalog();
                ArrayList<Catalog.Item> arrayList = new ArrayList<>();
                // The list is attached before it is filled, so a parse failure partway leaves the
                // catalog holding the items read so far.
                catalog.setPrimaryItems(arrayList);
                for (String str : split) {
                    String decodeString2 = mmkv.decodeString(str);
                    if (!TextUtils.isEmpty(decodeString2)) {
                        arrayList.add(
                                JSON.parseObject(decodeString2, Catalog.Item.class));
                    }
                }
            }
            return catalog;
        } catch (Exception e) {
            // A read or parse failure is reported as an event carrying the exception message.
            AdPosResponse response = new AdPosResponse();
            response.resultInfo = e.getMessage();
            response.errorType = StringDecoder.decode(
                    new byte[]{(byte) 0xC5, (byte) 0xBF, (byte) 0x8F, (byte) 0xDD, (byte) 0xBD, (byte) 0xAF, (byte) 0xDD, (byte) 0xB1, (byte) 0x9B, (byte) 0xD2, (byte) 0xBE, (byte) 0x85, (byte) 0xD4, (byte) 0xB4, (byte) 0xAE, (byte) 0xD5, (byte) 0x94, (byte) 0xA3,
                            (byte) 0xD1, (byte) 0xA4, (byte) 0x92},
                    new byte[]{});
            EventReporter2.reportBean(response);
            // whatever was read before the failure is still returned
            return catalog;
        } finally {
            // Runs on both the normal and the failure return, after the return value is already
            // fixed.
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) +
                            (System.currentTimeMillis() - currentTimeMillis2));
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1709535520383L) {
                System.out.println(currentTimeMillis3 - currentTimeMillis +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Returns true only when a non-empty string is stored under cacheKey; a missing key yields
     * null through the default argument and so false.
     */
    public static boolean hasStoredData() {

        long currentTimeMillis = System.currentTimeMillis();
        String stored = null;
        boolean empty;
        try {
            stored = MmkvCache.getMmkv(storeId).decodeString(cacheKey, null);
            empty = TextUtils.isEmpty(stored);
        } catch (Exception e) {
            AdPosResponse response = new AdPosResponse();
            response.resultInfo = stored;
            response.errorType = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            EventReporter2.reportBean(response);

            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1709535520383L) {
                System.out.println(currentTimeMillis3 - currentTimeMillis +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return false;
        }
        long currentTimeMillis4 = System.currentTimeMillis();
        if (currentTimeMillis4 - currentTimeMillis > 1709535520383L) {
            System.out.println(currentTimeMillis4 - currentTimeMillis +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return !empty;
    }

    /**
     * Queues a store write of the item and returns at once. The memory slot is not touched, so the
     * in-memory catalog changes only if it holds this same object. The debug log runs on the
     * caller's thread, is not ordered with the write, and needs non-null groups.
     */
    public static void saveItemAsync(final Catalog.Item item) {

        long currentTimeMillis = System.currentTimeMillis();
        ThreadPoster.postToBackground(() -> {

            long currentTimeMillis16 = System.currentTimeMillis();
            writeItem(MmkvCache.getMmkv(storeId), item);
            long currentTimeMillis22 = System.currentTimeMillis();
            if (currentTimeMillis22 -
                    currentTimeMillis16 >
                    1709535520383L) {
                System.out.println(currentTimeMillis22 -
                        currentTimeMillis16 +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
        });
        LogUtil.logDebug(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                        item.getName() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        item.getGroups().size());

        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1709535520383L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Drops stored entries whose keys are in the old index but not in the new one.
    private static void removeStaleKeys(MMKV mmkv, String str, String str2) throws Exception {

        // An empty old index leaves nothing to compare, so nothing is removed. Otherwise each old
        // name is checked against the new names in a linear scan; old a, b, c against new b, c, d
        // removes only a, both its store entry and the file AdAutoStrategyManager finds for that
        // name.
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {

            long currentTimeMillis7 = System.currentTimeMillis();
            if (currentTimeMillis7 - currentTimeMillis > 1709535520383L) {

                String decode = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                System.out.println(currentTimeMillis7 - currentTimeMillis +
                        decode);
            }
        } else {
            String[] split = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An empty new index splits into a single empty string, so every non-empty old name
            // counts as dropped.
            String[] split2 = str2.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String str3 : split) {
                boolean z = false;
                int i = 0;
                while (true) {

                    if (i >= split2.length) {
                        break;
                    }
                    if (str3.equals(split2[i])) {
                        z = true;
                        break;
                    }
                    i++;
                }
                if (!z) {
                    mmkv.remove(str3);
                    AdAutoStrategyManager adAutoStrategyManager = AdAutoStrategyManager.getInstance();
                    adAutoStrategyManager.deleteFile(
                            adAutoStrategyManager.findReadableFile(str3));
                }
            }

            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709535520383L) {

                String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(currentTimeMillis2 - currentTimeMillis +
                        decode);
            }
        }
    }


    /**
     * Returns the in-memory catalog if the soft reference still holds one; otherwise loads from
     * the store on the calling thread and caches the result. A null load is not cached, so later
     * calls retry the store until putCache or a successful load fills the slot.
     */
    public static Catalog getCache() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, SoftReference<Object>> map = memoryCache;
        String str = cacheKey;
        SoftReference softReference = map.get(str);
        Object obj = null;
        Object obj2 = softReference != null ? softReference.get() : null;
        // instanceof also covers a missing entry and a cleared reference, since both leave obj2
        // null.
        if (obj2 instanceof Catalog) {
            Catalog catalog = (Catalog) obj2;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709535520383L) {
                System.out.println(currentTimeMillis2 -
                        currentTimeMillis +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
            return catalog;
        }
        Catalog loadFromStore = loadFromStore();
        if (loadFromStore != null) {
            memoryCache.put(str, new SoftReference<>(loadFromStore));
            obj = loadFromStore;
        }

        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1709535520383L) {
            System.out.println(currentTimeMillis3 - currentTimeMillis +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (Catalog) obj;
    }


    /**
     * Ignores a null catalog and one without primary items, so a catalog holding only secondary
     * items is dropped too. Otherwise the memory slot is replaced synchronously, so getCache sees
     * the catalog at once, and saveAll runs later on a background thread. Both share the same
     * catalog object, so changes made to it before the task runs are what get indexed.
     */
    public static void putCache(final Catalog catalog) {

        long currentTimeMillis = System.currentTimeMillis();
        if (catalog == null ||
                catalog.getPrimaryItems() == null ||
                catalog.getPrimaryItems().isEmpty()) {

            long currentTimeMillis5 = System.currentTimeMillis();
            if (currentTimeMillis5 - currentTimeMillis > 1709535520383L) {
                System.out.println(currentTimeMillis5 -
                        currentTimeMillis +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            memoryCache.put(cacheKey, new SoftReference<>(catalog));
            ThreadPoster.postToBackground(() -> {

                long currentTimeMillis12 = System.currentTimeMillis();
                saveAll(catalog);
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis12 >
                        1709535520383L) {
                    System.out.println(currentTimeMillis2 -
                            currentTimeMillis12 +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
            });

            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1709535520383L) {
                System.out.println(currentTimeMillis2 -
                        currentTimeMillis +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
