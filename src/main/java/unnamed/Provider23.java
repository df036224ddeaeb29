package unnamed;

/** Assisted view model factory 1 of 15 (SwitchingProvider index 23). */
public final class Provider23 {
    public final SwitchingProvider provider;

    public Provider23(SwitchingProvider provider) {
        this.provider = provider;
    }
}
