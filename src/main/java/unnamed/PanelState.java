package unnamed;

// PanelState: marker type of a family of UI events/states.
public interface PanelState {
}
