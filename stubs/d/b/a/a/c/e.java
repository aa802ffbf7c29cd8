// Stand-in for the chart library's legend (obfuscated here as d.b.a.a.c.e).
package d.b.a.a.c;

public class e {
    public boolean a_3 = true;
}
