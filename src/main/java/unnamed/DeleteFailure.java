/*
 * A removal result carrying an error message. It is equal to, and hashes like, any other
 * DeleteFailure with the same message.
 */
package unnamed;

public final class DeleteFailure implements RemovalResult {
    public final String message;

    public DeleteFailure(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteFailure)) {
            return false;
        }
        DeleteFailure that = (DeleteFailure) other;
        // message must be non-null, since both equals and hashCode call methods on it directly.
        return this.message.equals(that.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectUtils.concat3("DeleteFailure(message=", this.message, ")");
    }
}
