package unnamed;

/** Assisted view model factory 10 of 15 (SwitchingProvider index 32). */
public final class Provider32 {
    public final SwitchingProvider provider;

    public Provider32(SwitchingProvider provider) {
        this.provider = provider;
    }
}
