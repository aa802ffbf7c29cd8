// Stand-in for the ads SDK's initialisation listener (obfuscated name d.c.b.a.a.y.c_2).
package d.c.b.a.a.y;

public interface c_2 {
    void a(b_2 status);
}
