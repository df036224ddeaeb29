package unnamed;

/**
 * Assisted view model factory 1 of 15 (SwitchingProvider index 23): the login screen's view model, over the
 * app's one sign-in repository (AppComponent.connectionRepository). Which of the 15 is the login one no caller
 * shows (their map keys are another build's class names); this one is keyed by ConnectionViewModel's name.
 */
public final class Provider23 implements ConnectionViewModelFactory {
    public final SwitchingProvider provider;

    public Provider23(SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public ConnectionViewModel create(ConnectionArgs args) {
        ConnectionRepository repository = provider.component.connectionRepository();
        return new ConnectionViewModel(repository, repository.settings, repository.session, args);
    }
}
