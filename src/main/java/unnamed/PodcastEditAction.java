package unnamed;

// PodcastEditAction: marker type of a family of UI events/states.
public interface PodcastEditAction {
}
