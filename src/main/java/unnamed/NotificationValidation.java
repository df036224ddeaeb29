/*
 * Holds the result of checking the notification settings draft as four immutable values, with
 * equality and hashing over all four.
 */
package unnamed;

// The notification settings draft checked: an error per field (null when fine) and whether the URL lacks "/notify".
public final class NotificationValidation {
    public final ValidationError urlError;
    public final ValidationError delayError;
    public final ValidationError timeoutError;
    public final boolean missingNotifySuffix;

    public NotificationValidation(ValidationError urlError, ValidationError delayError, ValidationError timeoutError, boolean missingNotifySuffix) {
        this.urlError = urlError;
        this.delayError = delayError;
        this.timeoutError = timeoutError;
        this.missingNotifySuffix = missingNotifySuffix;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationValidation)) {
            return false;
        }
        NotificationValidation other = (NotificationValidation) obj;
        // The errors are compared by reference, not with equals, so two validations match only
        // when each field holds the same error object or both are null.
        return this.urlError == other.urlError && this.delayError == other.delayError && this.timeoutError == other.timeoutError && this.missingNotifySuffix == other.missingNotifySuffix;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null errors and hashes them as zero.
        return java.util.Objects.hash(urlError, delayError, timeoutError, missingNotifySuffix);
    }
}
