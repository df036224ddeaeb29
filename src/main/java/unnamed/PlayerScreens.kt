package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation3.runtime.NavBackStack
import dev.halim.shelfdroid.R
import kotlinx.coroutines.launch

// Playback: the play buttons, the player's bar under every screen, the player and its sheets.
object PlayerScreens {
    // Whether the key is one of these screens'.
    fun shows(key: ShelfNavKey): Boolean = false

    @Composable
    fun screen(key: ShelfNavKey, backStack: NavBackStack<ShelfNavKey>) {
    }

    // The play button of a book (episodeId null) or an episode.
    @Composable
    fun playButton(itemId: String, episodeId: String?) {
        val model: PlayerViewModel = viewModel()
        Button(onClick = { model.play(itemId, episodeId) }) { Text(stringResource(R.string.player_play)) }
    }

    // The player's settings, on the playback and player settings screens.
    @Composable
    fun playerSettings() {
        val model: PlayerViewModel = viewModel()
        val preferences = model.preferences
        val scope = rememberCoroutineScope()
        val defaults by preferences.defaults.collectAsState(null)
        val retention by preferences.retention.collectAsState(null)
        val loaded = defaults ?: return
        val keeps = retention ?: return
        Column(Modifier.padding(16.dp)) {
            var interval by remember(loaded.seekInterval) { mutableStateOf(loaded.seekInterval.toString()) }
            OutlinedTextField(interval, { text ->
                interval = text
                text.toIntOrNull()?.takeIf { it > 0 }?.let { scope.launch { preferences.setSeekInterval(it) } }
            }, label = { Text(stringResource(R.string.player_seek_interval)) })
            settingSwitch(stringResource(R.string.player_seek_by_chapter), loaded.seekMode == PlayerPreferences.SeekMode.Chapter) {
                scope.launch { preferences.setSeekMode(if (it) PlayerPreferences.SeekMode.Chapter else PlayerPreferences.SeekMode.Interval) }
            }
            val values = listOf(keeps.primaryKeepsSpeed, keeps.primaryKeepsTimer, keeps.secondaryKeepsSpeed,
                keeps.secondaryKeepsTimer, keeps.tertiaryKeepsSpeed, keeps.tertiaryKeepsTimer)
            val labels = listOf(R.string.player_keeps_book_speed, R.string.player_keeps_book_timer, R.string.player_keeps_podcast_speed,
                R.string.player_keeps_podcast_timer, R.string.player_keeps_other_speed, R.string.player_keeps_other_timer)
            labels.forEachIndexed { i, label ->
                settingSwitch(stringResource(label), values[i]) { scope.launch { preferences.setKeeps(i, it) } }
            }
        }
    }

    @Composable
    private fun settingSwitch(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        Row(Modifier.padding(vertical = 4.dp)) {
            Text(label, Modifier.weight(1f).padding(top = 12.dp))
            Switch(checked, onChange, Modifier.testTag(label))
        }
    }

    // Under every signed-in screen: the mini player while something plays; it opens the player, shown full screen.
    @Composable
    fun bar(backStack: NavBackStack<ShelfNavKey>) {
        val model: PlayerViewModel = viewModel()
        val book by model.book.collectAsState()
        val expanded by model.expanded.collectAsState()
        val playing = book ?: return
        if (expanded) {
            BackHandler { model.expanded.value = false }
            PlayerComposables.playerScreen(model, playing)
        } else {
            PlayerComposables.miniPlayer(model, playing)
        }
    }
}

// The player's pieces: the mini player and the player screen in their plainest form, each action through the
// player's view model.
object PlayerComposables {
    // The tree's mini player (PlayerPieces.MiniPlayer): its click and upward swipe open the player screen, a downward
    // swipe closes playback; rewind, play/pause and forward act on the player.
    @Composable
    fun miniPlayer(model: PlayerViewModel, book: BookState) {
        val ui by model.controller.stateFlow.collectAsState()
        val state = ui as PlayerUiState
        PlayerPieces.MiniPlayer(book.itemId ?: "", state.author ?: "", state.title ?: "", state.coverUrl ?: "", state.progress?.fraction ?: 0f,
            null, null, { model.seekBy(false) }, { model.seekBy(true) }, { model.toggle() }, { _: Any? -> model.expanded.value = true },
            { model.expanded.value = true }, { model.closeAsync() }, currentComposer, 0)
    }

