package unnamed;

// An event of the item edit screen, handled by the edit view model.
public interface UiEvent {
}
