/*
 * Sends one event to a callback: a() wraps the stored int value in an event object chosen by kind
 * and passes it to callback.b.
 */
package unnamed;

import kotlin.Unit;

public final class PlayerEventAction implements nf2 {
    public final byte kind;
    public final pf2 callback;
    public final int value;

    public PlayerEventAction(pf2 callback, int value, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                callback.b(new ks1(value));
                break;
            case 1:
                callback.b(new ApplyMatch(value));
                break;
            // Every kind other than 0 or 1 reaches this branch.
            default:
                callback.b(new OpenPodcastMatchReview(value));
                break;
        }
        // Returns Unit.INSTANCE for every kind.
        return Unit.INSTANCE;
    }
}
