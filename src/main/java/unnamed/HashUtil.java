/*
 * Static hash steps and five-part string joins, none of which keep state. Every Object step
 * computes (acc + Objects.hashCode(v)) * m, with null adding 0. The names differ, but the bodies
 * are the same; hashDouble and combineDouble only take the value first. Steps are chained so that
 * each result becomes the next acc.
 */
package unnamed;

import java.util.Objects;

/** R8-merged data-class hashCode steps (acc + hash(v)) * m, plus concat outlines. */
public final class HashUtil {

    /**
     * Worked example: with acc 1, m 31 and v "a" (hash 97), the result is (1 + 97) * 31 = 3038.
     * Int overflow wraps around silently and does not throw.
     */
    public static int combine(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int combineString(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int hashString(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int hashList(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int hashBoolean(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int mixFlag(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int combineBoolean(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int hashField(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int addHash(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int mixBoolean(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int mixString(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int appendHash(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int combineHash(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int hashBool(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int b(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int c(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int d(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    /**
     * Takes the value first, then acc and m. A boxed Double goes through Objects.hashCode, which
     * gives the same number as Double.hashCode.
     */
    public static int hashDouble(Object v, int acc, int m) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int combineDouble(Object v, int acc, int m) {
        return (acc + Objects.hashCode(v)) * m;
    }

    public static int mix(int acc, int m, Object v) {
        return (acc + Objects.hashCode(v)) * m;
    }

    /**
     * Primitive overload: Double.hashCode folds the 64 bits into an int, so 0.0 hashes to 0 and
     * the result is just acc * m.
     */
    public static int mix(double v, int acc, int m) {
        return (acc + Double.hashCode(v)) * m;
    }

    /**
     * A null argument is written as "null". For example, concat("Item(", 1, ", ", "x", ")") gives
     * "Item(1, x)"; f and join behave the same way.
     */
    public static String concat(String s1, Object a, String s2, Object b, String s3) {
        return s1 + a + s2 + b + s3;
    }

    public static String f(String s1, Object a, String s2, Object b, String s3) {
        return s1 + a + s2 + b + s3;
    }

    public static String join(String s1, Object a, String s2, Object b, String s3) {
        return s1 + a + s2 + b + s3;
    }
}
