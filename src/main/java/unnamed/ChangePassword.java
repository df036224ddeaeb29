/*
 * Serializable singleton navigation key. Every ChangePassword instance equals every other, and the
 * hash is fixed to the name string's hash, so it stays stable.
 */
package unnamed;

import kotlinx.serialization.Serializable;

// Navigation key of the ChangePassword screen (no arguments).
@Serializable
public final class ChangePassword implements ShelfNavKey {
    public static final ChangePassword INSTANCE = new ChangePassword();

    private ChangePassword() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChangePassword;
    }

    @Override
    public int hashCode() {
        return "ChangePassword".hashCode();
    }

    @Override
    public String toString() {
        return "ChangePassword";
    }
}
