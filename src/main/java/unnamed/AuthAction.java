package unnamed;

// An action of the authentication settings screen (e.g. UpdateAuthHeader).
public interface AuthAction {
}
