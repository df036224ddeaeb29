package unnamed;

/** Edit event: the typed number of episodes to keep. */
public final class UpdateScheduleMaxEpisodes implements UiEvent {
    public final String value;

    public UpdateScheduleMaxEpisodes(String value) {
        this.value = value;
    }
}
