package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

// The display flags in the settings store: dark theme and dynamic colour (the root content's theme), and two more
// flags whose readers are not in the tree.
data class DisplaySettings(
    @JvmField val darkMode: Boolean,
    @JvmField val dynamicTheme: Boolean,
    @JvmField val flag3: Boolean,
    @JvmField val flag4: Boolean,
) {
    companion object {
        @JvmField val DARK_MODE = booleanPreferencesKey("dark_mode")
        @JvmField val DYNAMIC_THEME = booleanPreferencesKey("dynamic_theme")
        @JvmField val FLAG3 = booleanPreferencesKey("display_flag3")
        @JvmField val FLAG4 = booleanPreferencesKey("display_flag4")

        // Unset flags read as the root content's first values: dark theme on, dynamic colour off.
        fun read(prefs: Preferences) =
            DisplaySettings(prefs[DARK_MODE] ?: true, prefs[DYNAMIC_THEME] ?: false, prefs[FLAG3] ?: false, prefs[FLAG4] ?: false)

        fun write(prefs: MutablePreferences, value: DisplaySettings) {
            prefs[DARK_MODE] = value.darkMode
            prefs[DYNAMIC_THEME] = value.dynamicTheme
            prefs[FLAG3] = value.flag3
            prefs[FLAG4] = value.flag4
        }

        @JvmStatic
        fun copyOf(settings: DisplaySettings, darkMode: Boolean, dynamicTheme: Boolean, flag3: Boolean, flag4: Boolean, mask: Int) =
            DisplaySettings(
                if (mask and 1 != 0) settings.darkMode else darkMode,
                if (mask and 2 != 0) settings.dynamicTheme else dynamicTheme,
                if (mask and 4 != 0) settings.flag3 else flag3,
                if (mask and 8 != 0) settings.flag4 else flag4,
            )
    }
}
