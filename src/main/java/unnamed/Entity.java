package unnamed;

// A navigation key that names one entity by its id.
public interface Entity extends ShelfNavKey {
}
