/*
 * Loads ad auto-strategy files saved as protobuf in the app's external files area, converts them
 * into catalog items and adds them to AdConfigCache. The two resolve methods match requested items
 * against the cached strategy catalog. They hand the caller a list at once, then ask the listener
 * to download each item that has no cached groups. When a download succeeds, loadAndApply reads
 * the saved file into the cache. A background task waits up to 30 seconds for all downloads and
 * logs the outcome. The listener must be set before any of this runs.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Process-wide singleton bound to the application context from AppBootstrap, so every path
 * resolves against this app's own storage.
 */
public class AdAutoStrategyManager {

    private static AdAutoStrategyManager instance;
    private static final String strategyDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passing null to getExternalFilesDir selects the root of the app's external files directory
     * rather than a typed subfolder.
     */
    private static final String externalDirType = null;
    private final Context context;
    private AdAutoStrategyManager(Context context) {
        this.context = context;
    }

    public static AdAutoStrategyManager getInstance() {

                // Created lazily on the first call; every later call returns the same instance.
                if (instance == null) {
            instance = new AdAutoStrategyManager(AppBootstrap.getApp());
        }
        return instance;
    }

    /**
     * Used by loadAndApply and fetchMissingEntries without a null check.
     */
    private StrategyManager listener;

    public void setListener(StrategyManager listener) {

                this.listener = listener;
    }

