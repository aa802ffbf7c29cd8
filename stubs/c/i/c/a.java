// Stand-in for AndroidX's ContextCompat (obfuscated name c.i.c.a).
package c.i.c;

import android.content.Context;
import android.os.Process;

public class a {

    /** 0 when the permission is granted, -1 when it is not. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** The colour of that resource. */
    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
