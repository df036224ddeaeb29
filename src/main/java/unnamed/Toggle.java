/*
 * A backup action carrying an option id and its new on/off value, equal by both fields.
 */
package unnamed;

// Turns a backup option on or off.
public final class Toggle implements BackupAction {
    public final String id;
    public final boolean on;

    public Toggle(String id, boolean on) {
        this.id = id;
        this.on = on;
    }

    public final boolean isOn() {
        return this.on;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Toggle)) {
            return false;
        }
        Toggle other = (Toggle) obj;
        // Objects.equals lets two toggles with a null id be equal. For example, Toggle("x", true)
        // equals another Toggle("x", true) but not Toggle("x", false).
        return java.util.Objects.equals(this.id, other.id) && this.on == other.on;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, on);
    }

    @Override
    public String toString() {
        return "Toggle(" + "id=" + this.id + ", on=" + this.on + ")";
    }
}
