/*
 * Forwards ad events to the listener taken from a bound AdContext. Any Throwable thrown by the
 * delegate in a forwarding method goes to onError, and onError itself only prints. bindProvider
 * must be called first, because onClick also needs the provider for its dialog and its policy.
 */
package unnamed;

import android.app.Activity;

public final class DelegatingListener implements AdEventListener2 {

  /**
   * Null until bindProvider is called; while it is null, every forwarding call does nothing.
   */
  private AdEventListener2 delegate;
  private AdContext provider;

  @Override
  public void onError(Throwable error) {
    try {
      if (delegate != null) {
        delegate.onError(error);
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onOpen() {
    try {
      if (delegate != null) {
        delegate.onOpen();
      }
    } catch (Throwable e) {
      onError(e);
    }
  }

  @Override
  public void onLoad(DownloadRequest item) {
    try {
      if (delegate != null) {
        delegate.onLoad(item);
      }
    } catch (Throwable e) {
      onError(e);
    }
  }

  @Override
  public void onClose() {
    try {
      if (delegate != null) {
        delegate.onClose();
      }
    } catch (Throwable e) {
      onError(e);
    }
  }

  @Override
  public void onExpose() {
    try {
      if (delegate != null) {
        delegate.onExpose();
      }
    } catch (Throwable e) {
      onError(e);
    }
  }

  public void bindProvider(AdContext provider) {
    this.provider = provider;
    delegate = provider.getListener();
  }

  @Override
  public void onClick(DownloadRequest item) {
    try {
      if (delegate != null) {
        delegate.onClick(item);
      }
      // After the delegate sees the click, the provider's dialog is bound and given the item. It
      // is shown at once only when the top activity is alive and the policy matches the item; in
      // every other case dialog.register() runs instead.
      DialogBase dialog = provider.getDialog();
      dialog.bindHost(provider);
      dialog.setItem(item);

      Activity activity = AppActivityManager.getInstance().getTopActivity();
      if (ThreadUtils2.isActivityAlive(activity)) {
        FlagChecker policy = provider.getPolicy();
        if (policy.matches(item)) {
          DialogUtils.showSafely(dialog.createDialog(activity));
          return;
        }
      }
      dialog.register();
    } catch (Throwable e) {
      onError(e);
    }
  }
}
