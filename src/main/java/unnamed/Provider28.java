package unnamed;

/** Assisted view model factory 6 of 15 (SwitchingProvider index 28). */
public final class Provider28 {
    public final SwitchingProvider provider;

    public Provider28(SwitchingProvider provider) {
        this.provider = provider;
    }
}
