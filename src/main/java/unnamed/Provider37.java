package unnamed;

/** Assisted view model factory 15 of 15 (SwitchingProvider index 37). */
public final class Provider37 {
    public final SwitchingProvider provider;

    public Provider37(SwitchingProvider provider) {
        this.provider = provider;
    }
}
