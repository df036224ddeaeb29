/*
 * Builds text by appending or concatenating fixed strings around values, and folds a value's hash
 * into a running hash as (acc + hash) * m. The append helpers write into a caller-owned
 * StringBuilder and return nothing, so a caller chains several of them and ends with a finishing
 * helper that appends once more and returns the whole buffer as a string. Many methods share one
 * body under different names and differ only in argument order, which each caller must match.
 */
package unnamed;

import java.util.Objects;

/** R8-merged StringBuilder/concat outlines and data-class hashCode steps (acc + hash(v)) * m. */
public final class StringFormat {

    /**
     * Appends a, s1, b, s2 in that order; each Object goes through String.valueOf, so a null value
     * appends "null".
     */
    public static void appendPair(StringBuilder sb, Object a, String s1, Object b, String s2) {
        sb.append(a).append(s1).append(b).append(s2);
    }

    public static void appendFour(StringBuilder sb, Object a, String s1, Object b, String s2) {
        sb.append(a).append(s1).append(b).append(s2);
    }

    public static void appendBooleanPair(StringBuilder sb, Object a, String s1, Object b, String s2) {
        sb.append(a).append(s1).append(b).append(s2);
    }

    public static void appendStrings(StringBuilder sb, Object a, String s1, Object b, String s2) {
        sb.append(a).append(s1).append(b).append(s2);
    }

    public static void appendFields(StringBuilder sb, Object a, String s1, Object b, String s2) {
        sb.append(a).append(s1).append(b).append(s2);
    }

    /**
     * The flag is the last argument but is written first: flag true, s1 "=", v 3, s2 ", " appends
     * "true=3, ".
     */
    public static void appendFields(String s1, Object v, String s2, StringBuilder sb, boolean flag) {
        sb.append(flag).append(s1).append(v).append(s2);
    }

    public static void appendBooleanAndString(String s1, Object v, String s2, StringBuilder sb, boolean flag) {
        sb.append(flag).append(s1).append(v).append(s2);
    }

    public static void appendFlagThenField(String s1, Object v, String s2, StringBuilder sb, boolean flag) {
        sb.append(flag).append(s1).append(v).append(s2);
    }

    /**
     * Starts with a string rather than a value: s1 "a=", a 1, s2 ", b=", b 2 appends "a=1, b=2".
     */
    public static void appendTwoFields(StringBuilder sb, String s1, Object a, String s2, Object b) {
        sb.append(s1).append(a).append(s2).append(b);
    }

    /**
     * The Object parameter also takes a boxed long, which appends as its decimal digits.
     */
    public static void appendLongField(StringBuilder sb, String s1, Object v, String s2) {
        sb.append(s1).append(v).append(s2);
    }

    public static void appendWithLong(StringBuilder sb, String s1, Object v, String s2) {
        sb.append(s1).append(v).append(s2);
    }

    public static void appendLong(StringBuilder sb, String s1, Object v, String s2) {
        sb.append(s1).append(v).append(s2);
    }

    /**
     * Appends v and s, then returns the text of the whole buffer, including everything the earlier
     * helpers wrote into it.
     */
    public static String appendLast(StringBuilder sb, Object v, String s) {
        return sb.append(v).append(s).toString();
    }

    public static String finishWithBoolean(StringBuilder sb, Object v, String s) {
        return sb.append(v).append(s).toString();
    }

    public static String finishWithInt(StringBuilder sb, Object v, String s) {
        return sb.append(v).append(s).toString();
    }

    /**
     * Here the suffix comes before the value: wrap("(", ")", 5) gives "(5)".
     */
    public static String wrap(String prefix, String suffix, Object v) {
        return prefix + v + suffix;
    }

    public static String wrapInt(String prefix, Object v, String suffix) {
        return prefix + v + suffix;
    }

    public static String formatLabelled(String prefix, Object v, String suffix) {
        return prefix + v + suffix;
    }

    public static String concatWithInt(String prefix, Object v, String suffix) {
        return prefix + v + suffix;
    }

    public static String join(String prefix, Object v, String suffix) {
        return prefix + v + suffix;
    }

    /**
     * Two values between three strings: format("[", 1, ",", 2, "]") gives "[1,2]".
     */
    public static String format(String s1, Object a, String s2, Object b, String s3) {
        return s1 + a + s2 + b + s3;
    }

    /**
     * The value is the first argument but ends up last: format(7, "n=") gives "n=7".
     */
    public static String format(Object v, String prefix) {
        return prefix + v;
    }

    public static String formatIndex(String prefix, Object v) {
        return prefix + v;
    }

    public static String concat(String prefix, Object v) {
        return prefix + v;
    }

    /**
     * A null value hashes to 0, and int overflow wraps silently; with acc 0, m 31 and v "a" (hash
     * 97), the result is 97 * 31 = 3007.
     */
    public static int combineLong(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int hashLong(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int combineHash(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int mixLong(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    /**
     * The same step as combineLong, with the value as the first argument.
     */
    public static int hashInt(Object v, int acc, int m) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int hashStep(Object v, int acc, int m) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int hashFloat(Object v, int acc, int m) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int hashWith(Object v, int acc, int m) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int mixFloat(Object v, int acc, int m) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int mixInt(Object v, int acc, int m) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int combineInt(Object v, int acc, int m) {
        return (acc + Objects.hashCode(v)) * m;
    }
}
