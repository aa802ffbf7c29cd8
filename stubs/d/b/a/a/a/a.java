// Stand-in for the chart library's animator (obfuscated name d.b.a.a.a.a).
package d.b.a.a.a;

import android.animation.ValueAnimator;

public class a {
    public ValueAnimator.AnimatorUpdateListener a;

    public a(ValueAnimator.AnimatorUpdateListener redraw) { a = redraw; }

    public void setPhaseX(float v) {}

    public void setPhaseY(float v) {}
}
