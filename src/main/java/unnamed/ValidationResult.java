package unnamed;

import java.util.Objects;

// A form's check result: the device draft's four flags, or the Apprise settings' field errors.
public final class ValidationResult {
    public static final ValidationResult DEFAULT = new ValidationResult(false, false, false, false);
    public final boolean nameMissing;
    public final boolean emailMissing;
    public final boolean nameTaken;
    public final boolean usersMissing;
    public final ValidationError urlError;
    public final ValidationError delayError;
    public final ValidationError timeoutError;
    public final boolean missingNotifySuffix;

    public ValidationResult(boolean nameMissing, boolean emailMissing, boolean nameTaken, boolean usersMissing) {
        this.nameMissing = nameMissing;
        this.emailMissing = emailMissing;
        this.nameTaken = nameTaken;
        this.usersMissing = usersMissing;
        this.urlError = null;
        this.delayError = null;
        this.timeoutError = null;
        this.missingNotifySuffix = false;
    }

    public ValidationResult(ValidationError urlError, ValidationError delayError, ValidationError timeoutError, boolean missingNotifySuffix) {
        this.nameMissing = false;
        this.emailMissing = false;
        this.nameTaken = false;
        this.usersMissing = false;
        this.urlError = urlError;
        this.delayError = delayError;
        this.timeoutError = timeoutError;
        this.missingNotifySuffix = missingNotifySuffix;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ValidationResult)) return false;
        ValidationResult that = (ValidationResult) other;
        return nameMissing == that.nameMissing && emailMissing == that.emailMissing && nameTaken == that.nameTaken
                && usersMissing == that.usersMissing && urlError == that.urlError && delayError == that.delayError
                && timeoutError == that.timeoutError && missingNotifySuffix == that.missingNotifySuffix;
    }

    @Override
    public int hashCode() {
        return Objects.hash(nameMissing, emailMissing, nameTaken, usersMissing, urlError, delayError, timeoutError, missingNotifySuffix);
    }
}
