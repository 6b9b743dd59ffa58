/*
 * nullToEmpty returns its argument unchanged unless that argument is null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NullSafeStrings {

    private NullSafeStrings() {
    }

    @NonNull
    public static String nullToEmpty(@Nullable String value) {
        return value == null ? "" : value;
    }
}
