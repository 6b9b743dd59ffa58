/*
 * Drives two runtime permission flows, storage and a second group, for JYCheckPermissionActivity.
 * Each request method goes straight to the granted callback if all permissions are held, otherwise
 * offers a rationale object or asks the system directly. The system's answer comes back through
 * onRequestPermissionsResult, which the activity must forward. The two request codes are what
 * route that answer to the right set of activity callbacks.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.jieya.permission.JYCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissionHelper {

    private StoragePermissionHelper() {
    }

    /**
     * Request codes must stay distinct, because onRequestPermissionsResult uses them as switch
     * cases to pick which flow's callbacks run.
     */
    private static final int storageRequestCode = 0;
    private static final String[] storagePermissions = {};
    private static final int notPhoneStateRequestCode = 1;
    private static final String[] notPhoneStatePermissions = {};

    /**
     * Returns the shared array itself, so a caller that writes into it changes what every later
     * request asks for.
     */
    public static String[] getNotPhoneStatePermissions() {
        return notPhoneStatePermissions;
    }

    /**
     * Order matters: already-granted wins, then a rationale if the system suggests one, and only
     * otherwise a direct system prompt.
     */
    public static void requestNotPhoneStatePermissions(@NonNull JYCheckPermissionActivity target) {
        String[] permissions = notPhoneStatePermissions;
        if (PermissionChecker.hasSelfPermissions(target, permissions)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionChecker.shouldShowRequestPermissionRationale(target, permissions)) {
            // The activity decides whether to continue: it calls release on the request to prompt,
            // or cancel to report denial.
            target.onStorageNotPhoneStateShowRationale(new StorageNotPhoneStatePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, notPhoneStateRequestCode);
        }
    }

    /**
     * Holds the activity weakly so a pending rationale does not keep a finished activity alive;
     * both methods become no-ops once it is collected.
     */
    public static final class StorageNotPhoneStatePermissionRequest implements Releasable {
        private final WeakReference<JYCheckPermissionActivity> activityRef;

        private StorageNotPhoneStatePermissionRequest(@NonNull JYCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void cancel() {
            JYCheckPermissionActivity activity = this.activityRef.get();
            if (activity == null) return;

            activity.onStorageNotPhoneStateDenied();
        }

        @Override
        public void release() {
            JYCheckPermissionActivity activity = this.activityRef.get();
            if (activity == null) return;

            // Uses the same request code as the direct path, so the result is handled by the same
            // switch case.
            ActivityCompat.requestPermissions(activity, notPhoneStatePermissions, notPhoneStateRequestCode);
        }
    }

    public static String[] getStoragePermissions() {
        return storagePermissions;
    }


    public static void requestStoragePermissions(@NonNull JYCheckPermissionActivity target) {
        String[] permissions = storagePermissions;
        if (PermissionChecker.hasSelfPermissions(target, permissions)) {
            target.checkStorageNeedPermission();
        } else if (PermissionChecker.shouldShowRequestPermissionRationale(target, permissions)) {
            target.onStorageShowRationale(new StoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, storageRequestCode);
        }
    }

    /**
     * Storage counterpart of the request above, wired to the storage callbacks and request code.
     */
    public static final class StoragePermissionRequest implements Releasable {
        private final WeakReference<JYCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull JYCheckPermissionActivity target) {
            this.activityRef = new WeakReference<>(target);
        }

        @Override
        public void cancel() {
            JYCheckPermissionActivity activity = this.activityRef.get();
            if (activity == null) return;

            activity.onStorageDenied();
        }

        @Override
        public void release() {
            JYCheckPermissionActivity activity = this.activityRef.get();
            if (activity == null) return;

            ActivityCompat.requestPermissions(activity, storagePermissions, storageRequestCode);
        }
    }

    /**
     * @param target {@link Activity} which {@code onRequestPermissionsResult} method call with.
     * @param requestCode  The request code passed in
     *                     {@link ActivityCompat#requestPermissions(Activity, String[], int)}.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either {@link PackageManager#PERMISSION_GRANTED}
     *                     or {@link PackageManager#PERMISSION_DENIED}.
     */
    public static void onRequestPermissionsResult(@NonNull JYCheckPermissionActivity target,
                                                  int requestCode, int[] grantResults) {
        // Request codes other than the two defined ones fall through the switch with no callback.
        switch (requestCode) {
            case storageRequestCode: {
                if (PermissionChecker.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else {
                    // After a denial, no rationale being suggested means the user chose not to be
                    // asked again, so that case gets its own callback; otherwise it is an ordinary
                    // denial that may be retried.
                    if (!PermissionChecker.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                        target.onStorageNeverAskAgain();
                    } else {
                        target.onStorageDenied();
                    }
                }
                break;
            }
            case notPhoneStateRequestCode: {
                if (PermissionChecker.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionChecker.shouldShowRequestPermissionRationale(target, notPhoneStatePermissions)) {
                        target.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        target.onStorageNotPhoneStateDenied();
                    }
                }
                break;
            }
        }
    }
}
