// Stand-in for the ads SDK's banner listener base (obfuscated name d.c.b.a.a.c_2).
package d.c.b.a.a;

public abstract class c_2 {
    /** The banner failed to load. */
    public void c(m error) {
    }

    /** The banner loaded. */
    public void f() {
    }
}
