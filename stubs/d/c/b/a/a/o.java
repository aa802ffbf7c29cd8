// Stand-in for the ads SDK's entry point (obfuscated name d.c.b.a.a.o): nothing to initialise here.
package d.c.b.a.a;

import android.content.Context;

public class o {
    private o() {
    }

    /** Initialises and tells the listener at once. */
    public static void j(Context context, d.c.b.a.a.y.c_2 listener) {
        // The listener is called at once on the calling thread here, whereas the ads SDK calls
        // back only after initialising.
        if (listener != null) listener.a(new d.c.b.a.a.y.b_2());
    }
}
