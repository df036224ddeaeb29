package unnamed;

// The player repository as the controller sees it: elements is the PlayerHolder with the player's state holder.
public final class MediaSourceStore {
    public final Object elements;

    public MediaSourceStore(Object elements) {
        this.elements = elements;
    }
}
