package unnamed;

// State of a state queue; every queue starts INITIAL.
public enum QueueState {
    INITIAL
}
