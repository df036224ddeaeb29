package unnamed;

import java.util.NoSuchElementException;

/** The stdlib's iterator error: next() past the end. */
public final class IteratorErrors {
    private IteratorErrors() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
