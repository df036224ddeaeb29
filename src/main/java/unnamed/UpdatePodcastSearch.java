package unnamed;

/** Edit event: the podcast search fields change by transform. */
public final class UpdatePodcastSearch implements UiEvent {
    public final pf2 transform;

    public UpdatePodcastSearch(pf2 transform) {
        this.transform = transform;
    }
}
