// Stand-in for the chart library's x axis (obfuscated name d.b.a.a.c.h).
package d.b.a.a.c;

public class h extends d.b.a.a.c.a {
    public enum a { BOTTOM }

    public a G = a.BOTTOM;
}
