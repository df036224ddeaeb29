package unnamed;

/** Assisted view model factory 3 of 15 (SwitchingProvider index 25). */
public final class Provider25 {
    public final SwitchingProvider provider;

    public Provider25(SwitchingProvider provider) {
        this.provider = provider;
    }
}
