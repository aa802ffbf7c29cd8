// Stand-in for the chart library's y axis (obfuscated name d.b.a.a.c.i).
package d.b.a.a.c;

public class i extends d.b.a.a.c.a {
    public enum a { LEFT }

    public enum b_2 { OUTSIDE_CHART }

    public b_2 K = b_2.OUTSIDE_CHART;
    public boolean z, A;
    /** Minimum, maximum and range. */
    public float C, B, D;
}
