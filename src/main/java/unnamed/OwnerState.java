package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;

// The items an owner keeps, and the flag raised when one is added.
public final class OwnerState {
    public final List store;
    public final MutableState flag;

    public OwnerState(List store, MutableState flag) {
        this.store = store;
        this.flag = flag;
    }
}
