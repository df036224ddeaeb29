package unnamed;

public final class SelectionHolder extends ModifierNode implements SelectionTarget {
    public Action listener;
    public Toggle selection;

    @Override
    public final void onSelectionChanged(Toggle toggle) {
        // The listener fires only on an actual change, so repeated equal toggles are ignored.
        if (!PrefKeys.areEqual(selection, toggle)) {
            selection = toggle;
            listener.invoke(toggle);
        }
    }
}
