package unnamed;

// An event broadcast inside the app.
public interface AppEvent {
}
