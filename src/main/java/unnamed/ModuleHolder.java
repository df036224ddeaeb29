package unnamed;

/** Base of the view model component: the singleton bindings its view models are built from. */
public class ModuleHolder extends ComponentHolder {
    public final AppComponent component;

    public ModuleHolder(AppComponent component) {
        this.component = component;
    }

    // The module's own repository bundle (kind 0), built anew for each view model that takes one.
    public RepositoryBundle repositoryBundle() {
        return new RepositoryBundle();
    }

    // The player repository, built anew for the view model of SwitchingProvider index 20.
    public PlayerRepository playerRepository() {
        return new PlayerRepository();
    }
}
