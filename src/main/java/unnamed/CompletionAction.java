package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Completion handler of the sheet's hide job: once hidden, runs the dismiss callback.
public final class CompletionAction implements Function1<Throwable, Unit> {
    public final ComposerRef onDismiss;
    public final byte kind;

    public CompletionAction(ComposerRef onDismiss, byte kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
