package unnamed;

import java.util.Set;

// A set of chosen ids, as the library form's weekday chips read the simple schedule's weekdays.
public class Selection {
    public final Set<Integer> ids;

    public Selection(Set<Integer> ids) {
        this.ids = ids;
    }
}
