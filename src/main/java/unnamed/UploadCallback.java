/*
 * Single callback reporting an upload's outcome with a text message.
 */
package unnamed;

/**
 * 上传结果回调：是否成功与错误信息。
 */
public interface UploadCallback {
    void onResult(boolean success, String message);
}
