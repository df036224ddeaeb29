package unnamed;

import java.util.Map;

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
    public final p13 findPolymorphicSerializer(JsonElement jsonElement) {
        jsonElement.getClass();
        Map mapAsMap = JsonElements.asMap(jsonElement);
        if (mapAsMap.containsKey("feedUrl") || mapAsMap.containsKey("itunesPageUrl") || mapAsMap.containsKey("itunesId") || mapAsMap.containsKey("releaseDate") || mapAsMap.containsKey("type")) {
            return (p13) LinkPayload.Companion.serializer();
        }
        return (p13) JsonPayload.Companion.serializer();
    }
}
