package unnamed;

import java.util.concurrent.Executor;

/** Runs callbacks at once on the calling thread. */
public final class CallbackExecutor implements Executor {
    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
