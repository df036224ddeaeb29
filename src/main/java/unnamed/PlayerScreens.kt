/*
 * Compose UI for playback: a play button, the player settings, and the bar that shows either the
 * mini player or the full player screen while something plays. Each composable gets a
 * PlayerViewModel through viewModel() and reads the controller's state flow, cast to
 * PlayerUiState. Taps go to the model, as handle(action), play, seekBy or closeAsync. Settings
 * write to PlayerPreferences from a coroutine scope remembered by the composition. On the player
 * screen, the sheet shown below the controls is picked by the state's status.
 */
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

    // The play button of a book (episodeId null) or an episode: the player actions' BookSelected or EpisodeSelected.
    @Composable
    fun playButton(itemId: String, episodeId: String?) {
        val model: PlayerViewModel = viewModel()
        // play runs in the model's scope; it closes whatever was playing, connects the media
        // controller, and sends BookSelected when episodeId is null or EpisodeSelected otherwise.
        Button(onClick = { model.play(itemId, episodeId) }) { Text(stringResource(R.string.player_play)) }
    }

    // The player's settings, on the playback and player settings screens.
    @Composable
    fun playerSettings() {
        val model: PlayerViewModel = viewModel()
        val preferences = model.preferences
        val scope = rememberCoroutineScope()
        // Both flows start as null until the store emits, so the early returns below draw nothing
        // until both values have arrived.
        val defaults by preferences.defaults.collectAsState(null)
        val retention by preferences.retention.collectAsState(null)
        val loaded = defaults ?: return
        val keeps = retention ?: return
        Column(Modifier.padding(16.dp)) {
            // Keyed on the stored interval, so the field resets when the stored value changes,
            // while unsaved edits such as "" or "1a" stay local.
            var interval by remember(loaded.seekInterval) { mutableStateOf(loaded.seekInterval.toString()) }
            OutlinedTextField(interval, { text ->
                interval = text
                // Only positive integers are stored: "30" saves 30, while "0", "-5" or "abc"
                // change the text but not the setting.
                text.toIntOrNull()?.takeIf { it > 0 }?.let { scope.launch { preferences.setSeekInterval(it) } }
            }, label = { Text(stringResource(R.string.player_seek_interval)) })
            // On means chapter seeking and off means interval seeking; the switch shows on only
            // for SeekMode.Chapter.
            settingSwitch(stringResource(R.string.player_seek_by_chapter), loaded.seekMode == PlayerPreferences.SeekMode.Chapter) {
                scope.launch { preferences.setSeekMode(if (it) PlayerPreferences.SeekMode.Chapter else PlayerPreferences.SeekMode.Interval) }
            }
            // values and labels are parallel lists, and each index i is also the key passed to
            // setKeeps, so reordering one list means reordering both and the preference indexes.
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
            // The switch's test tag is its label text.
            Switch(checked, onChange, Modifier.testTag(label))
        }
    }

    // Under every signed-in screen: the mini player while something plays; it opens the player, shown full screen.
    @Composable
    fun bar(backStack: NavBackStack<ShelfNavKey>) {
        val model: PlayerViewModel = viewModel()
        val ui by model.controller.stateFlow.collectAsState()
        val expanded by model.expanded.collectAsState()
        // The controller's flow is untyped here; the cast assumes it only ever holds
        // PlayerUiState.
        val state = ui as PlayerUiState
        // No media id set means nothing plays, so the bar takes no space.
        if (!MediaIds.isSet(state.mediaId)) return
        if (expanded) {
            // The back handler exists only while expanded, so back collapses the player instead of
            // popping the back stack.
            BackHandler { model.expanded.value = false }
            PlayerComposables.playerScreen(model, state)
        } else {
            PlayerComposables.miniPlayer(model, state)
        }
    }
}

// The player's pieces: the mini player and the player screen in their plainest form over the player's state, each
// action through the player actions (PlayerViewModel.handle: PlayerActionSlots.handlePlayer).
object PlayerComposables {
    // The tree's mini player (PlayerPieces.MiniPlayer): its click and upward swipe open the player screen, a downward
    // swipe closes playback; rewind and forward seek by the interval, play/pause toggles.
    @Composable
    fun miniPlayer(model: PlayerViewModel, state: PlayerUiState) {
        // Missing author, title, cover or progress become "" or 0f. Both the click and the upward
        // swipe set expanded, and the downward swipe closes playback through closeAsync. The
        // arguments are positional, so their order must match MiniPlayer's parameters.
        PlayerPieces.MiniPlayer(state.mediaId ?: "", state.author ?: "", state.title ?: "", state.coverUrl ?: "", state.progress?.fraction ?: 0f,
            null, null, { model.seekBy(false) }, { model.seekBy(true) }, { model.handle(TogglePlayback) }, { _: Any? -> model.expanded.value = true },
            { model.expanded.value = true }, { model.closeAsync() }, currentComposer, 0)
    }

    // The position in the current chapter (or the item) and its length.
    private fun positionText(state: PlayerUiState): String {
        // Without progress both sides read zero, so the text is "0 / 0" in DurationFormat's form.
        val progress = state.progress
        return DurationFormat.format((progress?.position ?: 0L).toDouble(), false) + " / " +
            DurationFormat.format((progress?.duration ?: 0L).toDouble(), false)
    }

