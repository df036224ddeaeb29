/*
 * Three text buttons for the player controls, each passing its click to onClick and showing a
 * localized label, with a test tag made from a fixed prefix and the item id.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import dev.halim.shelfdroid.R

// The player controls' buttons (PlayerPieces.PlayerControls): seek back, play/pause, seek forward, each keyed by the
// item's id.
object PlayerButtons {
    @Composable
    @JvmStatic
    fun RewindButton(onClick: () -> Unit, state: PlayerState?, id: String, flags: Int) {
        // With id "42" the tag reads "player_rewind_42"; the other two buttons follow the same
        // scheme, so each item's buttons carry distinct tags.
        TextButton(onClick, Modifier.testTag("player_rewind_$id")) { Text(stringResource(R.string.player_seek_back)) }
    }

    @Composable
    @JvmStatic
    fun PlayPauseButton(onClick: () -> Unit, playback: PlaybackState?, id: String, flags: Int) {
        TextButton(onClick, Modifier.testTag("player_play_pause_$id")) { Text(stringResource(R.string.player_play_pause)) }
    }

    @Composable
    @JvmStatic
    fun ForwardButton(onClick: () -> Unit, state: PlayerState?, id: String, flags: Int) {
        TextButton(onClick, Modifier.testTag("player_forward_$id")) { Text(stringResource(R.string.player_seek_forward)) }
    }
}
