/*
 * Runnable that holds a ComposerRef callback for whatever thread or handler runs it; run calls the
 * callback's invoke exactly once and returns.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final ComposerRef $callback;
    public final byte $switch;

    public ActionRunnable(ComposerRef composerRef, byte b) {
        this.$switch = b;
        this.$callback = composerRef;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.$switch;
        ComposerRef composerRef = this.$callback;
        // Every branch, default included, makes the same single invoke call, so the value of
        // $switch does not change what run does.
        switch (b) {
            case 0:
                composerRef.invoke();
                return;
            case 1:
                composerRef.invoke();
                return;
            case 2:
                composerRef.invoke();
                return;
            default:
                composerRef.invoke();
                return;
        }
    }
}
