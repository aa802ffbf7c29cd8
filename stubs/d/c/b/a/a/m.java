// Stand-in for the ads SDK's load error (obfuscated name d.c.b.a.a.m).
package d.c.b.a.a;

public class m {
}
