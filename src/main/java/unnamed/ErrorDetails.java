package unnamed;

// The details that a CodedCancellationException carries.
public interface ErrorDetails {
}
