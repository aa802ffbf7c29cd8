// Stand-in for the chart library's view port job (obfuscated name d.b.a.a.h.b_2).
package d.b.a.a.h;

import android.view.View;

public abstract class b_2 implements Runnable {
    public d.b.a.a.k.h e;
    public float f, g;
    public d.b.a.a.k.f h;
    public View i;
}
