package unnamed;

import kotlinx.serialization.internal.StringSerializer;

/** kotlinx's String serializer under its short name. */
public final class hj6 {
    public static final StringSerializer a = StringSerializer.INSTANCE;
}
