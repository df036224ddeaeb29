package unnamed;

// R8-merged outlines of the generated toString/hashCode of small value classes.
public final class ChipTypeSpecs {

    private ChipTypeSpecs() {
    }

    public static String concat(String prefix, Object v, String suffix) {
        return prefix + v + suffix;
    }

    public static int combineHash(int v, int acc, int m) {
        return (acc + Integer.hashCode(v)) * m;
    }
}
