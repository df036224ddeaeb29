package unnamed;

// An action of the share editor, handled by PodcastEditViewModel.onAction.
public interface EditAction extends UiEvent {
}
