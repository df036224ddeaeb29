package unnamed;

/** Assisted view model factory 4 of 15 (SwitchingProvider index 26). */
public final class Provider26 {
    public final SwitchingProvider provider;

    public Provider26(SwitchingProvider provider) {
        this.provider = provider;
    }
}
