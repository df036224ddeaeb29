package unnamed;

// Failure: marker type of the failures that carry a message.
public interface Failure {
}
