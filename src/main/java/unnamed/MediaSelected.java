package unnamed;

import java.util.Objects;

// The open sessions screen's event: the session picked in the sheet closed (its id).
public final class MediaSelected implements SessionEvent {
    public final String id;

    public MediaSelected(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof MediaSelected && Objects.equals(this.id, ((MediaSelected) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.id);
    }

    @Override
    public String toString() {
        return "MediaSelected(id=" + this.id + ")";
    }
}
