// Stand-in for the ads SDK's load error (obfuscated name d.c.b.a.a.m).
package d.c.b.a.a;

public class m {
    private final int code;
    private final String message;

    public m(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Ad load error " + code + ": " + message;
    }
}
