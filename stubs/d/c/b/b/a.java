// Stand-in for the store's rating helper (obfuscated name d.c.b.b.a): opens the app's store page.
package d.c.b.b;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class a {
    private a() {
    }

    /** "Rate us": the app's own store page. */
    public static void q(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
