package unnamed;

// An event broadcast inside the app; the book detail's view model takes it as an action (its download's).
public interface AppEvent extends UiAction {
}
