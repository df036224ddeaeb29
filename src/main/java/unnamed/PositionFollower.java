package unnamed;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.ListIterator;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

/**
 * CoroutineTask case 10, moved out unchanged of that R8-merged class (left out): the player's position follower.
 * Given where the player stands in the item (input: the player's slots, which hold the player repository as lookup
 * and the controller as cache; argument: a PositionUpdate), it puts the controller's state there (the chapter that
 * holds the position, through the repository's changeChapter, and the position in it; or, without chapters, the
 * track) and rebuilds the player's media items from it. The player's view model sends it where a clipped chapter
 * played to its end.
 */
public final class PositionFollower extends ml6 implements dg2 {
    public final byte label;
    public Object input;
    public final Object argument;

    /**
     * The controller's state (PlayerUiState, which extends this) under the name this case gives it, PlayerState (in
     * the package, the name of the state that PlayerStateHolder holds): its track items and chapters, and its copy.
     */
    public abstract static class PlayerState {
        public final List tracks;
        public final List<PlayerChapter> chapters;

        protected PlayerState(List tracks, List<PlayerChapter> chapters) {
            this.tracks = tracks;
            this.chapters = chapters;
        }

        public static PlayerState copy(PlayerState s, Object status, Object controls, SeekControlsState seekControls,
                String title, double positionSeconds, Object currentTrack, PlayerChapter currentChapter, TimeProgress progress,
                ScaledPosition playback, List bookmarks, Object pending, int seekInterval, Object seekMode, int mask) {
            return PlayerUiState.copy((PlayerUiState) s, status, controls, seekControls, title, positionSeconds, currentTrack,
                    currentChapter, progress, playback, bookmarks, pending, seekInterval, seekMode, mask);
        }
    }

    public PositionFollower(Object input, Object argument, Continuation continuation, byte label) {
        super(2, continuation);
        this.label = label;
        this.input = input;
        this.argument = argument;
    }

    @Override
    public final Object h(Object value, Object continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.label) {
            case 10: {
                CoroutineScope scope = (CoroutineScope) value;
                ((PositionFollower) r((Continuation) continuation, scope)).t(unit);
                return unit;
            }
            default:
                throw new IllegalArgumentException("label " + this.label);
        }
    }

    @Override
    public final Continuation r(Continuation continuation, Object value) {
        Object arg = this.argument;
                return new PositionFollower((ModuleRegistry) this.input, (PlaybackEvent) arg, continuation, (byte) 10);
    }

    @Override
    public final Object t(Object obj) {
            Unit unit = Unit.INSTANCE;
            Object arg = this.argument;
            switch (this.label) {
                case 10: {
                    jj1.b0(obj);
                    ModuleRegistry registry = (ModuleRegistry) this.input;
                    PlaybackController controller = (PlaybackController) registry.cache;
                    MutableStateFlow stateFlow = controller.stateFlow;
                    PlaybackEvent event = (PlaybackEvent) arg;
                    Object expected;
                    PlayerState updated;
                    // Retry loop. The new state is rebuilt from the latest value on each pass and
                    // stored only if the flow still holds the value read at the top.
                    // applyMediaItems runs once, after a successful store.
                    do {
                        expected = stateFlow.getValue();
                        NodeChain chain = (NodeChain) registry.lookup;
                        PlayerState current = (PlayerState) controller.stateFlow.getValue();
                        // The event must be a PositionUpdate, or the cast throws.
                        long position = ((PositionUpdate) event).position;
                        PlayerStateHolder holder = (PlayerStateHolder) ((PlayerHandle) chain.elements).player;
                        current.getClass();
                        List chapters = current.chapters;
                        double time = position;
                        Chapter chapter = FormatHelpers.findLastAtOrBelow(chapters, time);
                        float progress = 0.0F;
                        if (chapter != null) {
                            // Inside a chapter, time is kept relative to the chapter start.
                            // Position 125 with a chapter starting at 100 gives offset 25.
                            double offset = time - chapter.start;
                            PlayerState changed = chain.changeChapter(current, chapters.indexOf(chapter));
                            // Truncates the offset to whole units: 25.7 becomes 25700 / 1000 = 25.
                            long elapsed = (long) (1000.0 * offset) / 1000L;
                            long total = (long) holder.getDuration();
                            float rate = total > 0L ? 0.0F / total : 0.0F;
                            // Progress stays 0 unless total is positive, which avoids dividing by
                            // zero. For example, elapsed 25 and total 100 give 0.25.
                            if (total > 0L) {
                                progress = (float) elapsed / total;
                            }
                            updated = PlayerState.copy(changed, null, null, null, null, offset, null, null,
                                    new ProgressInfo(elapsed, total, rate, progress), null, null, null, 0, null, 1040127);
                        } else {
                            List tracks = current.tracks;
                            Track track;
                            // A single track is always chosen. Otherwise the last track whose
                            // startOffset is at or below the position is picked, and
                            // wk0.w0(tracks) is the fallback when none is.
                            if (tracks.size() != 1) {
                                // Last track that starts at or before the position.
                                ListIterator iterator = tracks.listIterator(tracks.size());
                                Object candidate;
                                do {
                                    if (!iterator.hasPrevious()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.previous();
                                } while (!(((Track) candidate).startOffset <= time));
                                Track found = (Track) candidate;
                                track = found == null ? (Track) wk0.w0(tracks) : found;
                            } else {
                                track = (Track) wk0.w0(tracks);
                            }
                            // Equals position for any value below Long.MAX_VALUE / 1000.
                            long elapsed = position * 1000L / 1000L;
                            long total = (long) holder.getDuration();
                            float rate = total > 0L ? 0.0F / total : 0.0F;
                            if (total > 0L) {
                                progress = (float) elapsed / total;
                            }
                            updated = PlayerState.copy(current, null, null, null, null, time, track, null,
                                    new ProgressInfo(elapsed, total, rate, progress), null, null, null, 0, null, 1039103);
                        }
                    } while (!stateFlow.compareAndSet(expected, updated));
                    controller.applyMediaItems();
                    return unit;
                }
                default:
                    throw new IllegalArgumentException("label " + this.label);
            }
    }
}
