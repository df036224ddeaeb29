package unnamed;

// Destination: a navigation key (EditItem).
public interface Destination extends ShelfNavKey {
}
