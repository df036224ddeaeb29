package unnamed;

// The view model of SwitchingProvider case 0 over its CompositeSource; no screen in the tree reads more of it.
public final class ItemsLoader extends BaseViewModel {
    public final CompositeSource source;

    public ItemsLoader(CompositeSource source) {
        this.source = source;
    }
}
