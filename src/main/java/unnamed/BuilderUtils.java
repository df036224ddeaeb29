/*
 * Both helpers append, in argument order, onto the builder the caller passes in, and mutate that
 * builder.
 */
package unnamed;

// StringBuilder steps of the generated toString methods.
public final class BuilderUtils {
    public static StringBuilder appendFields(StringBuilder sb, Object a, String s1, Object b, String s2) {
        return sb.append(a).append(s1).append(b).append(s2);
    }

    /**
     * Ends a chain by returning the finished text.
     */
    public static String appendIntAndClose(StringBuilder sb, int value, String end) {
        return sb.append(value).append(end).toString();
    }
}
