package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/** Holds the current {@link PlayerState}. */
public final class PlayerStateHolder {
    public final MutableStateFlow<PlayerState> state;
    // The id of the live listening session (a fresh UUID for a local one), set by start; the local session
    // syncer writes the session's row under this id.
    public volatile String userId;

    public PlayerStateHolder() {
        // The initial state is EmptyMode with empty strings, zero start and duration, and isMedia
        // true.
        state = SealedMarkers.stateOf(new PlayerState(EmptyMode.INSTANCE, "", "", "", 0.0d, 0.0d, true));
    }

    public void update(PlayerUiState u, String title) {
        String id = u.id;
        MediaDetails details = u.details;
        boolean hasLibrary = !u.libraryItems.isEmpty();
        boolean multi = u.items.size() > 1;
        PlaybackMode mode;
        // The mode comes from two flags: whether any library items exist, and whether there is
        // more than one item.
        if (hasLibrary && multi) {
            mode = MultiItemMode.INSTANCE;
        } else if (hasLibrary && !multi) {
            mode = SingleItemMode.INSTANCE;
        } else if (!hasLibrary && multi) {
            mode = EmptyMultiMode.INSTANCE;
        } else {
            mode = EmptyMode.INSTANCE;
        }
        double start;
        double duration;
        // With an id and a timeRange, the duration is end minus start. For example, 30.0 to 90.0
        // gives start 30 and duration 60. Otherwise details supplies the values and must be
        // non-null.
        if (MediaIds.isSet(id)) {
            TimeRange t = u.timeRange;
            if (t != null) {
                start = t.start;
                duration = t.end - t.start;
            } else {
                start = details.start;
                duration = details.length;
            }
        } else {
            start = details.start;
            duration = details.length;
        }
        // Retries compareAndSet until no other writer has changed the state between the read and
        // the swap.
        while (true) {
            Object old = state.getValue();
            PlayerState prev = (PlayerState) old;
            String artist = u.artist;
            boolean isMedia = MediaIds.isSet(id);
            PlaybackMode m = mode;
            PlayerState next = new PlayerState(m, title, artist, id, start, duration, isMedia);
            boolean ok = state.compareAndSet((PlayerState) old, next);
            if (ok) {
                break;
            }
        }
    }

    // The player loader hands in each book or episode it starts with the id of its listening session.
    // What plays is set as update sets it (the title shown is the state's).
    public void start(PlayerUiState book, String sessionId) {
        userId = sessionId;
        update(book, book.title);
    }

    public double getDuration() {
        return ((PlayerState) state.getValue()).duration;
    }

    public boolean isMedia() {
        return ((PlayerState) state.getValue()).isMedia;
    }

    public String getTitle() {
        return ((PlayerState) state.getValue()).title;
    }
}
