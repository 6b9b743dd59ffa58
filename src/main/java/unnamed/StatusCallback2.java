package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface StatusCallback2 {


    /**
     * Reports an error with its code, optional message and source tag.
     */
    void onError(int errorCode, @Nullable String errorMessage, @NonNull String tag);

    /**
     * Reports an event by its code and optional message.
     */
    boolean onEvent(int code, @Nullable String msg);
}
