package unnamed;

// OptionState: marker type of a family of UI events/states.
public interface OptionState {
}
