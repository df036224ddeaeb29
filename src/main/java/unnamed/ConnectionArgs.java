package unnamed;

// What the login screen is opened with: sign-up mode and the credentials it carries.
public final class ConnectionArgs {
    public final boolean signUp;
    public final SignUpRequest signUpRequest;

    public ConnectionArgs(boolean signUp, SignUpRequest signUpRequest) {
        this.signUp = signUp;
        this.signUpRequest = signUpRequest;
    }
}
