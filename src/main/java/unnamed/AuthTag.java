package unnamed;

/** Request tag for sign-in calls that go to a full URL of their own, without the stored token. */
public final class AuthTag {
    public static final AuthTag INSTANCE = new AuthTag();

    private AuthTag() {
    }
}
