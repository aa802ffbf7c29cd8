// Stand-in for the chart library's axis base (obfuscated name d.b.a.a.c.a): members both axes have.
package d.b.a.a.c;

import android.graphics.Typeface;

public abstract class a {
    public boolean a_3 = true;
    public Typeface d_4;
    public int f;
    public boolean s = true;
    public int j;

    /** The label count: no labels are drawn here. */
    public void e(int count, boolean force) {}
}
