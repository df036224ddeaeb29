package unnamed;

// Marker of the item events that carry a changed selection or feed (SelectItem, OpenGeneratedRssFeed).
public interface ChangeTracker {
}
