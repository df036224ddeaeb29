package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// The home screen's display preferences, kept in the settings store: list or grid, and the sort field's label (read by
// SortFields.parseSortField).
data class UserPreferences(@JvmField val isListView: Boolean = true, @JvmField val sort: String = "Added At") {
    // Every value defaulted (HomeUiState's defaults pass mask 7).
    constructor(unused: Any?, mask: Int) : this()

    companion object {
        @JvmField val LIST_VIEW = booleanPreferencesKey("home_list_view")
        @JvmField val SORT = stringPreferencesKey("home_sort")

        fun read(prefs: Preferences) = UserPreferences(prefs[LIST_VIEW] ?: true, prefs[SORT] ?: "Added At")

        fun write(prefs: MutablePreferences, value: UserPreferences) {
            prefs[LIST_VIEW] = value.isListView
            prefs[SORT] = value.sort
        }
    }
}
