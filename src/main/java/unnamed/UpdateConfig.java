/*
 * Holds the pluggable components and settings for an app update flow. Setters return this so calls
 * can be chained. Most getters create a default implementation on first access and keep it, so a
 * setter called afterwards still replaces it. The check entity and update parser have no defaults:
 * their getters throw unless a usable value was set. The listener and exception handler may return
 * null. getInstance gives one shared config, while newInstance builds independent ones.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UpdateConfig {

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static UpdateConfig instance;

    public static UpdateConfig getInstance() {
        if (instance == null) {
            instance = new UpdateConfig();
        }
        return instance;
    }

    /**
     * create new UpdateConfig instance
     */
    public static UpdateConfig newInstance() {
        return new UpdateConfig();
    }

    /**
     * Writes a static flag on UpdateLogger, so it affects logging for every UpdateConfig, not just
     * one instance.
     */
    public static void setDebug(boolean debug) {
        UpdateLogger.enabled = debug;
    }

    private ExecutorService executor;

    private RequestBuilder3 checkEntity;

    private BidFilter httpManager;

    private AdPresenter updateListener;

    private AdShowAction checker;

    private DialogDelegate notifier;

    private DownloadCache cache;

    private FlagChecker cacheManager;

    private DialogBase notificationProvider;

    private FileLoadTask stringProvider;

    private DialogProvider dialogProvider;

    private Class<? extends Task> serviceClass;

    private Class<? extends DownloadTask3> receiverClass;

    private AbstractFetcher updateParser;

    private AdEventListener2 exceptionHandler;

    public UpdateConfig setUrl(String url) {
        // Replaces any entity given to setCheckEntity with a new one that holds only this url.
        checkEntity = new RequestBuilder3().setUrl(url);
        return this;
    }

    /**
     * lazily creates a pool of two threads
     */
    public ExecutorService getExecutor() {
        if (executor == null) {
            // This field is assigned only here, so every component asking this config for an
            // executor shares the same pool.
            executor = Executors.newFixedThreadPool(2);
        }
        return executor;
    }

    /**
     * Returns null until setUpdateListener is called, since no default exists.
     */
    public AdPresenter getUpdateListener() {
        return updateListener;
    }

    public UpdateConfig setHttpManager(BidFilter httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public UpdateConfig setCache(DownloadCache cache) {
        this.cache = cache;
        return this;
    }

    public BidFilter getHttpManager() {
        if (httpManager == null) {
            // Default HTTP component, created only when none was set before the first get.
            httpManager = new AppVersionChecker();
        }
        return httpManager;
    }

    public DownloadCache getCache() {
        if (cache == null) {
            cache = new DefaultDownloadCache();
        }
        return cache;
    }

    public UpdateConfig setUpdateListener(AdPresenter listener) {
        this.updateListener = listener;
        return this;
    }

    public AdShowAction getFileChecker() {
        if (checker == null) {
            checker = new RedownloadDialogTask();
        }
        return checker;
    }

    public UpdateConfig setFileChecker(AdShowAction checker) {
        this.checker = checker;
        return this;
    }

    public UpdateConfig setNotifier(DialogDelegate notifier) {
        this.notifier = notifier;
        return this;
    }

    public RequestBuilder3 getCheckEntity() {
        // Throws when neither setUrl nor setCheckEntity supplied a non-empty url. For example,
        // setCheckEntity with an entity whose url is "" still fails here.
        if (checkEntity == null || TextUtils.isEmpty(checkEntity.getUrl())) {
            throw new IllegalArgumentException("Do not set url in CheckEntity");
        }
        return checkEntity;
    }

    public DialogDelegate getNotifier() {
        if (notifier == null) {
            // Default notifier, kept for later calls once created.
            notifier = new ConfirmDialog();
        }
        return notifier;
    }

    public UpdateConfig setCacheManager(FlagChecker cacheManager) {
        this.cacheManager = cacheManager;
        return this;
    }

    public FlagChecker getCacheManager() {
        if (cacheManager == null) {
            // Default cache manager, created lazily like the other components.
            cacheManager = new NetworkGate();
        }
        return cacheManager;
    }

    public UpdateConfig setNotificationProvider(DialogBase notificationProvider) {
        this.notificationProvider = notificationProvider;
        return this;
    }

    public DialogBase getNotificationProvider() {
        if (notificationProvider == null) {
            notificationProvider = new UpdateDialog();
        }
        return notificationProvider;
    }

    public UpdateConfig setDialogProvider(DialogProvider dialogProvider) {
        this.dialogProvider = dialogProvider;
        return this;
    }

    public DialogProvider getDialogProvider() {
        if (dialogProvider == null) {
            dialogProvider = new DefaultDialogProvider();
        }
        return dialogProvider;
    }

    public UpdateConfig setStringProvider(FileLoadTask stringProvider) {
        this.stringProvider = stringProvider;
        return this;
    }

    public FileLoadTask getStringProvider() {
        if (stringProvider == null) {
            stringProvider = new ApkVerifyInstaller();
        }
        return stringProvider;
    }

    public UpdateConfig setCheckEntity(RequestBuilder3 checkEntity) {
        this.checkEntity = checkEntity;
        return this;
    }

    public UpdateConfig setServiceClass(Class<? extends Task> serviceClass) {
        this.serviceClass = serviceClass;
        return this;
    }

    public Class<? extends Task> getServiceClass() {
        if (serviceClass == null) {
            // The class object itself is stored, not an instance, so whoever reads it does the
            // instantiating.
            serviceClass = DefaultUpdateService.class;
        }
        return serviceClass;
    }

    public Class<? extends DownloadTask3> getReceiverClass() {
        if (receiverClass == null) {
            // Default receiver class, used until setReceiverClass supplies another DownloadTask3
            // subtype.
            receiverClass = DefaultReceiverService.class;
        }
        return receiverClass;
    }

    public UpdateConfig setReceiverClass(Class<? extends DownloadTask3> receiverClass) {
        this.receiverClass = receiverClass;
        return this;
    }

    public AbstractFetcher getUpdateParser() {
        if (updateParser == null) {
            // A parser must be set through setUpdateParser before the update flow reads it.
            throw new IllegalStateException("update parser is null");
        }
        return updateParser;
    }

    public UpdateConfig setUpdateParser(AbstractFetcher updateParser) {
        this.updateParser = updateParser;
        return this;
    }

    public AdEventListener2 getExceptionHandler() {
        // May return null, because no default handler is created.
        return exceptionHandler;
    }

    public UpdateConfig setExceptionHandler(AdEventListener2 exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
        return this;
    }
}
