// Stand-in for the ads SDK's banner view (obfuscated name d.c.b.a.a.i): no network, no real ads.
package d.c.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A blank view as wide as its size; a load answers on the main looper after the call returns. */
public class i extends View {
    private String unitId;
    private g size;
    private c_2 listener;

    public i(Context context) {
        super(context);
        setBackgroundColor(0xFF9E9E9E); // a plain grey placeholder where an ad would show
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdSize(g size) {
        this.size = size;
        requestLayout();
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Loads: the listener set by then hears f() for a non-empty unit id, else c(m). */
    public void a(f request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            // Any non-empty unit id counts as loaded here without a request, whereas the ads SDK's
            // banner fetches an ad and can fail.
            if (unitId != null && !unitId.isEmpty()) listener.f();
            else listener.c(new m());
        });
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize(size == null ? 0 : size.widthPx, widthSpec),
                resolveSize(size == null ? 0 : size.heightPx, heightSpec));
    }
}
