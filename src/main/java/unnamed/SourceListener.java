package unnamed;

/**
 * Marker interface; it adds no members to Operation.
 */
public interface SourceListener extends Operation {
}
