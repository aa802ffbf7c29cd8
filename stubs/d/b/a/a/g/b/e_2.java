// Stand-in for the chart library's line data set interface (obfuscated name d.b.a.a.g.b.e_2).
package d.b.a.a.g.b;

public interface e_2 extends d_2 {
    int R();
}
