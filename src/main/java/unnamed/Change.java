package unnamed;

// A change to the login screen's state that applyChange applies before it tells the UI.
public interface Change {
    LoginState applyTo(LoginState state);
}
