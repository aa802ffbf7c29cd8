// Stand-in for a string building helper (obfuscated name d.a.a.a.a).
package d.a.a.a;

public class a {

    public static StringBuilder i(String start) {
        return new StringBuilder(start);
    }

    /** Appends both and returns the text. */
    public static String d(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
