package unnamed;

/** Assisted view model factory 2 of 15 (SwitchingProvider index 24). */
public final class Provider24 {
    public final SwitchingProvider provider;

    public Provider24(SwitchingProvider provider) {
        this.provider = provider;
    }

    // The item detail's view model (keyed by ItemDetailViewModel's name in the assisted map).
    public ItemDetailViewModel create(ScreenArgs args) {
        return new ItemDetailViewModel(provider.component, args);
    }
}
