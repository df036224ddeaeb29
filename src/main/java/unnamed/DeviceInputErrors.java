package unnamed;

import java.util.Objects;

// The device form's check flags (as ValidationResult holds them for the device draft).
public final class DeviceInputErrors {
    public final boolean nameMissing;
    public final boolean emailMissing;
    public final boolean nameTaken;
    public final boolean usersMissing;

    public DeviceInputErrors(boolean nameMissing, boolean emailMissing, boolean nameTaken, boolean usersMissing) {
        this.nameMissing = nameMissing;
        this.emailMissing = emailMissing;
        this.nameTaken = nameTaken;
        this.usersMissing = usersMissing;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeviceInputErrors)) return false;
        DeviceInputErrors that = (DeviceInputErrors) other;
        return nameMissing == that.nameMissing && emailMissing == that.emailMissing && nameTaken == that.nameTaken && usersMissing == that.usersMissing;
    }

    @Override
    public int hashCode() {
        return Objects.hash(nameMissing, emailMissing, nameTaken, usersMissing);
    }
}
