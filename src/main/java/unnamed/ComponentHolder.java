package unnamed;

/** Base of the components that SwitchingProvider builds for (ServiceHolder, ModuleHolder). */
public abstract class ComponentHolder {
}
