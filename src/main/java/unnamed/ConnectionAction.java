package unnamed;

// ConnectionAction: marker type of a family of UI events/states.
public interface ConnectionAction {
}
