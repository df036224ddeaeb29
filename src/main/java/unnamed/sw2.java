package unnamed;

import kotlinx.serialization.internal.IntSerializer;

/** kotlinx's Int serializer under its short name. */
public final class sw2 {
    public static final IntSerializer a = IntSerializer.INSTANCE;
}
