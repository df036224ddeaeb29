package unnamed;

// LoginMethodState: marker type of a family of UI events/states.
public interface LoginMethodState {
}
