package unnamed;

import kotlin.KotlinNothingValueException;

// The throw kotlinc puts after a call that returns Nothing.
public final class ScopeErrors {
    public static void unreachableCompletion() {
        throw new KotlinNothingValueException();
    }
}
