package unnamed;

// The shared-device draft checked: id or title empty, id taken by another entry, no users for SpecificUsers.
public final class ValidationResult {
    public static final ValidationResult DEFAULT = new ValidationResult(false, false, false, false);
    public final boolean idEmpty;
    public final boolean titleEmpty;
    public final boolean idTaken;
    public final boolean usersMissing;

    public ValidationResult(boolean idEmpty, boolean titleEmpty, boolean idTaken, boolean usersMissing) {
        this.idEmpty = idEmpty;
        this.titleEmpty = titleEmpty;
        this.idTaken = idTaken;
        this.usersMissing = usersMissing;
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
        return this.idEmpty == other.idEmpty && this.titleEmpty == other.titleEmpty && this.idTaken == other.idTaken && this.usersMissing == other.usersMissing;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(idEmpty, titleEmpty, idTaken, usersMissing);
    }
}
