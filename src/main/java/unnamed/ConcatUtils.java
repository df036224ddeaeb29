/*
 * Static helpers that join literal pieces with values through their string forms.
 */
package unnamed;

/** R8-merged StringBuilder/concat outlines. */
public final class ConcatUtils {

    /**
     * Returns the builder unfinished, so the caller can append more before toString.
     */
    public static StringBuilder startBuilder(String s1, Object a, String s2, Object b, String s3) {
        return new StringBuilder(s1).append(a).append(s2).append(b).append(s3);
    }

    public static String concatWithBool(String prefix, String suffix, boolean v) {
        return prefix + v + suffix;
    }

    public static String concat3(String prefix, Object v, String suffix) {
        return prefix + v + suffix;
    }
}
