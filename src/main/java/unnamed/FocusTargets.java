package unnamed;

// FocusRequester.createRefs' factory: the login form makes its three FocusRequesters from it.
public final class FocusTargets {
    public static final FocusTargets instance = new FocusTargets();

    private FocusTargets() {
    }
}
