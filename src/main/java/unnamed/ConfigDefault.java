/*
 * A single shared value with no state, and equals is not overridden, so comparison is by identity.
 */
package unnamed;

// The default configuration.
public final class ConfigDefault {
    public static final ConfigDefault INSTANCE = new ConfigDefault();

    private ConfigDefault() {
    }

    @Override
    public String toString() {
        return "ConfigDefault";
    }
}
