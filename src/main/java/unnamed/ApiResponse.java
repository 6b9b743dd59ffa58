/*
 * Carries the outcome of a model request: success(data) marks success with the model, while
 * error() marks failure with null data.
 */
package unnamed;

/**
 * 接口模型请求的结果：成功时带解析出的模型，失败时没有。
 */
public class ApiResponse<T> {
    public final boolean success;
    public final T data;

    private ApiResponse(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    public static <T> ApiResponse<T> success(T data) {
        return new ApiResponse<>(true, data);
    }

    public static <T> ApiResponse<T> error() {
        return new ApiResponse<>(false, null);
    }
}
