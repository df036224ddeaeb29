package unnamed;

// Sealed navigation key of the app's destinations (see NavKeySerializers).
public interface ShelfNavKey extends androidx.navigation3.runtime.NavKey {
}
