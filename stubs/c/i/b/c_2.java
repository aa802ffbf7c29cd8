// Stand-in for a static value of AndroidX's ActivityCompat (obfuscated name c.i.b.c_2).
package c.i.b;

public class c_2 {

    public static int b;
}
