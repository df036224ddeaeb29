/*
 * An immutable theme action carrying one dark-mode flag, with value semantics: two instances are
 * equal exactly when their flags match, and hashCode agrees with that.
 */
package unnamed;

public final class SwitchDarkThemeAction implements ThemeAction {
    public final boolean isDarkMode;

    public SwitchDarkThemeAction(boolean isDarkMode) {
        this.isDarkMode = isDarkMode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof SwitchDarkThemeAction)) {
            return false;
        }
        SwitchDarkThemeAction other = (SwitchDarkThemeAction) o;
        return isDarkMode == other.isDarkMode;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isDarkMode);
    }

    @Override
    public final String toString() {
        return StringConcat.withBoolean("SwitchDarkTheme(isDarkMode=", ")", isDarkMode);
    }
}
