package unnamed;

// How the app reaches the server: over the internet or on the local network.
public enum AccessMode {
    Internet,
    LocalNetwork
}
