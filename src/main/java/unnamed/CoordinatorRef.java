package unnamed;

// Holds the library coordinator for the socket event handler; the component sets it after building it.
public final class CoordinatorRef {
    public LibraryCoordinator coordinator;
}
