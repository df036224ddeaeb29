package unnamed;

/** Assisted view model factory 5 of 15 (SwitchingProvider index 27). */
public final class Provider27 {
    public final SwitchingProvider provider;

    public Provider27(SwitchingProvider provider) {
        this.provider = provider;
    }
}
