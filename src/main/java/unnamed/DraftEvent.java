package unnamed;

// An event that changes the book match draft.
public interface DraftEvent {
}
