package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Names the table whose queries a clear-all statement changed, for notifyQueries.
public final class ChangeCallback implements Action {
    public final byte kind;

    public ChangeCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object emit) {
        ((Function1) emit).invoke("PodcastEntity");
        return Unit.INSTANCE;
    }
}
