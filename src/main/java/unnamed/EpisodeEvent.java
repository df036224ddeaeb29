package unnamed;

// EpisodeEvent: marker type of a family of UI events/states.
public interface EpisodeEvent {
}
