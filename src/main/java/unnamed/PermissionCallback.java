/*
 * Two no-argument callbacks, one for a permission request and one for a grant.
 */
package unnamed;

public interface PermissionCallback {
    void onPermissionRequest();

    void onPermissionGranted();
}
