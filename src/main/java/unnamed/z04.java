package unnamed;

/**
 * Another build's short name of CompositeValue (the R8-merged class that SwitchingProvider2 id 33 builds from a
 * context): the network monitor that NetworkCapabilitiesCallback hands the default network's capabilities to.
 */
public abstract class z04 {
    // null when a network becomes available or is lost; its capabilities when they change.
    public abstract void N(Object capabilities);
}
