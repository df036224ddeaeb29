package unnamed;

// RedirectAction: marker type of a family of UI events/states.
public interface RedirectAction {
}
