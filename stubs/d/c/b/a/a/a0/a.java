// Stand-in for the ads SDK's interstitial ad (obfuscated name d.c.b.a.a.a0.a): no network, no real ads.
package d.c.b.a.a.a0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.c.b.a.a.f;
import d.c.b.a.a.l;
import d.c.b.a.a.m;

public class a {
    private l callback;

    private a() {
    }

    /** Loads: on the main looper, after return, b(ad) for a non-empty unit id, else a(m). */
    public static void a(Context context, String unitId, f request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty unit id loads here without a request, whereas the ads SDK fetches over
            // the network and can fail.
            if (unitId != null && !unitId.isEmpty()) loadCallback.b(new a());
            else loadCallback.a(new m());
        });
    }

    /** Shows it: shows nothing, and on the main looper tells the callback set by then that it was dismissed. */
    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.a();
        });
    }

    public void b(l callback) {
        this.callback = callback;
    }
}
