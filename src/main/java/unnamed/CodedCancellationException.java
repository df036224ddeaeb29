/*
 * CancellationException variant that carries an integer error code and an ErrorDetails object for
 * whoever catches it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CodedCancellationException extends CancellationException {
    public final ErrorDetails details;
    public final int errorCode;

    public CodedCancellationException(int errorCode, ErrorDetails details) {
        this.errorCode = errorCode;
        this.details = details;
    }
}
