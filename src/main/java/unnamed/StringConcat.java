/*
 * String-joining helpers that use standard concatenation, so a null object prints "null" and
 * booleans print "true" or "false".
 */
package unnamed;

/** R8-merged StringBuilder/concat outlines. */
public final class StringConcat {

    public static void appendStringAndObject(StringBuilder sb, Object a, String s1, Object b, String s2) {
        sb.append(a).append(s1).append(b).append(s2);
    }

    public static String concat(String prefix, Object v, String suffix) {
        return prefix + v + suffix;
    }

    /**
     * The prefix and suffix come before the value, but the value is placed between them;
     * withBoolean does the same.
     */
    public static String concatBoolean(String prefix, String suffix, boolean v) {
        return prefix + v + suffix;
    }

    public static String withBoolean(String prefix, String suffix, boolean v) {
        return prefix + v + suffix;
    }
}
