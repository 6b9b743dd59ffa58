/*
 * Records ad clicks for apps that were not yet installed, keyed by package name, and stores the
 * map as JSON in MMKV. It later checks whether each of those apps has since been installed.
 * track() adds a record and calls scheduleSave, which starts a single SaveThread whose handler
 * runs purgeUninstalled. Each pass drops expired records, reports a ready ClickRecord through
 * EventReporter2 for packages now installed and drops those too, writes the map on a pool thread,
 * and re-posts itself every 60 seconds while records remain. The map is touched by caller threads,
 * the handler thread and the pool thread, which is why addRecord, purgeUninstalled and persist
 * synchronize on the instance.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InstalledAppTracker {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created lazily by the first scheduleSave and reused afterwards, so at most one handler
     * thread runs per tracker.
     */
    private SaveThread saveThread;

    /**
     * One record per package name; tracking the same package again replaces the earlier record.
     */
    private final Map<String, AdClickRecord> records = new HashMap<>();

    private final MMKV storage = MmkvCache.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Restores previously saved records from MMKV. A missing or empty string, or a null parse
     * result, leaves the map empty.
     */
    private InstalledAppTracker() {
        String json = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(json)) {
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds
            // AdClickRecord values instead of untyped maps.
            Map<String, AdClickRecord> map = GsonUtils.fromJson(json, new TypeToken<Map<String, AdClickRecord>>() {
            }.getType());
            if (map != null) {
                records.putAll(map);
            }
        }
    }

    /**
     * INSTANCE is built during class initialization on the first getInstance call, which the JVM
     * runs once across threads. That first call therefore performs the MMKV read.
     */
    public static class SingletonHolder {
        private static final InstalledAppTracker INSTANCE = new InstalledAppTracker();

        private SingletonHolder() {
        }

        public static InstalledAppTracker getInstance() {
            long start = System.currentTimeMillis();
            InstalledAppTracker installedAppTracker = INSTANCE;
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709535520333L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return installedAppTracker;
        }
    }

    /**
     * Delegates to the holder. Like the other methods here, it times itself with wall-clock
     * readings and prints only when the elapsed time exceeds the fixed threshold; this does not
     * affect the result.
     */
    public static InstalledAppTracker getInstance() {
        long start = System.currentTimeMillis();
        InstalledAppTracker installedAppTracker = SingletonHolder.getInstance();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535520333L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installedAppTracker;
    }

    /**
     * One HandlerThread per tracker that runs a single task. The handler exists only after
     * startThread, so calling scheduleDelayed first would hit a null handler.
     */
    public static class SaveThread extends HandlerThread {
        private Handler handler;

        private final Runnable task;

        public SaveThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        public static void scheduleDelayed(SaveThread saveThread, long delay) {
            long start = System.currentTimeMillis();
            saveThread.postTask(delay);
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709535520333L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * getLooper blocks until the new thread has prepared its looper, so the handler is bound
         * to this thread and posted tasks run on it. start may only be called once, which
         * scheduleSave ensures through its null check.
         */
        private void startAndPrepare() {
            long start = System.currentTimeMillis();
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709535520333L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void startThread(SaveThread saveThread) {
            long start = System.currentTimeMillis();
            saveThread.startAndPrepare();
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709535520333L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Clearing every pending callback first leaves at most one queued run of the task. For
         * example, if a 60,000 ms run is pending and a 0 ms schedule arrives, the task runs at
         * once and the later run is dropped.
         */
        private void postTask(long delay) {
            long start = System.currentTimeMillis();
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709535520333L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only packages that are not installed yet get a record; an already installed package is
     * logged and ignored. The session's source is stored as JSON so that purgeUninstalled can
     * later read it back as a ClickRecord.
     */
    private synchronized void addRecord(AdSourceSession session) {
        long start = System.currentTimeMillis();
        AdClickRecord clickRecord = new AdClickRecord();
        String packageName = session.getSourceId();
        if (AppUtils.isAppInstalled(packageName)) {
            LogUtil.logInfoQuiet(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709535520333L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        clickRecord.setAdAppPackageName(packageName);
        clickRecord.setClickTime(session.getCreationTime());
        clickRecord.setReferrer(GsonUtils.toJson(session.source));
        records.put(packageName, clickRecord);
        // Runs while this method still holds the instance lock.
        scheduleSave();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535520333L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the handler thread on first use. If records exist, it posts an immediate check pass;
     * with no records, the thread may be started but nothing is posted.
     */
    private void scheduleSave() {
        long start = System.currentTimeMillis();
        if (saveThread == null) {
            Runnable r = () -> {
                //execute in background thread
                purgeUninstalled();
            };
            saveThread = new SaveThread(r);
            SaveThread.startThread(saveThread);
        }

        if (!records.isEmpty()) {
            LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SaveThread.scheduleDelayed(saveThread, 0L);
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535520333L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the SaveThread. Keys to drop are collected first and removed after the loop, because
     * removing from the map during iteration over keySet would throw
     * ConcurrentModificationException.
     */
    private synchronized void purgeUninstalled() {
        long start = System.currentTimeMillis();
        if (records.isEmpty()) {
            LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709535520333L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AppBootstrap.isDebug()) {
            LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + records);
        }
        Iterator<String> iterator = records.keySet().iterator();
        List<String> expiredPackageNames = new ArrayList<>();
        while (iterator.hasNext()) {
            String packageName = iterator.next();
            AdClickRecord record = records.get(packageName);
            // Expired records are dropped without any report.
            if (record.isExpired()) {
                LogUtil.logInfoQuiet(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                expiredPackageNames.add(packageName);
            } else {
                // An installed package counts as converted. It is reported when a referrer was
                // stored and is removed from the map either way.
                if (AppUtils.isAppInstalled(packageName)) {
                    LogUtil.logInfoQuiet(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String requestReferrerInfo = record.getReferrer();
                    if (requestReferrerInfo != null) {
                        ClickRecord clickRecord = GsonUtils.fromJson(requestReferrerInfo, ClickRecord.class);
                        clickRecord.setReady(true);
                        EventReporter2.reportEvent(clickRecord);
                    }
                    expiredPackageNames.add(packageName);
                } else {
                    // Neither expired nor installed: the record stays for the next pass.
                    LogUtil.logInfoQuiet(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        for (String packageName : expiredPackageNames) {
            records.remove(packageName);
        }
        // persist runs on a pool thread and locks this same instance, so it waits until this pass
        // returns and then writes the map as it stands.
        saveAsync();
        if (!records.isEmpty()) {
            LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Re-checks once a minute while records remain. Once the map is empty, nothing more is
            // posted and the thread sits idle.
            SaveThread.scheduleDelayed(saveThread, 60_000L);
        } else {
            LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535520333L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the whole stored value with the current map as JSON. The lock keeps serialization
     * from seeing changes made by addRecord or purgeUninstalled partway through.
     */
    private synchronized void persist() {
        long start = System.currentTimeMillis();
        storage.encode(STORAGE_KEY, GsonUtils.toJson(records));
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535520333L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves the MMKV write off the calling thread by handing it to ThreadPoolManager.
     */
    private void saveAsync() {
        long start = System.currentTimeMillis();
        ThreadPoolManager.getInstance().execute(() ->
        {
            persist();
        });
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535520333L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry point. It does nothing when the app config is disabled or the session is null.
     */
    public void track(AdSourceSession session) {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.getAppConfig().isEnabled()) {
            LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709535520333L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (session == null) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709535520333L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        addRecord(session);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535520333L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an immediate check pass for any saved records, as long as the config is enabled and
     * the map is not empty.
     */
    public void scheduleCheck() {
        long start = System.currentTimeMillis();
        if (!AppBootstrap.getAppConfig().isEnabled()) {
            LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709535520333L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (records.isEmpty()) {
            LogUtil.logInfoQuiet(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1709535520333L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduleSave();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1709535520333L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
