// Stand-in for the chart library's easing functions (obfuscated name d.b.a.a.a.b_2).
package d.b.a.a.a;

import android.animation.TimeInterpolator;

public class b_2 {
    public interface d_2 extends TimeInterpolator {}

    public static final d_2 a = t -> t;
}
