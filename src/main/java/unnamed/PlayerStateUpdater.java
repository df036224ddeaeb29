/*
 * Flow collector that folds one kind of player event into PlaybackController.stateFlow; the byte
 * given at construction chooses the kind. Each branch reads the current PlayerUiState, builds a
 * changed copy, and retries with compareAndSet until no other writer has replaced the state in
 * between. emit never suspends and always returns Unit.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
// Collects player events into the controller's UI state, one branch per event source.
public final class PlayerStateUpdater implements FlowCollector {
    public final byte argument;
    public final PlaybackController viewModel;

    public PlayerStateUpdater(PlaybackController viewModel, byte byte_) {
        this.argument = byte_;
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object p1, Continuation cont) {
        byte j = this.argument;
        Unit u = Unit.INSTANCE;
        switch (j) {
            case 0:
                // Argument 0 expects a Pair of an Integer and a String, both of which go into the
                // copied state.
                kotlin.Pair packed = (kotlin.Pair) p1;
                MutableStateFlow flow = this.viewModel.stateFlow;
                while (true) {
                    Object stalePacked = flow.getValue();
                    PlayerUiState old = (PlayerUiState) stalePacked;
                    PlayerUiState updated = PlayerUiState.copy(old, null, null, null, null, 0.0, null, null, null, null, null, null, (Integer) packed.getFirst(), (String) packed.getSecond(), 262143);
                    boolean ok = flow.compareAndSet(stalePacked, updated);
                    if (ok) {
                        break;
                    }
                }
                break;
            case 1:
                PositionUpdate posUpdate = (PositionUpdate) p1;
                MutableStateFlow posFlow = this.viewModel.stateFlow;
                while (true) {
                    Object stalePos = posFlow.getValue();
                    PlayerUiState oldPos = (PlayerUiState) stalePos;
                    MediaSourceStore ch = this.viewModel.mediaSource;
                    PlayerUiState localOld = (PlayerUiState) posFlow.getValue();
                    PlayerHolder ph = (PlayerHolder) ch.elements;
                    // Position, buffer and duration are truncated to whole seconds: positionMs
                    // 90500 with duration 360.7 gives posSec 90, durSec 360 and posFrac 0.25, and
                    // bufferedMs 180000 gives bufFrac 0.5.
                    long posSec = posUpdate.positionMs / 1000L;
                    // mediaSource.elements must be a PlayerHolder whose stateHolder is a
                    // PlayerStateHolder, or these casts throw ClassCastException.
                    long durSec = (long) ((PlayerStateHolder) ph.stateHolder).getDuration();
                    long bufSec = posUpdate.bufferedMs / 1000L;
                    // A duration of zero or less sets both fractions to 0 instead of dividing by
                    // it.
                    float bufFrac = durSec > 0L ? (float) bufSec / durSec : 0.0f;
                    float posFrac = durSec > 0L ? (float) posSec / durSec : 0.0f;
                    TimeProgress prog = new TimeProgress(posSec, durSec, bufFrac, posFrac);
                    PlayerUiState updated = PlayerUiState.copy(localOld, null, null, null, null, 0.0, null, null, prog, null, null, null, 0, null, 1040383);
                    boolean ok = posFlow.compareAndSet(stalePos, updated);
                    if (ok) {
                        break;
                    }
                }
                break;
            default:
                // Any argument other than 0 or 1 treats the event as a TimeSpan and passes its
                // value, along with the current playback position, to ScaledPosition.copy.
                TimeSpan buf = (TimeSpan) p1;
                MutableStateFlow bufFlow = this.viewModel.stateFlow;
                while (true) {
                    Object staleBuf = bufFlow.getValue();
                    PlayerUiState oldBuf = (PlayerUiState) staleBuf;
                    long bufPos = buf.value;
                    ScaledPosition current = oldBuf.playback;
                    float zero = 0.0f;
                    ScaledPosition sp = ScaledPosition.copy(current, zero, bufPos, 1);
                    PlayerUiState updated = PlayerUiState.copy(oldBuf, null, null, null, null, 0.0, null, null, null, sp, null, null, 0, null, 1032191);
                    boolean ok = bufFlow.compareAndSet(staleBuf, updated);
                    if (ok) {
                        break;
                    }
                }
                break;
        }
        return u;
    }
}
