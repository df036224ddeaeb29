package unnamed;

/** Assisted view model factory 12 of 15 (SwitchingProvider index 34). */
public final class Provider34 {
    public final SwitchingProvider provider;

    public Provider34(SwitchingProvider provider) {
        this.provider = provider;
    }
}
