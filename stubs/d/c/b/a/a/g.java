// Stand-in for the ads SDK's banner size (obfuscated name d.c.b.a.a.g): a width in dp, 50 dp high.
package d.c.b.a.a;

import android.content.Context;

public class g {
    final int widthPx;
    final int heightPx;

    private g(int widthPx, int heightPx) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    /** A banner size widthDp wide. */
    public static g a(Context context, int widthDp) {
        float density = context.getResources().getDisplayMetrics().density;
        return new g(Math.round(widthDp * density), Math.round(50 * density));
    }
}
