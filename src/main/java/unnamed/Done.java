package unnamed;

import kotlin.Unit;

// Holder for the Unit value the update lambdas return.
public final class Done {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private Done() {
    }
}
