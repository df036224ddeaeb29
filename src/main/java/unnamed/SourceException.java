/*
 * Checked exception that carries no message and is created either bare or wrapping a cause.
 */
package unnamed;

public final class SourceException extends Exception {

    public SourceException() {
    }

    public SourceException(Throwable cause) {
        super(cause);
    }
}
