// Stand-in for the chart library's value-selected listener (obfuscated name d.b.a.a.i.d_2); no members.
package d.b.a.a.i;

public interface d_2 {}
