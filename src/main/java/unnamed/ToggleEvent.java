package unnamed;

// A switch of the toggle screen changed.
public interface ToggleEvent {
}
