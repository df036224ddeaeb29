package unnamed;

/** String holder: k encloses a value's text between a prefix and a suffix. */
public final class q32 {
    public static String k(String prefix, String suffix, Object value) {
        return prefix + value + suffix;
    }
}
