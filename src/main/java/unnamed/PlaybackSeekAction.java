/*
 * Result callback that seeks the player once a result arrives. Action 0 treats position as an item
 * index; any other action passes it on as a seek position. Each branch calls verifyThread before
 * touching the delegate.
 */
package unnamed;

public final class PlaybackSeekAction implements ResultListener {
    public final long position;

    public final PlayerHost player;

    public final byte action;

    public PlaybackSeekAction(PlayerHost player, long position, byte action) {
        this.action = (byte)action;
        this.player = player;
        this.position = position;
    }

    @Override
    public final void onResult(ExecutionContext context) {
        switch(this.action) {
            case 0: {
                PlayerCore core = this.player.downloads;
                core.verifyThread();
                // The long is narrowed to int, so values outside the int range lose their high
                // bits.
                core.delegate.seekToIndex((int)this.position);
                return;
            }
            default: {
                PlayerCore core = this.player.downloads;
                core.verifyThread();
                core.delegate.seekToPosition(this.position);
                return;
            }
        }
    }

}
