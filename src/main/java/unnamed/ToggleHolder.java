/*
 * Pairs an open flag with a Compose MutableState and compares them field by field.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

// ToggleHolder: UI state/event holding its fields (equal by value).
public final class ToggleHolder {
    public final boolean isOpen;
    public final MutableState toggle;

    public ToggleHolder(boolean isOpen, MutableState toggle) {
        this.isOpen = isOpen;
        this.toggle = toggle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToggleHolder)) {
            return false;
        }
        ToggleHolder o = (ToggleHolder) other;
        // isOpen is boxed for Objects.equals, which gives the same result as plain ==. The
        // MutableState is compared with whatever equals its own class has, so two holders match
        // only if that comparison holds.
        return java.util.Objects.equals(isOpen, o.isOpen) && java.util.Objects.equals(toggle, o.toggle);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(isOpen, toggle);
    }

    @Override
    public String toString() {
        return "ToggleHolder(isOpen=" + isOpen + ", toggle=" + toggle + ")";
    }
}