    private fun positionText(state: PlayerUiState): String {
        val progress = state.progress
        val duration = state.timeRange?.let { it.end - it.start } ?: 0.0
        return DurationFormat.format((progress?.position ?: 0L).toDouble(), false) + " / " + DurationFormat.format(duration, false)
    }

    @Composable
    fun playerScreen(model: PlayerViewModel, book: BookState) {
        val ui by model.controller.stateFlow.collectAsState()
        val state = ui as PlayerUiState
        val timer by (model.controller.playlistStore.lookup as kotlinx.coroutines.flow.StateFlow<*>).collectAsState()
        var sheet by remember { mutableStateOf<Int?>(null) }
        Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
            TextButton(onClick = { model.expanded.value = false }) { Text(stringResource(R.string.player_hide)) }
            PlayerPieces.PlayerInfo(0, currentComposer, Modifier, state.author ?: "", state.title ?: "")
            book.currentChapter?.let { Text(it.title) }
            Text(positionText(state))
            Slider(state.progress?.fraction ?: 0f, { model.seekFraction(it) }, Modifier.testTag("Seek"))
            Row {
                PlayerPieces.PlayerControls(null, null, { model.seekBy(false) }, { model.seekBy(true) }, { model.toggle() },
                    book.itemId ?: "", currentComposer, 0)
            }
            Row {
                TextButton(onClick = { model.previousChapter() }) { Text(stringResource(R.string.player_previous_chapter)) }
                TextButton(onClick = { model.nextChapter() }) { Text(stringResource(R.string.player_next_chapter)) }
            }
            Row {
                TextButton(onClick = { sheet = if (sheet == 0) null else 0 }) { Text(stringResource(R.string.player_chapters)) }
                TextButton(onClick = { sheet = if (sheet == 1) null else 1 }) { Text(stringResource(R.string.player_speed) + " " + state.playback.speed + "x") }
                TextButton(onClick = { sheet = if (sheet == 2) null else 2 }) { Text(stringResource(R.string.player_sleep_timer)) }
                TextButton(onClick = { sheet = if (sheet == 3) null else 3 }) { Text(stringResource(R.string.player_bookmarks)) }
            }
            when (sheet) {
                0 -> book.chapters.forEachIndexed { i, chapter ->
                    TextButton(onClick = { model.selectChapter(i) }) { Text("${chapter.startText} ${chapter.title}") }
                }
                1 -> Row {
                    listOf(0.75f, 1.0f, 1.25f, 1.5f, 2.0f).forEach { speed ->
                        TextButton(onClick = { model.speed(speed) }) { Text("${speed}x") }
                    }
                }
                2 -> Column {
                    val left = (timer as? TimeSpan)?.value ?: 0L
                    if (left > 0L) Text(DurationFormat.format(left / 1000.0, false))
                    Row {
                        listOf(5, 15, 30, 60).forEach { minutes ->
                            TextButton(onClick = { model.sleepTimer(minutes * 60_000L) }) { Text("$minutes min") }
                        }
                        TextButton(onClick = { model.sleepTimer(0L) }) { Text(stringResource(R.string.player_timer_off)) }
                    }
                }
                3 -> Column {
                    TextButton(onClick = { model.addBookmark() }) { Text(stringResource(R.string.player_add_bookmark)) }
                    var title by remember { mutableStateOf("") }
                    OutlinedTextField(title, { title = it }, label = { Text(stringResource(R.string.player_bookmark_title)) })
                    book.bookmarks.forEach { bookmark ->
                        Text("${bookmark.timeText} ${bookmark.title}")
                        Row {
                            TextButton(onClick = { if (title.isNotBlank()) model.renameBookmark(bookmark, title.trim()) }) {
                                Text(stringResource(R.string.player_rename_bookmark))
                            }
                            TextButton(onClick = { model.removeBookmark(bookmark) }) { Text(stringResource(R.string.player_delete_bookmark)) }
                        }
                    }
                }
            }
            TextButton(onClick = { model.closeAsync() }) { Text(stringResource(R.string.player_close)) }
        }
    }
}
