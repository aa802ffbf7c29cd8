// Stand-in for the chart library's line chart data (obfuscated name d.b.a.a.d.g).
package d.b.a.a.d;

import d.b.a.a.c.i;
import d.b.a.a.g.b.d_2;
import java.util.ArrayList;
import java.util.List;

public class g {
    public List<d_2> i_2 = new ArrayList<>();
    /** Largest/smallest y of all entries, largest/smallest x, y of left-axis sets, y of the others. */
    public float a_3, b, c, d_4, e, f, g, h;

    public g(d_2 set) {
        i_2.add(set);
        a();
    }

    /** Recomputes all bounds from the sets. */
    public void a() {
        a_3 = c = e = g = -Float.MAX_VALUE;
        b = d_4 = f = h = Float.MAX_VALUE;
        for (d_2 s : i_2) b(s);
    }

    /** Widens the bounds by one set. */
    public void b(d_2 set) {
        boolean left = set.N() == i.a.LEFT;
        for (f p : set.entries()) {
            a_3 = Math.max(a_3, p.c); b = Math.min(b, p.c);
            c = Math.max(c, p.e); d_4 = Math.min(d_4, p.e);
            if (left) { e = Math.max(e, p.c); f = Math.min(f, p.c); }
            else { g = Math.max(g, p.c); h = Math.min(h, p.c); }
        }
    }

    public d_2 c(int index) { return index >= 0 && index < i_2.size() ? i_2.get(index) : null; }

    public int d() { return i_2.size(); }

    public float e() { return c; }
}
