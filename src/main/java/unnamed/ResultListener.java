/*
 * Receives a request result: a code, an optional message and non-null content.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <pre>
 *  描述：请求结果监听
 * </pre>
 */

public interface ResultListener {

    void onResult(int code, @Nullable String msg, @NonNull String content);
}
