/*
 * Stand-in for Nammu's pl.tajchert.nammu.PermissionCallback (the registry doesn't serve the
 * library): told by Nammu whether the asked permissions were granted.
 */
package pl.tajchert.nammu;

public interface PermissionCallback {

    void permissionGranted();

    void permissionRefused();
}
