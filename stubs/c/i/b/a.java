// Stand-in for AndroidX's pre-M permission request (obfuscated name c.i.b.a): hands the activity
// each permission's present grant state.
package c.i.b;

import android.app.Activity;
import android.os.Process;

public class a implements Runnable {

    private final String[] permissions;
    private final Activity activity;
    private final int requestCode;

    public a(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        int[] grantResults = new int[permissions.length];
        for (int n = 0; n < permissions.length; n++) {
            grantResults[n] = activity.checkPermission(permissions[n], Process.myPid(), Process.myUid());
        }
        activity.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
