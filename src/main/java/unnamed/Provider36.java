package unnamed;

/** Assisted view model factory 14 of 15 (SwitchingProvider index 36). */
public final class Provider36 {
    public final SwitchingProvider provider;

    public Provider36(SwitchingProvider provider) {
        this.provider = provider;
    }
}
