package unnamed;

// The text shown for a missing permission, and whether to offer the app settings.
public final class PermissionMessage {
    public final String message;
    public final boolean showSettings;

    public PermissionMessage(String message, boolean showSettings) {
        this.message = message;
        this.showSettings = showSettings;
    }

    // A set bit in mask gives that field its default (bit 0: no message, bit 1: no settings button).
    public PermissionMessage(String message, int mask) {
        this((mask & 1) != 0 ? null : message, false);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof PermissionMessage && java.util.Objects.equals(message, ((PermissionMessage) other).message)
                && showSettings == ((PermissionMessage) other).showSettings;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(message) * 31 + Boolean.hashCode(showSettings);
    }

    @Override
    public String toString() {
        return "PermissionMessage(message=" + message + ", showSettings=" + showSettings + ")";
    }
}
