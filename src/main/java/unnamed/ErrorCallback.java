package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// 定义错误回调接口
public interface ErrorCallback {

    /**
     * 发生错误时调用。
     *
     * @param errorCode    错误代码。
     * @param errorTitle   错误标题，可能为null。
     * @param errorMessage 错误信息，不为null。
     */
    void onError(int errorCode, @Nullable String errorTitle, @NonNull String errorMessage);
}
