// Stand-in for the chart library's move-view job (obfuscated name d.b.a.a.h.a).
package d.b.a.a.h;

public class a extends b_2 {
    /** Hands out jobs (a fresh one each time; nothing is recycled). */
    public static final class Pool {
        public a b() { return new a(); }
    }

    public static final Pool j = new Pool();

    /** Moves the visible window to end at x = f and redraws the chart. */
    @Override public void run() {
        if (h != null) h.setXEnd(f);
        if (i != null) i.invalidate();
    }
}
