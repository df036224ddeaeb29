package unnamed;

/** Base of the view model component: the singleton bindings its view models are built from. */
public class ModuleHolder extends ComponentHolder {
    public final AppComponent component;

    public ModuleHolder(AppComponent component) {
        this.component = component;
    }
}
