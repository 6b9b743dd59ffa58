/*
 * Runnable that needs a context and a listener set before run. It calls the subclass's check,
 * parses the response, and posts one listener callback to the main thread.
 */
package unnamed;

/**
 * 检查更新任务: 请求检查地址, 解析出新版本, 判断是否需要更新, 在主线程回调结果
 */
public abstract class UpdateService implements Task, Runnable {
    public AdContext context;
    public DelegatingListener listener;

    public final void setContext(AdContext context) {
        this.context = context;
    }

    public final void setListener(DelegatingListener listener) {
        this.listener = listener;
    }

    /** 请求检查地址, 返回响应内容 */
    public abstract String check(RequestBuilder3 entity) throws Exception;

    @Override
    public final void run() {
        try {
            UpdateConfig config = context.getTaskRunner();
            String response = check(config.getCheckEntity());
            final DownloadRequest update = config.getUpdateParser().fetch(response);
            if (update == null) {
                // An unparsable response is turned into an error, so it reaches onError like any
                // other failure.
                throw new IllegalArgumentException("Could not parse update from response: " + response);
            }
            // accept decides whether the parsed update applies: if so onClick gets it, otherwise
            // onClose is called.
            if (config.getHttpManager().accept(update)) {
                ThreadUtils2.getMainHandler().post(() -> listener.onClick(update));
            } else {
                ThreadUtils2.getMainHandler().post(() -> listener.onClose());
            }
        } catch (final Throwable t) {
            // Any failure, including one thrown by check, is posted as onError, so run itself does
            // not throw.
            ThreadUtils2.getMainHandler().post(() -> listener.onError(t));
        }
    }
}
