package unnamed;

/** Assisted view model factory 7 of 15 (SwitchingProvider index 29). */
public final class Provider29 {
    public final SwitchingProvider provider;

    public Provider29(SwitchingProvider provider) {
        this.provider = provider;
    }
}
