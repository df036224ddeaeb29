package unnamed;

// The server's login methods are still being fetched.
public final class MethodsLoading implements LoginMethodState {
    public static final MethodsLoading INSTANCE = new MethodsLoading();

    private MethodsLoading() {
    }
}
