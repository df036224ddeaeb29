package unnamed;

/** Edit event: the RSS feed fields change by transform. */
public final class UpdateRssFieldSet implements UiEvent {
    public final pf2 transform;

    public UpdateRssFieldSet(pf2 transform) {
        this.transform = transform;
    }
}
