/*
 * Holds the boolean result of a user deletion, with value equality on that flag and a Companion
 * whose serializer() hands out the shared DeleteUserResponseSerializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

// Answer of DELETE /api/users/{id}.
@Serializable
public final class DeleteUserResponse {
    public static final Companion Companion = new Companion();
    public final boolean success;

    public DeleteUserResponse(int seen, boolean success) {
        // Bit 0 of seen says whether success was present; if it is clear the flag is false
        // whatever was passed, so seen 0 with success true gives false.
        this.success = (seen & 1) != 0 && success;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof DeleteUserResponse && success == ((DeleteUserResponse) other).success;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(success);
    }

    @Override
    public String toString() {
        return "DeleteUserResponse(success=" + success + ")";
    }

    public static final class Companion {
        public KSerializer serializer() {
            return DeleteUserResponseSerializer.INSTANCE;
        }
    }
}
