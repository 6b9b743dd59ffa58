/*
 * Each getter returns this context's own override when one was set and otherwise falls back to the
 * matching part of the global UpdateConfig. Setters return this so they can be chained before
 * check. Only the file target, file check, progress presenter and install prompt can be
 * overridden; the listeners, dialog, policy, installer and classes always come from the global
 * config. check hands the whole context to TaskDispatcher.
 */
package unnamed;

/**
 * 一次检查更新 / 下载的上下文: 各部件(目标文件、文件校验、下载通知、安装提示、回调)可逐次设置,
 * 未设置的取自 {@link UpdateConfig} 的全局设置。
 */
public class AdContext {

    /**
     * This is the fallback for every part. create() with no argument uses the UpdateConfig
     * singleton.
     */
    private final UpdateConfig config;
    private DialogProvider fileProvider;
    private FileLoadTask fileChecker;
    private AdShowAction listenerFactory;
    private DialogDelegate notificationCreator;

    /**
     * The constructor is private, so instances come only from the create factories.
     */
    private AdContext(UpdateConfig config) {
        this.config = config;
    }

    public static AdContext create() {
        return create(UpdateConfig.getInstance());
    }

    public static AdContext create(UpdateConfig config) {
        return new AdContext(config);
    }

    /** 检查更新; 有更新时由提示弹窗开始下载 */
    public void check() {
        // The context itself is passed on, so overrides should be set before calling check for the
        // task to see them.
        TaskDispatcher.getInstance().execute2(this);
    }

    /** 守护者到时重新检查 */
    public void restartAfter(long intervalSeconds) {
        UpdateLogger.logDebug("Check again after %d seconds", intervalSeconds);
        // Only logs the interval and then checks straight away; the interval is not passed to
        // check.
        check();
    }

    public AdContext setFileProvider(DialogProvider fileProvider) {
        this.fileProvider = fileProvider;
        return this;
    }

    public DialogProvider getTargetFileProvider() {
        // A null override, which is the default, falls back to the global dialog provider.
        return fileProvider != null ? fileProvider : config.getDialogProvider();
    }

    /** 下载文件的校验 */
    public AdContext setListener(FileLoadTask fileChecker) {
        this.fileChecker = fileChecker;
        return this;
    }

    public FileLoadTask getFileChecker() {
        // A null override falls back to the global config's string provider.
        return fileChecker != null ? fileChecker : config.getStringProvider();
    }

    /** 下载进度的展示 */
    public AdContext setListenerFactory(AdShowAction listenerFactory) {
        this.listenerFactory = listenerFactory;
        return this;
    }

    public AdShowAction getPresenterFactory() {
        return listenerFactory != null ? listenerFactory : config.getFileChecker();
    }

    /** 下载完成后的安装提示 */
    public AdContext setNotificationCreator(DialogDelegate notificationCreator) {
        this.notificationCreator = notificationCreator;
        return this;
    }

    public DialogDelegate getDialogDelegate() {
        return notificationCreator != null ? notificationCreator : config.getNotifier();
    }

    /** 检查更新的回调, 可为空 */
    public AdEventListener2 getListener() {
        // There is no per-context override for this; it always comes from the global config.
        return config.getExceptionHandler();
    }

    /** 下载过程的回调, 可为空 */
    public AdPresenter getPresenter() {
        return config.getUpdateListener();
    }

    /** 发现新版本时的提示弹窗 */
    public DialogBase getDialog() {
        return config.getNotificationProvider();
    }

    /** 更新策略: 是否弹窗提示更新、是否显示下载进度、是否直接安装 */
    public FlagChecker getPolicy() {
        return config.getCacheManager();
    }

    public FlagChecker getConfig() {
        // Returns the same object as getPolicy.
        return getPolicy();
    }

    /** 安装 */
    public DownloadCache getDownloader() {
        return config.getCache();
    }

    public Class<? extends Task> getServiceClass() {
        return config.getServiceClass();
    }

    public Class<? extends DownloadTask3> getDownloadTaskClass() {
        return config.getReceiverClass();
    }

    /** 全局设置, 其线程池执行检查与下载任务 */
    public UpdateConfig getTaskRunner() {
        return config;
    }
}
