package unnamed;

import kotlin.Pair;

/**
 * The playback tracker's progress syncer (SwitchingProvider2 id 33, its only caller): the server API, the
 * player state and the local session/progress queries (sessionPair) that the sync writes through.
 */
public final class ProgressSyncer {
    public final ServerApi serverApi;
    public final FormatHelpers formatHelpers;
    public final Pair sessionPair;
    public final PlayerStateHolder playerStateHolder;

    public ProgressSyncer(ServerApi serverApi, FormatHelpers formatHelpers, Pair sessionPair, PlayerStateHolder playerStateHolder) {
        this.serverApi = serverApi;
        this.formatHelpers = formatHelpers;
        this.sessionPair = sessionPair;
        this.playerStateHolder = playerStateHolder;
    }
}
