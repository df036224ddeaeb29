package unnamed;

import java.util.Map;
import kotlinx.serialization.KSerializer;

public final class ItemPolymorphicSerializer extends PolymorphicBase {
    public static final ItemPolymorphicSerializer INSTANCE = new ItemPolymorphicSerializer(yh5.a(Payload.class));

    public ItemPolymorphicSerializer(jj0 kClass) {
        super(kClass);
    }

    /**
     * Chooses by key presence: any of feedUrl, itunesPageUrl, itunesId, releaseDate or type
     * selects LinkPayload; anything else, including an empty object, JsonPayload.
     */
    @Override
    public final KSerializer findPolymorphicSerializer(JsonElement jsonElement) {
        jsonElement.getClass();
        Map mapAsMap = JsonElements.asMap(jsonElement);
        if (mapAsMap.containsKey("feedUrl") || mapAsMap.containsKey("itunesPageUrl") || mapAsMap.containsKey("itunesId") || mapAsMap.containsKey("releaseDate") || mapAsMap.containsKey("type")) {
            return (KSerializer) LinkPayload.Companion.serializer();
        }
        return (KSerializer) JsonPayload.Companion.serializer();
    }
}
