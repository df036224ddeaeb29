package unnamed;

import kotlin.Pair;

/**
 * The playback tracker's progress syncer (SwitchingProvider2 id 33, its only caller): the server API, the
 * player state and the local session/progress queries (sessionPair) that the sync writes through.
 * formatHelpers is the FormatHelpers (kind 1) the component passes, held as Object so this builds without it.
 */
public final class ProgressSyncer {
    public final ServerApi serverApi;
    public final Object formatHelpers;
    public final Pair sessionPair;
    public final PlayerStateHolder playerStateHolder;

    public ProgressSyncer(ServerApi serverApi, Object formatHelpers, Pair sessionPair, PlayerStateHolder playerStateHolder) {
        this.serverApi = serverApi;
        this.formatHelpers = formatHelpers;
        this.sessionPair = sessionPair;
        this.playerStateHolder = playerStateHolder;
    }
}
