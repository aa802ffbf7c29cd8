// Stand-in for AndroidX's DividerItemDecoration (obfuscated name c.p.b.l): a thin grey line between
// rows.
package c.p.b;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

public class l extends ColorDrawable {

    private final int thickness;

    public l(Context context, int orientation) {
        super(0xFF808080);
        thickness = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public int getIntrinsicHeight() {
        return thickness;
    }
}
