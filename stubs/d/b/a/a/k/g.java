// Stand-in for the chart library's utilities (obfuscated name d.b.a.a.k.g).
package d.b.a.a.k;

import android.content.res.Resources;

public class g {
    public static float d(float dp) { return dp * Resources.getSystem().getDisplayMetrics().density; }
}
