package unnamed;

import kotlin.KotlinNothingValueException;

// The error a collect that never returns (a StateFlow's) throws if it does return.
public final class FlowErrors {
    private FlowErrors() {
    }

    public static void collectReturned() {
        throw new KotlinNothingValueException();
    }
}
