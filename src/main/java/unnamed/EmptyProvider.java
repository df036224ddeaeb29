package unnamed;

/** The retained component's lifecycle binding (SwitchingProvider group 0, index 0); nothing reads it. */
public final class EmptyProvider {
}
