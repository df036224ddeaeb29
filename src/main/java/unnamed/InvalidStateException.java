/*
 * Unchecked exception carrying a ValidationErrorType in details. The superclass is built without a
 * message or cause.
 */
package unnamed;

public final class InvalidStateException extends IllegalArgumentException {
    public final ValidationErrorType details;

    public InvalidStateException(ValidationErrorType validationErrorType) {
        this.details = validationErrorType;
    }
}
