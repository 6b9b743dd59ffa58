/*
 * Every method has a default, so an implementer overrides only the callbacks it needs. Each chain
 * ends in an empty method, so an event no implementer handles is silently dropped.
 */
package unnamed;

/**
 * 检查更新过程回调: 开始检查、有更新、无更新、检查出错、用户取消、用户忽略此版本。
 * 第一个名字是检查流程调用的名字, 其余名字依次作为它的别名: 实现者覆盖链上任何一个名字都会收到回调。
 */
public interface AdEventListener2 {

    /** 开始检查 */
    default void onOpen() {
        onStart();
    }

    default void onStart() {
    }

    /** 有可用更新 */
    default void onClick(DownloadRequest item) {
        onDownloadStatus(item);
    }

    default void onDownloadStatus(DownloadRequest item) {
    }

    /** 没有更新 */
    default void onClose() {
        onFinish();
    }

    default void onFinish() {
    }

    /** 检查出错 */
    default void onError(Throwable error) {
        onFailure(error);
    }

    default void onFailure(Throwable error) {
    }

    /** 用户取消 */
    default void onDismiss() {
        // The cancel chain is the longest: onDismiss, then onExpose, then onCancel, then onPause.
        // Overriding onCancel therefore catches onDismiss and onExpose as well, but overriding
        // onExpose misses a direct onCancel call.
        onExpose();
    }

    default void onExpose() {
        onCancel();
    }

    default void onCancel() {
        onPause();
    }

    default void onPause() {
    }

    /** 用户忽略此版本 */
    default void onIgnore(DownloadRequest item) {
        onLoad(item);
    }

    default void onLoad(DownloadRequest item) {
        onInfoUpdate(item);
    }

    default void onInfoUpdate(DownloadRequest item) {
    }
}
