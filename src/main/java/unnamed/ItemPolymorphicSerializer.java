/*
 * Polymorphic JSON serializer for Payload that picks a concrete serializer from the keys the JSON
 * object holds, before any decoding.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonContentPolymorphicSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

public final class ItemPolymorphicSerializer extends JsonContentPolymorphicSerializer {
    public static final ItemPolymorphicSerializer INSTANCE = new ItemPolymorphicSerializer(Reflection.getOrCreateKotlinClass(Payload.class));

    public ItemPolymorphicSerializer(KClass kClass) {
        super(kClass);
    }

    @Override
    public final KSerializer selectDeserializer(JsonElement jsonElement) {
        jsonElement.getClass();
        Map mapAsMap = JsonElementKt.getJsonObject(jsonElement);
        // Any one of these five keys selects PodcastMetadata; an object with none of them falls
        // back to JsonPayload.
        if (mapAsMap.containsKey("feedUrl") || mapAsMap.containsKey("itunesPageUrl") || mapAsMap.containsKey("itunesId") || mapAsMap.containsKey("releaseDate") || mapAsMap.containsKey("type")) {
            return (KSerializer) PodcastMetadata.Companion.serializer();
        }
        return (KSerializer) JsonPayload.Companion.serializer();
    }
}
