// Stand-in for the ads SDK's initialisation status (obfuscated name d.c.b.a.a.y.b_2): carries nothing.
package d.c.b.a.a.y;

public class b_2 {
}
