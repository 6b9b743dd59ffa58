/*
 * Base class for the new-version prompt. bindHost and setItem must both run before the dialog's
 * buttons call register, pause or destroy, because each action reads host or item without a null
 * check.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

/**
 * 发现新版本时的提示弹窗基类: 持有检查更新的上下文与新版本信息, 子类创建弹窗, 按钮调用下面三个动作。
 */
public abstract class DialogBase {
    public AdContext host;
    public DownloadRequest item;

    public final void bindHost(AdContext host) {
        this.host = host;
    }

    public final void setItem(DownloadRequest item) {
        this.item = item;
    }

    public abstract Dialog createDialog(Activity activity);

    /** 用户同意更新: 开始下载 */
    public final void register() {
        TaskDispatcher.getInstance().executeWithCallback(item, host);
    }

    /** 用户取消 */
    public final void pause() {
        AdEventListener2 listener = host.getListener();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /** 用户忽略此版本, 以后不再提示 */
    public final void destroy() {
        AdEventListener2 listener = host.getListener();
        if (listener != null) {
            listener.onIgnore(item);
        }
        // The version is stored as ignored even when no listener is set.
        UpdateIgnoreStore.addIgnoredVersion(item.getVersionCode());
    }
}
