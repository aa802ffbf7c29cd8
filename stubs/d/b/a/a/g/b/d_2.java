// Stand-in for the chart library's data set interface (obfuscated name d.b.a.a.g.b.d_2).
package d.b.a.a.g.b;

import d.b.a.a.c.i;
import d.b.a.a.d.f;
import java.util.List;

public interface d_2 {
    boolean f(f entry);
    i.a N();
    void n(float valueTextSize);
    void P(boolean drawValues);
    /** For the data's bounds and the chart's line. */
    List<f> entries();
    int colour();
}
