package unnamed;

// Why the login screen asks for the password again: the token refresh failed, or re-entry is required.
public enum TokenStatus {
    RefreshFailed,
    PasswordRequired
}
