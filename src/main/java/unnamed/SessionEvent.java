package unnamed;

// An event of the server connection form.
public interface SessionEvent {
}
