package unnamed;

// ActionContext: marker type of a family of UI events/states.
public interface ActionContext {
}
