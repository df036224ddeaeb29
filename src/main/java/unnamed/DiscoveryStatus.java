package unnamed;

// What the login screen could not confirm about the server; each has its own message.
public enum DiscoveryStatus {
    MethodsUnconfirmed, MethodsUnconfirmedTryLocalNetwork, LocalUnavailable
}
