package unnamed;

/** Assisted view model factory 11 of 15 (SwitchingProvider index 33). */
public final class Provider33 {
    public final SwitchingProvider provider;

    public Provider33(SwitchingProvider provider) {
        this.provider = provider;
    }
}
