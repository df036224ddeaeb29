package unnamed;

// A sign-in method that the server offers.
public enum LoginMethod {
    Local,
    OpenId
}
