package unnamed;

// StepState: marker type of a family of UI events/states.
public interface StepState {
}
