package unnamed;

// UiAction: marker type of a family of UI events/states.
public interface UiAction {
}
