package unnamed;

/** Assisted view model factory 9 of 15 (SwitchingProvider index 31). */
public final class Provider31 {
    public final SwitchingProvider provider;

    public Provider31(SwitchingProvider provider) {
        this.provider = provider;
    }
}
