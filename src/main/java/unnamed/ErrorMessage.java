/*
 * A one-field event that carries a message text and is compared by value.
 */
package unnamed;

// A one-time error message event (the text shown to the user).
public final class ErrorMessage implements Event {
    public final String message;

    public ErrorMessage(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals makes two messages equal when both are null.
        return this == other || (other instanceof ErrorMessage && java.util.Objects.equals(message, ((ErrorMessage) other).message));
    }

    @Override
    public int hashCode() {
        // A null message hashes to 0, which matches equals treating two nulls as equal.
        return message == null ? 0 : message.hashCode();
    }

    @Override
    public String toString() {
        return "ErrorMessage(message=" + message + ")";
    }
}
