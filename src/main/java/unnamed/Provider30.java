package unnamed;

/** Assisted view model factory 8 of 15 (SwitchingProvider index 30). */
public final class Provider30 {
    public final SwitchingProvider provider;

    public Provider30(SwitchingProvider provider) {
        this.provider = provider;
    }
}
