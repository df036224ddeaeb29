package unnamed;

import coil3.size.Size;

// coil's Size constants: c is Size.ORIGINAL.
public final class la6 {
    public static final Size c = Size.ORIGINAL;

    private la6() {
    }
}
