package unnamed;

// UiAction: marker type of a family of UI events/states; the item editor takes them as its events.
public interface UiAction extends UiEvent {
}
