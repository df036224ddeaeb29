/*
 * An event carrying one boolean switch value, with equality, hashing and text based only on that
 * value.
 */
package unnamed;

public final class SwitchAutoSelectFinished implements SwitchEvent {
    public final boolean enabled;

    public SwitchAutoSelectFinished(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SwitchAutoSelectFinished)) {
            return false;
        } else {
            // Two events are equal exactly when their enabled values match.
            return this.enabled == ((SwitchAutoSelectFinished) other).enabled;
        }
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return StringConcat.concatBoolean("SwitchAutoSelectFinished(enabled=", ")", this.enabled);
    }
}
