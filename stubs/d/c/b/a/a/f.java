// Stand-in for the ads SDK's ad request (obfuscated name d.c.b.a.a.f) and its builder f.a: carries nothing.
package d.c.b.a.a;

public class f {
    public f(a builder) {
    }

    /** The request builder. */
    public static class a {
    }
}
