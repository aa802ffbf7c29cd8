// Stand-in for the ads SDK's full-screen ad callback base (obfuscated name d.c.b.a.a.l).
package d.c.b.a.a;

public abstract class l {
    /** The full-screen ad was dismissed. */
    public void a() {
    }
}
