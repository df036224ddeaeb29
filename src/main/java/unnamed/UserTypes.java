/*
 * Maps user type names to UserType and exposes UserType's cached serializer.
 */
package unnamed;

import dev.halim.shelfdroid.core.UserType;

import java.util.Locale;
import kotlinx.serialization.KSerializer;

public final class UserTypes {
    public static UserType parseUserType(String typeString) {
        UserType type;
        typeString.getClass();
        // Lowercasing with Locale.ROOT makes the match case-insensitive and independent of the
        // device locale: "ADMIN" gives Admin, and any unlisted name gives Unknown. A null argument
        // throws NullPointerException before this point.
        String typeStringLower = typeString.toLowerCase(Locale.ROOT);
        typeStringLower.getClass();
        switch (typeStringLower) {
            case "root":
                type = UserType.Root;
                break;
            case "user":
                type = UserType.User;
                break;
            case "guest":
                type = UserType.Guest;
                break;
            case "admin":
                type = UserType.Admin;
                break;
            default:
                type = UserType.Unknown;
                break;
        }
        return type;
    }

    public final KSerializer serializer() {
        return (KSerializer) UserType.$cachedSerializer$delegate.getValue();
    }
}
