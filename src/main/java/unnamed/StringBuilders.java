/*
 * Small string-joining helpers that append their arguments left to right; StringBuilder.append and
 * string concatenation write a null object as "null".
 */
package unnamed;

/** R8-merged StringBuilder/concat outlines. */
public final class StringBuilders {

    public static String appendAndBuild(StringBuilder sb, Object v, String s) {
        return sb.append(v).append(s).toString();
    }

    public static void appendTextAndList(StringBuilder sb, Object a, String s1, Object b, String s2) {
        sb.append(a).append(s1).append(b).append(s2);
    }

    public static StringBuilder builderOf(String s1, Object a, String s2, Object b, String s3) {
        return new StringBuilder(s1).append(a).append(s2).append(b).append(s3);
    }

    /**
     * The arguments come as prefix, suffix and then the value, yet the result is prefix + value +
     * suffix.
     */
    public static String enclose(String prefix, String suffix, Object v) {
        return prefix + v + suffix;
    }

    public static String prefixed(Object v, String prefix) {
        return prefix + v;
    }
}
