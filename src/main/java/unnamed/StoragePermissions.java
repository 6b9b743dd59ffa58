/*
 * Drives the runtime permission flow for two groups, storage and phone state, on behalf of a
 * MustCheckPermissionActivity. A request method reports success at once, asks the activity to show
 * a rationale with a callback, or asks the system. The activity must pass the system's answer to
 * onPermissionsResult, which maps the request code back to its group and calls the matching
 * granted, denied or never-ask-again hook. The callbacks let a rationale dialog later re-request
 * or give up.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissions {
    /**
     * The two request codes must differ, since onPermissionsResult tells the groups apart only by
     * this value.
     */
    private static final int STORAGE_REQUEST_CODE = 0;
    private static final String[] STORAGE_PERMISSIONS = new String[]{};

    private static final int PHONE_STATE_REQUEST_CODE = 1;
    private static final String[] PHONE_STATE_PERMISSIONS = new String[]{};

    private StoragePermissions() {
    }

    public static String[] getPhoneStatePermissions() {
        // Returns the shared array itself, so a caller that writes into it changes what later
        // requests ask for.
        return PHONE_STATE_PERMISSIONS;
    }

    /**
     * If the permissions are already granted, the success hook runs at once. If a rationale is
     * needed, the request is deferred to the callback. Otherwise the system dialog opens, and the
     * answer arrives through onPermissionsResult with code 1.
     */
    public static void requestPhoneStatePermission(@NonNull MustCheckPermissionActivity activity) {
        String[] phone_state_permissions = PHONE_STATE_PERMISSIONS;
        if (PermissionChecker.hasSelfPermissions(activity, phone_state_permissions)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionChecker.shouldShowRequestPermissionRationale(activity, phone_state_permissions)) {
            activity.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, phone_state_permissions, PHONE_STATE_REQUEST_CODE);
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static void requestStoragePermission(@NonNull MustCheckPermissionActivity activity) {
        String[] storage_permissions = STORAGE_PERMISSIONS;
        if (PermissionChecker.hasSelfPermissions(activity, storage_permissions)) {
            activity.checkStorageNeedPermission();
        } else if (PermissionChecker.shouldShowRequestPermissionRationale(activity, storage_permissions)) {
            activity.onStorageShowRationale(new StoragePermissionCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, storage_permissions, STORAGE_REQUEST_CODE);
        }
    }

    public static void onPermissionsResult(@NonNull MustCheckPermissionActivity activity,
                                           int requestCode,
                                           int[] grantResults) {

        // Codes other than 0 and 1 fall through the switch and are ignored.
        switch(requestCode){
            case STORAGE_REQUEST_CODE:
                if(PermissionChecker.verifyPermissions(grantResults)){
                    activity.checkStorageNeedPermission();
                }else {
                    // After a denial, the code treats the absence of a rationale as the
                    // never-ask-again case and calls that hook rather than the plain denied one.
                    if(!PermissionChecker.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)){
                        activity.onStorageNeverAskAgain();
                    }else {
                        activity.onStorageDenied();
                    }
                }
                break;
            case PHONE_STATE_REQUEST_CODE:
                if(PermissionChecker.verifyPermissions(grantResults)){
                    activity.checkStorageNotPhoneStateNeedPermission();
                }else {
                    if(!PermissionChecker.shouldShowRequestPermissionRationale(activity, PHONE_STATE_PERMISSIONS)){
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    }else {
                        activity.onStorageNotPhoneStateDenied();
                    }
                }
                break;
        }
    }

    public static final class PhoneStatePermissionCallback implements Releasable {
        /**
         * Held weakly so a pending rationale callback does not keep a finished activity in memory;
         * once the activity is collected, cancel and release do nothing.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.onStorageNotPhoneStateDenied();
        }

        @Override
        public void release() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Re-requests the phone-state permissions; the result again comes back through
            // onPermissionsResult.
            ActivityCompat.requestPermissions(activity, getPhoneStatePermissions(), PHONE_STATE_REQUEST_CODE);
        }

        /**
         * Private, so only the request methods create these callbacks.
         */
        private PhoneStatePermissionCallback(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }

    public static final class StoragePermissionCallback implements Releasable {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            activity.onStorageDenied();
        }

        @Override
        public void release() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            ActivityCompat.requestPermissions(activity, getStoragePermissions(), STORAGE_REQUEST_CODE);
        }

        private StoragePermissionCallback(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }
}