    @Composable
    fun playerScreen(model: PlayerViewModel, state: PlayerUiState) {
        // The sleep timer's remaining time comes from the playlist store's lookup, read as a
        // StateFlow and used only by the timer sheet.
        val timer by (model.controller.playlistStore.lookup as kotlinx.coroutines.flow.StateFlow<*>).collectAsState()
        Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState())) {
            TextButton(onClick = { model.expanded.value = false }) { Text(stringResource(R.string.player_hide)) }
            PlayerPieces.PlayerInfo(0, currentComposer, Modifier, state.author ?: "", state.title ?: "")
            Text(positionText(state))
            // The slider works in 0..1, and SeekFraction carries that fraction, not a time.
            Slider(state.progress?.fraction ?: 0f, { model.handle(SeekFraction(it)) }, Modifier.testTag("Seek"))
            Row {
                PlayerPieces.PlayerControls(null, null, { model.seekBy(false) }, { model.seekBy(true) }, { model.handle(TogglePlayback) },
                    state.mediaId ?: "", currentComposer, 0)
            }
            Row {
                TextButton(onClick = { model.handle(PreviousAction) }) { Text(stringResource(R.string.player_previous_chapter)) }
                TextButton(onClick = { model.handle(NextAction) }) { Text(stringResource(R.string.player_next_chapter)) }
            }
            Row {
                TextButton(onClick = { model.handle(ShowChapters) }) { Text(stringResource(R.string.player_chapters)) }
                TextButton(onClick = { model.handle(ShowSpeed) }) { Text(stringResource(R.string.player_speed) + " " + state.playback.speed + "x") }
                TextButton(onClick = { model.handle(ShowTimer) }) { Text(stringResource(R.string.player_sleep_timer)) }
                TextButton(onClick = { model.handle(ShowBookmarks) }) { Text(stringResource(R.string.player_bookmarks)) }
            }
            // the sheet that the state's status names
            when (val sheet = state.status) {
                // A chapter's index in state.chapters is what SelectEntry sends, so the list order
                // must match the state's.
                ChaptersSheet -> state.chapters.forEachIndexed { i, chapter ->
                    TextButton(onClick = { model.handle(SelectEntry(i)) }) {
                        Text(chapter.startText + " ")
                        Text(chapter.title)
                    }
                }
                SpeedSheet -> Row {
                    // Fixed speed choices; the speed button above shows the current one, as in
                    // "Speed 1.25x".
                    listOf(0.75f, 1.0f, 1.25f, 1.5f, 2.0f).forEach { speed ->
                        TextButton(onClick = { model.handle(SpeedChange(speed)) }) { Text("${speed}x") }
                    }
                }
                TimerSheet -> Column {
                    // The remaining time is taken as milliseconds and converted to seconds for
                    // formatting: 90000 shows as 90 seconds. Zero, or a value that is not a
                    // TimeSpan, hides the line.
                    val left = (timer as? TimeSpan)?.value ?: 0L
                    if (left > 0L) Text(DurationFormat.format(left / 1000.0, false))
                    Row {
                        listOf(5, 15, 30, 60).forEach { minutes ->
                            TextButton(onClick = { model.handle(SleepTimer(minutes * 60_000L)) }) { Text("$minutes min") }
                        }
                        // SleepTimer(0L) is the off choice.
                        TextButton(onClick = { model.handle(SleepTimer(0L)) }) { Text(stringResource(R.string.player_timer_off)) }
                    }
                }
                is BookmarksSheet -> Column {
                    // Remembered without a key, so the typed title survives recomposition; the
                    // same text feeds both the new bookmark's save and every rename button.
                    var title by remember { mutableStateOf("") }
                    TextButton(onClick = { model.handle(BookmarkAction) }) { Text(stringResource(R.string.player_add_bookmark)) }
                    // the bookmark being made: its time and title, saved with the title typed (or its own)
                    (state.pending as? BookmarkDraft)?.let { draft ->
                        Text(draft.label)
                        // A blank or all-space title falls back to the draft's own label; the null
                        // first argument marks a new bookmark rather than a rename.
                        TextButton(onClick = { model.handle(BookmarkSave(null, title.trim().ifEmpty { draft.label })) }) {
                            Text(stringResource(R.string.player_save_bookmark))
                        }
                    }
                    OutlinedTextField(title, { title = it }, label = { Text(stringResource(R.string.player_bookmark_title)) })
                    state.bookmarks.forEach { bookmark ->
                        Text("${bookmark.timeText} ${bookmark.title}")
                        Row {
                            // A rename with a blank title is ignored, so a bookmark can't be
                            // renamed to nothing.
                            TextButton(onClick = { if (title.isNotBlank()) model.handle(BookmarkSave(bookmark, title.trim())) }) {
                                Text(stringResource(R.string.player_rename_bookmark))
                            }
                            TextButton(onClick = { model.handle(RemoveAction(bookmark)) }) { Text(stringResource(R.string.player_delete_bookmark)) }
                        }
                    }
                }
                else -> (sheet as? ErrorValue)?.let { Text(stringResource(R.string.player_error)) }
            }
            // Close stops playback and resets the state through the model; the bar then hides
            // because no media id is set.
            TextButton(onClick = { model.closeAsync() }) { Text(stringResource(R.string.player_close)) }
        }
    }
}
