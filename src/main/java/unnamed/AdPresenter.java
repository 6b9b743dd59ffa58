/*
 * Download callbacks in which each default method forwards to the next name of its chain, and the
 * last name of each chain does nothing.
 */
package unnamed;

import java.io.File;

/**
 * 下载过程回调: 开始、进度、出错、文件已保存。
 * 代码中各实现者用不同的方法名实现同一回调, 这里每个回调的第一个名字是下载流程调用的名字,
 * 其余名字依次作为它的别名: 实现者覆盖链上任何一个名字都会收到回调。
 */
public interface AdPresenter {

    /** 下载开始 */
    default void onLoad() {
        onStart();
    }

    default void onStart() {
    }

    /** 下载进度 */
    default void onProgress(long current, long total) {
        onProgressUpdate(current, total);
    }

    default void onProgressUpdate(long current, long total) {
    }

    /** 下载出错 */
    default void onError(Throwable throwable) {
        onFailure(throwable);
    }

    default void onFailure(Throwable throwable) {
    }

    /** 下载完成, 文件已保存 */
    default void onFileSaved(File file) {
        onSuccess(file);
    }

    /**
     * Overriding a middle name such as onSuccess without calling its default cuts the chain, so
     * onComplete and onFileReady are then not reached.
     */
    default void onSuccess(File file) {
        onComplete(file);
    }

    default void onComplete(File file) {
        onFileReady(file);
    }

    default void onFileReady(File file) {
    }

    /** 重新显示当前进度 */
    default void refresh() {
    }
}
