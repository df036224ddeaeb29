package unnamed;

/** Edit event: the episode details were changed to transform. */
public final class UpdateEpisodeDetails implements UiEvent {
    public final Object transform;

    public UpdateEpisodeDetails(Object transform) {
        this.transform = transform;
    }
}
