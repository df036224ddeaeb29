package unnamed;

import java.util.List;
import java.util.Objects;

// The e-reader device form: id (null for a new device), name, e-mail, availability, chosen users and check flags.
public final class DeviceInput {
    public final String id;
    public final String name;
    public final String email;
    public final AvailabilityOption availability;
    public final List userIds;
    public final DeviceInputErrors errors;

    public DeviceInput(String id, String name, String email, AvailabilityOption availability, List userIds, DeviceInputErrors errors) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.availability = availability;
        this.userIds = userIds;
        this.errors = errors;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeviceInput)) return false;
        DeviceInput that = (DeviceInput) other;
        return Objects.equals(id, that.id) && Objects.equals(name, that.name) && Objects.equals(email, that.email)
                && availability == that.availability && Objects.equals(userIds, that.userIds) && Objects.equals(errors, that.errors);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, email, availability, userIds, errors);
    }
}
