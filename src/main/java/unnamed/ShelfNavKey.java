package unnamed;

// Sealed navigation key of the app's destinations (see NavKeySerializers).
public interface ShelfNavKey {
}
