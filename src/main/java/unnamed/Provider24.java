package unnamed;

/** Assisted view model factory 2 of 15 (SwitchingProvider index 24). */
public final class Provider24 {
    public final SwitchingProvider provider;

    public Provider24(SwitchingProvider provider) {
        this.provider = provider;
    }
}
