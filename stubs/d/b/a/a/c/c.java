// Stand-in for the chart library's description text (obfuscated here as d.b.a.a.c.c).
package d.b.a.a.c;

public class c {}
