package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The player settings, over the app's settings store (the component's preferences DataStore): the seek interval
// (seconds) and mode, and whether speed and sleep timer are kept for books, podcasts and other items.
class PlayerPreferences(@JvmField val store: DataStore<Preferences>) {
    class Defaults(@JvmField val seekInterval: Int, @JvmField val seekMode: SeekMode)

    data class Retention(
        val primaryKeepsSpeed: Boolean, val primaryKeepsTimer: Boolean,
        val secondaryKeepsSpeed: Boolean, val secondaryKeepsTimer: Boolean,
        val tertiaryKeepsSpeed: Boolean, val tertiaryKeepsTimer: Boolean,
    )

    // Seek by the interval, or by chapter.
    enum class SeekMode { Interval, Chapter }

    val defaults: Flow<Defaults> = store.data.map {
        Defaults(it[SEEK_INTERVAL] ?: 10, it[SEEK_MODE]?.let(SeekMode::valueOf) ?: SeekMode.Interval)
    }

    val retention: Flow<Retention> = store.data.map { p -> Retention(p[KEEPS[0]] ?: false, p[KEEPS[1]] ?: false,
        p[KEEPS[2]] ?: false, p[KEEPS[3]] ?: false, p[KEEPS[4]] ?: false, p[KEEPS[5]] ?: false) }

    suspend fun setSeekInterval(seconds: Int) {
        store.edit { it[SEEK_INTERVAL] = seconds }
    }

    suspend fun setSeekMode(mode: SeekMode) {
        store.edit { it[SEEK_MODE] = mode.name }
    }

    // index: 0/1 books' speed/timer, 2/3 podcasts', 4/5 other items'.
    suspend fun setKeeps(index: Int, keeps: Boolean) {
        store.edit { it[KEEPS[index]] = keeps }
    }

    companion object {
        val SEEK_INTERVAL = intPreferencesKey("player_seek_interval")
        val SEEK_MODE = stringPreferencesKey("player_seek_mode")
        val KEEPS = listOf("book_keeps_speed", "book_keeps_timer", "podcast_keeps_speed", "podcast_keeps_timer",
            "other_keeps_speed", "other_keeps_timer").map { booleanPreferencesKey("player_$it") }
    }
}
