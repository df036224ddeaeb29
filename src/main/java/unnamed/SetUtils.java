package unnamed;

import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

// Set helpers handed on to the Kotlin standard library.
public final class SetUtils {
    private SetUtils() {
    }

    // Freezes a set being built (buildSet).
    @SuppressWarnings("unchecked")
    public static <T extends Set> T copyOf(T set) {
        // a FieldSet (the fields of a match, built as a plain set) is handed back as it is
        return set instanceof FieldSet ? set : (T) SetsKt.build(set);
    }

    public static Set plusOne(Set set, Object element) {
        return SetsKt.plus(set, element);
    }

    public static Set minusOne(Set set, Object element) {
        return SetsKt.minus(set, element);
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }
}
