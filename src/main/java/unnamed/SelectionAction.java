package unnamed;

// SelectionAction: marker type of a family of UI events/states.
public interface SelectionAction {
}