    /**
     * Creates the strategy directory as a side effect, but the returned File may not exist yet. If
     * external storage is unavailable, getExternalFilesDir returns null and the File constructor
     * treats the directory name as a plain relative path.
     */
    public File getStrategyFile(String name) {

                File external;
        external = context.getExternalFilesDir(externalDirType);
        File dir = new File(external, strategyDirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    /**
     * Returns null instead of a handle to a file that is missing or cannot be read.
     */
    public File findReadableFile(String name) {

                File file = getStrategyFile(name);
        if (file.exists() && file.canRead()) {
            return file;
        }
        return null;
    }

    /**
     * Returns null only when the file is absent or unreadable; parse errors still propagate to the
     * caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategy(String name) throws Exception {

                File file = getStrategyFile(name);
        if (file.exists() && file.canRead()) {
            return parseStrategy(file);
        } else {
            return null;
        }
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategy(File file) throws Exception {

                AdAutoStrategyProto.AdAutoStrategy adAutoStrategy = null;
        // parseFrom consumes the whole stream as one protobuf message and throws on malformed
        // data.
        adAutoStrategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(new FileInputStream(file));
        return adAutoStrategy;
    }

    /**
     * Returns false for null, a missing file or a failed delete. Exceptions from delete are logged
     * with the path and swallowed.
     */
    public boolean deleteFile(File file) {

                if (file != null && file.exists()) {
            try {
                return file.delete();
            } catch (Exception e) {
                LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
            }
        }
        return false;
    }

    public void saveEntry(Catalog.Item entry) {

                AdConfigCache.removeStrategyEntry(entry);
    }

    /**
     * A read exception is printed and then handled like a missing file. If there is no strategy or
     * no tables, the listener is asked to send the strategy. Otherwise the converted entry takes
     * the given title and is added to the cache.
     */
    public void loadAndApply(String name, String title) {

                AdAutoStrategyProto.AdAutoStrategy adAutoStrategy = null;
        try {
            adAutoStrategy = readStrategy(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adAutoStrategy == null || adAutoStrategy.getAdAutoStrategyTablesList() == null || adAutoStrategy.getAdAutoStrategyTablesList().size() <= 0) {
            LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
            listener.sendStrategy(name, title);
        } else {
                        //从文件中读取策略
            Catalog.Item entry = AdAutoStrategyConverter.toStrategy(adAutoStrategy);
            entry.setTitle(title);
            AdConfigCache.addStrategyEntry(entry);
        }
    }

    
    /**
     * The callback receives the list on the calling thread before any download starts. Downloaded
     * results go into AdConfigCache, not into the delivered list. Example: for items A and B, with
     * the catalog holding A with two groups, A gets those groups, B is queued, the callback gets
     * [A, B], and then B is fetched.
     */
    @WorkerThread
    public void resolveEntries(ArrayList<Catalog.Item> items, final ResultCallback2<List<Catalog.Item>> callback) {

                
                if (items == null || items.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<Catalog.Item>());
            }
            return;
        }
        
                final List<Catalog.Item> needDownloadList = new ArrayList<>();
        
                final List<Catalog.Item> resultList = new ArrayList<>();
        final Catalog catalog = AdConfigCache.loadStrategyConfig();

                Catalog.Item item;

        for (int i = 0; i < items.size(); i ++) {
            item = items.get(i);
            
                        final ArrayList<Catalog.Group> entries = findCachedEntries(catalog, item.getName());

            // Null means the name was not found or there is no catalog; an empty list means it was
            // found with no groups. Each case gets its own log message, and both queue the item
            // for download.
            if (entries != null && entries.size() > 0) {
                item.setGroups(entries);
                resultList.add(item);
            } else {
                if(entries == null) {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                needDownloadList.add(item);
                
                resultList.add(item);
            }
        }
        
        callback.onResult(resultList);

                if (needDownloadList.size() > 0) {
            fetchMissingEntries(resultList, needDownloadList);
        }
    }

    /**
     * Works like resolveEntries, but fastjson first parses each JSON element into a Catalog.Item.
     * Empty input passes null to the callback rather than an empty list.
     */
    @WorkerThread
    public void resolveEntriesFromJson(JSONArray items, final ResultCallback2<List<Catalog.Item>> callback){

                if (items == null || items.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }

                final List<Catalog.Item> needDownloadList = new ArrayList<>();

                final List<Catalog.Item> resultList = new ArrayList<>();
        final Catalog catalog = AdConfigCache.loadStrategyConfig();

                Catalog.Item item;

        for (int i = 0; i < items.length(); i++) {
            JSONObject jsonObject = items.optJSONObject(i);
            item = JSON.parseObject(jsonObject.toString(), Catalog.Item.class);
            
                        final ArrayList<Catalog.Group> entries = findCachedEntries(catalog, item.getName());

            if (entries != null && entries.size() > 0) {
                item.setGroups(entries);
                resultList.add(item);
            } else {
                if(entries == null) {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                needDownloadList.add(item);
                
                resultList.add(item);
            }
        }

        callback.onResult(resultList);

                if (needDownloadList.size() > 0) {
            fetchMissingEntries(resultList, needDownloadList);
        }
    }

    /**
     * The latch starts at one count per queued item, and each item counts down once: at once if it
     * already carries groups, on error, or on success. Example: three items with one already
     * grouped give a latch of 3 that drops to 2 before any request is made.
     */
    private void fetchMissingEntries(List<Catalog.Item> resultList, List<Catalog.Item> needDownloadList) {

                if (needDownloadList.size() == 0) {
            return;
        }
        final CountDownLatch latch = new CountDownLatch(needDownloadList.size());

        long start = System.currentTimeMillis();
        for (Catalog.Item entry : needDownloadList) {
            final String title = entry.getTitle();
            final String name = entry.getName();
            //异步加载策略
            resultList.add(entry);
            
            if (entry.getGroups() != null && entry.getGroups().size() > 0) {
                latch.countDown();
                continue;
            }
            
            listener.fetchStrategyText(name, title, new LoadCallback() {

                @Override
                public void onSuccess(Object result) {

                    onLoaded((String) result);
                }

                @Override
                public void onError(String msg) {

                    latch.countDown();
                }

                // The latch counts down before loadAndApply, so the watcher's timing covers only
                // the download and not the parsing.
                public void onLoaded(String fileName) {

                    latch.countDown();
                    loadAndApply(name, title);
                }
            });
        }

        //监听加载结果
        ThreadPoster.postToBackground(() -> {
            try {
                // Waiting happens on a background thread, so the caller is never blocked. The
                // result and the remaining count are only logged, and cost is measured from before
                // the first request was issued.
                boolean status = latch.await(30, TimeUnit.SECONDS);
                String desc = status ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                long end = System.currentTimeMillis();
                long cost = end - start;
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {
                /* Ignored */
            }
        });
    }

    /**
     * Searches the primary items first, then the secondary items; the first name match wins, and
     * its groups may be null or empty. The name must not be null, because equals is called on it.
     */
    private ArrayList<Catalog.Group> findCachedEntries(Catalog catalog, String name) {

                
                if (catalog == null) {
            return null;
        }

                if (catalog.getPrimaryItems() != null && catalog.getPrimaryItems().size() > 0) {
            for (Catalog.Item item : catalog.getPrimaryItems()) {
                if (name.equals(item.getName())) {
                    return item.getGroups();
                }
            }
        }

        if (catalog.getSecondaryItems() != null && catalog.getSecondaryItems().size() > 0) {
            for (Catalog.Item item : catalog.getSecondaryItems()) {
                if (name.equals(item.getName())) {
                    return item.getGroups();
                }
            }
        }
        return null;
    }
}
