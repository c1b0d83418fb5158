// Stand-in for the ad SDK's runtime-permission callback (package permission).
package permission;

public interface PermissionCallback {
    void onPermissionGranted();

    void onPermissionDenied(String permission);
}
