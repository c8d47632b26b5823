/*
 * Stand-in for Nammu's pl.tajchert.nammu.Nammu (the registry doesn't serve the library): asks
 * Android for runtime permissions and calls back once the user has answered. The answer comes
 * through the activity's result registry, so the activity needs no forwarding code.
 */
package pl.tajchert.nammu;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class Nammu {

    public static final Nammu INSTANCE = new Nammu();

    private final AtomicInteger requestCount = new AtomicInteger();

    private Nammu() {
    }

    public void askForPermission(Activity activity, String permission, PermissionCallback callback) {
        askForPermission(activity, new String[]{permission}, callback);
    }

    /** permissionGranted when every permission is granted, else permissionRefused. */
    public void askForPermission(Activity activity, String[] permissions, final PermissionCallback callback) {
        if (allGranted(activity, permissions)) {
            callback.permissionGranted();
            return;
        }
        // Real Nammu asks through ActivityCompat.requestPermissions, which works with any
        // Activity; this stub gives a plain Activity permissionRefused without showing a prompt.
        if (!(activity instanceof ComponentActivity)) {
            // Without a result registry there is no way to hear the answer.
            callback.permissionRefused();
            return;
        }
        final AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                "nammu#" + requestCount.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher.get().unregister();
                    boolean granted = !result.isEmpty() && !result.containsValue(Boolean.FALSE);
                    if (granted) {
                        callback.permissionGranted();
                    } else {
                        callback.permissionRefused();
                    }
                }));
        launcher.get().launch(permissions);
    }

    private static boolean allGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
