/*
 * Failure value that carries a message; its equality, hash and text form all come from that
 * message alone.
 */
package unnamed;

public final class OpenRssFeedFailure implements Failure {
    public final String message;

    public OpenRssFeedFailure(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            // Two failures are equal when their messages are equal; a null message makes equals
            // and hashCode throw NullPointerException.
            if ((object instanceof OpenRssFeedFailure) && this.message.equals(((OpenRssFeedFailure) object).message)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectUtils.concat3("OpenRssFeedFailure(message=", this.message, ")");
    }
}
