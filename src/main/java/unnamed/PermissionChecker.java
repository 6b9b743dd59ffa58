package unnamed;

import android.app.Activity;
import android.content.Context;

import permissions.dispatcher.PermissionUtils;

/**
 * Runtime-permission checks of the permission screens (PermissionsDispatcher's PermissionUtils).
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    /** true when every permission is granted (also for none) */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        // Only checks; never shows a system dialog.
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }

    /** true when the system would show a rationale for one of the permissions */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        // Also false for permissions never requested before.
        return PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions);
    }

    /** true when every result is PERMISSION_GRANTED (and there is at least one) */
    public static boolean verifyPermissions(int... grantResults) {
        // An interrupted request delivers no results and so counts as not granted.
        return PermissionUtils.verifyPermissions(grantResults);
    }
}
