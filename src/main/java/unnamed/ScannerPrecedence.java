/*
 * One metadata source of the library scanner, pairing a source key with its enabled flag;
 * ScannerDefaults.PRECEDENCE builds its six defaults from this class.
 */
package unnamed;

// A metadata source of the library scanner, in precedence order, and whether it is used.
public final class ScannerPrecedence {
    public final String key;
    public final boolean enabled;

    public ScannerPrecedence(String key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScannerPrecedence)) {
            return false;
        }
        ScannerPrecedence other = (ScannerPrecedence) obj;
        // Both fields must match, so the same key with a different enabled flag is a different
        // value, and hashCode mixes both fields to stay consistent.
        return java.util.Objects.equals(this.key, other.key)
                && this.enabled == other.enabled;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(key, enabled);
    }

    @Override
    public String toString() {
        return "ScannerPrecedence(" + "key=" + this.key + ", " + "enabled=" + this.enabled + ")";
    }
}
