/*
 * Single-flag ViewOption saying whether the list view is chosen; equality and hash follow that one
 * flag.
 */
package unnamed;

public final class SwitchListView implements ViewOption {
    public final boolean isListView;

    public SwitchListView(boolean isListView) {
        this.isListView = isListView;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null or any other ViewOption type compares unequal.
        return (other instanceof SwitchListView) && this.isListView == ((SwitchListView) other).isListView;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isListView);
    }

    @Override
    public final String toString() {
        return ObjectUtils.concatWithBool("SwitchListView(isListView=", ")", this.isListView);
    }
}
