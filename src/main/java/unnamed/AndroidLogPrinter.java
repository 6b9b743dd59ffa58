/*
 * Forwards each log call to android.util.Log.println at the given priority after passing the
 * message to LogPrinterFactory.checkMessage, and substitutes "NO_TAG" when the tag is null.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AndroidLogPrinter implements ResultListener {

    public static final String DEFAULT_TAG = "NO_TAG";

    @Override
    public void onResult(int logLevel, @Nullable String tag, @NonNull String message) {
        LogPrinterFactory.checkMessage(message);
        Log.println(logLevel, tag != null ? tag : DEFAULT_TAG, message);
    }

}
