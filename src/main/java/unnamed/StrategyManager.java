/*
 * Loads ad auto-strategy data through a lazily created singleton that holds an API client, the
 * shared AdAutoStrategyManager store and a download cache built on that store. requestStrategy
 * moves the manager out of the idle state on its first response and sends the outcome to queued
 * listeners on the main thread. addListener either queues a listener while idle or answers it at
 * once. requestStrategyFile and requestStrategyJson turn responses into a Catalog, and the store
 * resolves primary items before the caller's callback runs. The other public methods hand package
 * and app ids to the download cache.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StrategyManager {
    /**
     * State starts at IDLE. Every successful strategy response sets READY. A failure sets ERROR
     * only from IDLE, so ERROR never replaces READY, but a later success does replace ERROR.
     */
    public static final int STATE_IDLE = 0;

    public static final int STATE_ERROR = 2;
    public static final boolean DEBUG_ENABLED = false;
    public static final int STATE_READY = 1;
    private static final String STRATEGY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Issues the network requests behind requestStrategy, requestStrategyFile and
     * requestStrategyJson.
     */
    private final AdStrategyApi client = new AdStrategyApi(AppBootstrap.getApp());
    /**
     * Listeners waiting for the first outcome, guarded by locking on the list itself. The list is
     * emptied after each notification, so a queued listener is called once and then dropped.
     */
    private final List<ValueCallback2<Boolean>> listeners = new ArrayList<>();
    /**
     * Read by isReady and addListener and written only by the two strategy response handlers.
     */
    private int state = STATE_IDLE;
    /**
     * Shared store used for loading, saving and resolving entries. The constructor registers this
     * manager as its listener.
     */
    private final AdAutoStrategyManager store = AdAutoStrategyManager.getInstance();

    /**
     * Built in the constructor from the same store, so it can only be assigned after store is set.
     */
    private final DownloadCache2 fetcher;

    /**
     * Holder idiom: INSTANCE is created when Holder is first touched, and class initialization
     * ensures a single construction even with concurrent callers.
     */
    public static final class Holder {
        private static final StrategyManager INSTANCE = new StrategyManager();

        private Holder() {}

        public static StrategyManager getInstance() {
            // Each method in this class wraps its body in try/finally, measures elapsed
            // milliseconds and prints them with a decoded message past a fixed threshold. The
            // finally block runs after the return value is computed and does not change it.
            long started = System.currentTimeMillis();
            try {
                return INSTANCE;
            } finally {
                long spentTime = System.currentTimeMillis() - started;
                if (spentTime > 1709535520226L) {
                    System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Delegates to Holder, so the first call here triggers construction.
     */
    public static StrategyManager getInstance() {
        long started = System.currentTimeMillis();
        try {
            return Holder.getInstance();
        } finally {
            long spentTime = System.currentTimeMillis() - started;
            if (spentTime > 1709535520226L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Registers the listener on the store first, then gives that same store to the fetcher.
     */
    public StrategyManager() {
        store.setListener(this);
        fetcher = new DownloadCache2(store);
    }

    /**
     * True for both READY and ERROR. It reports that a response arrived, not that it succeeded.
     */
    public boolean isReady() {
        long started = System.currentTimeMillis();
        try {
            return state != STATE_IDLE;
        } finally {
            long spentTime = System.currentTimeMillis() - started;
            if (spentTime > 1709535520226L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static accessor that the anonymous callback in loadStrategy uses to reach this instance's
     * store.
     */
    public static AdAutoStrategyManager getStore(StrategyManager manager) {
        long started = System.currentTimeMillis();
        try {
            return manager.store;
        } finally {
            long spentTime = System.currentTimeMillis() - started;
            if (spentTime > 1709535520226L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Asks the fetcher for the strategy of the given package and app id. Only success triggers
     * further work.
     */
    public void loadStrategy(String packageName, final String appId) {
        long started = System.currentTimeMillis();
        try {
            fetcher.getOrDownload(packageName, appId, new LoadCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    long started = System.currentTimeMillis();
                    try {
                        // The downloaded string is ignored here. The store reloads and applies the
                        // strategy by the same package name and app id.
                        getStore(StrategyManager.this).loadAndApply(packageName, appId);
                    } finally {
                        long spentTime = System.currentTimeMillis() - started;
                        if (spentTime > 1709535520225L) {
                            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    long started = System.currentTimeMillis();
                    try {
                    } finally {
                        long spentTime = System.currentTimeMillis() - started;
                        if (spentTime > 1709535520226L) {
                            System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
        } finally {
            long spentTime = System.currentTimeMillis() - started;
            if (spentTime > 1709535520226L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * State is set before the caller and listeners are told, so any addListener call they make
     * already sees READY and is answered directly.
     */
    private void onStrategyResponse(LoadCallback<Catalog> preloadCallback, final AdAutoStrategyProto.AdAutoStrategyResponse resp) {
        long started = System.currentTimeMillis();
        try {
            state = STATE_READY;
            // The protobuf response is converted into a Catalog before the caller sees it.
            preloadCallback.onSuccess(AdAutoStrategyConverter.fromResponse(resp));
            notifyListeners(true);
        } finally {
            long spentTime = System.currentTimeMillis() - started;
            if (spentTime > 1709535520226L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The caller's callback runs before the state changes, then queued listeners receive false.
     */
    private void onFetchError(LoadCallback<Catalog> preloadCallback, VolleyError err) {
        long started = System.currentTimeMillis();
        try {
            preloadCallback.onError(err.getMessage());
            // Only leaves IDLE, so an earlier READY is kept after a later failure.
            if (state == STATE_IDLE) {
                state = STATE_ERROR;
            }
            notifyListeners(false);
        } finally {
            long spentTime = System.currentTimeMillis() - started;
            if (spentTime > 1709535520226L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Called while idle, the listener waits for notifyListeners. Otherwise it is called right away
     * on the current thread with the known outcome.
     */
    public void addListener(ValueCallback2<Boolean> listener){
        long started = System.currentTimeMillis();
        try {
            // State is read once, so the branch taken and the value passed to the listener agree
            // even if state changes meanwhile.
            int current = state;
            if (current == STATE_IDLE) {
                synchronized(listeners) {
                    LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    listeners.add(listener);
                }
            } else {
                // ERROR yields false and READY yields true.
                listener.accept(current == STATE_READY);
            }
        } finally {
            long spentTime = System.currentTimeMillis() - started;
            if (spentTime > 1709535520226L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * Removing a listener that is not queued leaves the list unchanged.
     */
    public void removeListener(ValueCallback2<Boolean> listener){
        long started = System.currentTimeMillis();
        try {
            synchronized(listeners) {
                listeners.remove(listener);
            }
        } finally {
            long spentTime = System.currentTimeMillis() - started;
            if (spentTime > 1709535520226L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Each listener call is posted to the main thread with result captured in the lambda. The list
     * is cleared under the same lock, which does not affect the posted lambdas because each holds
     * its own listener reference.
     */
    private void notifyListeners(final boolean result) {
        long started = System.currentTimeMillis();
        try {
            synchronized (listeners) {
                if (listeners.size() > 0) {
                    LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                for (final ValueCallback2<Boolean> listener: listeners){
                    ThreadPoster.runOnMain(() -> {
                        long callbackStarted = System.currentTimeMillis();
                        try {
                            listener.accept(result);
                        } finally {
                            long spentTime = System.currentTimeMillis() - callbackStarted;
                            if (spentTime > 1709535520226L) {
                                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                }
                listeners.clear();
            }
        } finally {
            long spentTime = System.currentTimeMillis() - started;
            if (spentTime > 1709535520226L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the raw strategy text through the fetcher, without touching state or the store.
     */
    public void fetchStrategyText(String accountId, String appId, LoadCallback<String> callback) {
        long started = System.currentTimeMillis();
        try {
            fetcher.getOrDownload(accountId, appId, callback);
        } finally {
            long spentTime = System.currentTimeMillis() - started;
            if (spentTime > 1709535520226L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts a fetcher prefetch for the package and app id. No callback reports completion.
     */
    public void sendStrategy(String packageName, String appId) {
        long started = System.currentTimeMillis();
        try {
            fetcher.prefetch(packageName, appId);
        } finally {
            long spentTime = System.currentTimeMillis() - started;
            if (spentTime > 1709535520226L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The result reaches preloadCallback and the queued listeners through onStrategyResponse or
     * onFetchError.
     */
    public void requestStrategy(LoadCallback<Catalog> preloadCallback) {
        long started = System.currentTimeMillis();
        try {
            client.requestStrategy(resp -> onStrategyResponse(preloadCallback, resp), err -> onFetchError(preloadCallback, err));
        } finally {
            long spentTime = System.currentTimeMillis() - started;
            if (spentTime > 1709535520226L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The catalog's primary item list is the same ArrayList that is filled later, so items added
     * after setPrimaryItems still appear in the catalog. The cast holds because the list is
     * created as an ArrayList.
     */
    private void parseStrategyJson(final RequestCallbacks.SuccessCallback<Catalog> callback, JSONObject result) {
        long started = System.currentTimeMillis();
        try {
            final Catalog catalog = new Catalog();
            final List<Catalog.Item> list = new ArrayList<>();
            catalog.setPrimaryItems((ArrayList<Catalog.Item>) list);
            // The first decoded key's array is reparsed with fastjson into Catalog.Item objects,
            // which go at the front of the list.
            list.addAll(JSON.parseArray(result.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), Catalog.Item.class));
            JSONArray items = result.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The second array is resolved by the store. The resolved items are appended after the
            // parsed ones, and only then is the callback given the catalog; a null callback is
            // skipped.
            store.resolveEntriesFromJson(items, it -> {
                long callbackStarted = System.currentTimeMillis();
                try {
                    list.addAll(it);
                    if (callback != null) {
                        callback.onSuccess(catalog);
                    }
                } finally {
                    long spentTime = System.currentTimeMillis() - callbackStarted;
                    if (spentTime > 1709535520226L) {
                        System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

        } finally {
            long spentTime = System.currentTimeMillis() - started;
            if (spentTime > 1709535520226L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Secondary items are copied into a new list and saved to the store one at a time. The store
     * then resolves the primary items, and the catalog's primary list becomes secondary items
     * followed by resolved items. For example, 2 secondary items and 3 resolved items give a
     * primary list of 5 with the 2 secondary items first.
     */
    private void onStrategyFileResponse(final RequestCallbacks.SuccessCallback<Catalog> callback, AdAutoStrategyFileProto.AdAutoStrategyFileResponse resp) {
        long started = System.currentTimeMillis();
        try {
            final Catalog catalog = ResponseConverter.fromFileResponse(resp);
            final List<Catalog.Item> list = new ArrayList<>();
            List<Catalog.Item> log = catalog.getSecondaryItems();
            list.addAll(log);
            for (Catalog.Item it : log) {
                store.saveEntry(it);
            }
            store.resolveEntries(catalog.getPrimaryItems(), it -> {
                long callbackStarted = System.currentTimeMillis();
                try {
                    list.addAll(it);
                    // Replaces the converted primary items with the combined list before the
                    // callback sees the catalog.
                    catalog.setPrimaryItems((ArrayList<Catalog.Item>) list);
                    if (callback != null) {
                        callback.onSuccess(catalog);
                    }
                    return;
                } finally {
                    long spentTime = System.currentTimeMillis() - callbackStarted;
                    if (spentTime > 1709535520226L) {
                        System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            long spentTime = System.currentTimeMillis() - started;
            if (spentTime > 1709535520226L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Errors go straight to the caller's listener. Successes pass through onStrategyFileResponse,
     * and none of these calls change state or notify queued listeners.
     */
    public void requestStrategyFile(RequestCallbacks.SuccessCallback<Catalog> preloadCallback, RequestCallbacks.ErrorListener listener) {
        long started = System.currentTimeMillis();
        try {
            client.requestStrategyFile(resp -> onStrategyFileResponse(preloadCallback, resp), listener);
        } finally {
            long spentTime = System.currentTimeMillis() - started;
            if (spentTime > 1709535520226L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Like requestStrategyFile, but the JSON response is parsed by parseStrategyJson. State and
     * queued listeners are left untouched.
     */
    public void requestStrategyJson(RequestCallbacks.SuccessCallback<Catalog> preloadCallback, RequestCallbacks.ErrorListener listener) {
        long started = System.currentTimeMillis();
        try {
            client.requestStrategyJson(resp -> parseStrategyJson(preloadCallback, resp), listener);
        } finally {
            long spentTime = System.currentTimeMillis() - started;
            if (spentTime > 1709535520226L) {
                System.out.println(spentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
