/*
 * Library action that wraps a MediaType. Equals and hashCode go through Objects, so a null type is
 * accepted and two requests with null types compare equal.
 */
package unnamed;

import java.util.Objects;

/** Library edit action: switch the library to another media type. */
public final class ChangeMediaTypeRequest implements LibraryAction {
    public final MediaType type;

    public ChangeMediaTypeRequest(MediaType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ChangeMediaTypeRequest && Objects.equals(type, ((ChangeMediaTypeRequest) other).type);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(type);
    }
}
