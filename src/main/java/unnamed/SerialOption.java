/*
 * Builds a kotlinx list serializer each time invoke runs. The element serializer is picked by the
 * kind byte.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/** Podcast's lazy child serializers: kind 15 the tags, 17 the episodes. */
public final class SerialOption implements Function0<Object> {
    public final byte kind;

    public SerialOption(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 15) {
            return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
        }
        // Any kind other than 15 falls through to this line, so an unexpected kind yields the
        // episode list serializer rather than an error.
        return BuiltinSerializersKt.ListSerializer(PodcastEpisode.Companion.serializer());
    }
}
