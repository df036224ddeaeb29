package unnamed;

/** Assisted view model factory 13 of 15 (SwitchingProvider index 35). */
public final class Provider35 {
    public final SwitchingProvider provider;

    public Provider35(SwitchingProvider provider) {
        this.provider = provider;
    }
}
