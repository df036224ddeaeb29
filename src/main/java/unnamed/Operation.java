package unnamed;

// Operation: marker type of the operations that CountedItem and SourceListener extend.
public interface Operation {
}
