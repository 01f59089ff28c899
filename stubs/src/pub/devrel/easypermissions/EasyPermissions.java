/*
 * Stand-in for the support-era EasyPermissions, which no registry here serves: the calls the app
 * makes, on the support library's ActivityCompat. The result comes back to the activity's
 * onRequestPermissionsResult as usual, which hands it on to onRequestPermissionsResult here.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.Method;

public class EasyPermissions {

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions; the rationale is what the system dialog stands for here. */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        // The rationale goes unused; the library first shows it in a dialog when Android says one
        // is due.
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }

    /** Once all are granted, runs the receivers' methods marked @AfterPermissionGranted(requestCode). */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // Receivers implementing the library's PermissionCallbacks get no onPermissionsGranted or
        // onPermissionsDenied here; only the annotated methods run.
        for (Object receiver : receivers) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                AfterPermissionGranted after = method.getAnnotation(AfterPermissionGranted.class);
                if (grantResults.length > 0 && after != null && after.value() == requestCode) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
