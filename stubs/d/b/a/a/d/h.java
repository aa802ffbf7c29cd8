// Stand-in for the chart library's line data set (obfuscated name d.b.a.a.d.h).
package d.b.a.a.d;

import android.graphics.Typeface;
import d.b.a.a.c.i;
import d.b.a.a.g.b.e_2;
import java.util.ArrayList;
import java.util.List;

public class h implements e_2 {
    public enum a { CUBIC_BEZIER }

    public i.a d_4 = i.a.LEFT;
    public float A, n, H;
    public boolean J, k, B, w;
    public int z, y, u;
    public List<Integer> b = new ArrayList<>();
    public List<Integer> D;
    public Typeface g_3;
    public a C;
    private final List<f> entries;
    private int colour = 0xFF000000;

    public h(List<f> values, String label) {
        entries = values == null ? new ArrayList<>() : new ArrayList<>(values);
    }

    public void i0(int colour) { this.colour = colour; }

    @Override public boolean f(f entry) { return entries.add(entry); }
    @Override public i.a N() { return d_4; }
    @Override public void n(float size) { n = size; }
    /**
     * Ignores the flag in this stub, whereas MPAndroidChart's data set stores it to decide whether
     * values are drawn.
     */
    @Override public void P(boolean draw) {}
    @Override public int R() { return entries.size(); }
    @Override public List<f> entries() { return entries; }
    @Override public int colour() { return colour; }
}
