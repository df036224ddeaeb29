package unnamed;

// Marker of the view-option events (SwitchListView).
public interface ViewOption {
}
