package unnamed;

// Failure: marker type of the failures that carry a message (a failed request's state).
public interface Failure extends ViewState {
}
