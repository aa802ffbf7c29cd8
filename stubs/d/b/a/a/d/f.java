// Stand-in for the chart library's entry (obfuscated name d.b.a.a.d.f).
package d.b.a.a.d;

public class f {
    /** y and x. */
    public float c, e;

    public f(float x, float y) { e = x; c = y; }
}
