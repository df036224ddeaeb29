package unnamed;

import java.util.Map;

// Kotlin's empty map under the name the download folder lookup reads (the same one as EmptyMapValue).
public final class EmptyMapHolder {
    public static final Map EMPTY = EmptyMapValue.INSTANCE;

    private EmptyMapHolder() {
    }
}
