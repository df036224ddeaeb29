package unnamed;

import java.util.NoSuchElementException;

// Errors thrown by collection lookups (first { } with no match).
public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
