package unnamed;

import java.util.Collections;
import java.util.Map;

// Kotlin's empty map (the library form's errors when there are none).
public final class EmptyMapValue {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMapValue() {
    }
}
