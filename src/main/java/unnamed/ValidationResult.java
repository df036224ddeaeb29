/*
 * Four independent flags from checking a device draft. Equality and hashing use all four.
 */
package unnamed;

// The device draft checked: name empty, e-mail empty, name taken by another device, no users for SpecificUsers.
public final class ValidationResult {
    /**
     * All four false means nothing was flagged, the starting result before any check.
     */
    public static final ValidationResult DEFAULT = new ValidationResult(false, false, false, false);
    public final boolean nameMissing;
    public final boolean emailMissing;
    public final boolean nameTaken;
    public final boolean noUserSelected;

    public ValidationResult(boolean nameMissing, boolean emailMissing, boolean nameTaken, boolean noUserSelected) {
        this.nameMissing = nameMissing;
        this.emailMissing = emailMissing;
        this.nameTaken = nameTaken;
        this.noUserSelected = noUserSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidationResult)) {
            return false;
        }
        ValidationResult other = (ValidationResult) obj;
        // Field-by-field comparison: (true, false, false, false) equals any other result with
        // exactly that pattern, whatever instance it is.
        return this.nameMissing == other.nameMissing && this.emailMissing == other.emailMissing && this.nameTaken == other.nameTaken && this.noUserSelected == other.noUserSelected;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the four booleans in declaration order, so swapping two flags usually
        // changes the hash.
        return java.util.Objects.hash(nameMissing, emailMissing, nameTaken, noUserSelected);
    }
}
