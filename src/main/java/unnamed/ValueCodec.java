/*
 * Converts values to strings and back, with kind choosing the encoding. Kind 0 writes a
 * String-to-Int map as kotlinx JSON, kind 1 joins and splits lists on commas, and any other kind
 * stores a UserType by its enum name. format and parse use matching encodings for the same kind.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import dev.halim.shelfdroid.core.UserType;

import java.util.List;
import java.util.Map;
import kotlinx.serialization.json.Json;

public final class ValueCodec {
    public final byte kind;

    public ValueCodec(byte kind) {
        this.kind = kind;
    }

    public final String format(Object obj) {
        switch (this.kind) {
            case 0:
                Map map = (Map) obj;
                Json json = Json.Default;
                json.getClass();
                return json.encodeToString(new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE), map);
            case 1:
                List list = (List) obj;
                return wk0.C0(list, ",", null, null, null, 62);
            default:
                UserType userType = (UserType) obj;
                return userType.name();
        }
    }

    public final Object parse(String str) {
        switch (this.kind) {
            case 0:
                if (str.length() == 0) {
                    // An empty string yields an empty map here instead of being handed to the JSON
                    // decoder.
                    return MapsKt.emptyMap();
                }
                Json json = Json.Default;
                json.getClass();
                return (Map) json.decodeFromString(new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE), str);
            case 1:
                // An empty string returns EmptyList.INSTANCE rather than a one-element list. Elements that
                // contain a comma do not survive a round trip through format.
                return str.length() == 0 ? EmptyList.INSTANCE : ij6.G0(str, new String[]{","}, 6);
            default:
                // valueOf is case-sensitive and throws IllegalArgumentException for any text that
                // is not exactly a UserType constant name.
                return UserType.valueOf(str);
        }
    }
}
