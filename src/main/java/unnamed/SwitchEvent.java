package unnamed;

// SwitchEvent: marker type of a family of UI events/states.
public interface SwitchEvent {
}
