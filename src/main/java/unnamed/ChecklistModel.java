/*
 * Holds a checklist's items in display order and gives the model value equality based on that list
 * alone.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

// A checklist: its items (ChecklistItem) in display order.
public final class ChecklistModel {
    public final List items;

    public ChecklistModel(List items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        // List equality compares elements in order, and ChecklistItem has no equals of its own, so
        // two models match only when they hold the same item objects, or both hold null.
        return this == other || other instanceof ChecklistModel && Objects.equals(items, ((ChecklistModel) other).items);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(items);
    }
}
