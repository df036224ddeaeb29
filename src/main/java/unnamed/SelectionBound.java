package unnamed;

// A bound of a SelectableItem's selection.
public interface SelectionBound {
}
