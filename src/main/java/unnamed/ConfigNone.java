/*
 * A single shared value with no state, and equals is not overridden, so comparison is by identity.
 */
package unnamed;

// No configuration set.
public final class ConfigNone {
    public static final ConfigNone INSTANCE = new ConfigNone();

    private ConfigNone() {
    }

    @Override
    public String toString() {
        return "ConfigNone";
    }
}
