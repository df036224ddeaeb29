package unnamed;

// EditUserState: marker type of a family of UI events/states.
public interface EditUserState {
}
