package unnamed;

/** The media metadata of a playback session: book metadata or podcast metadata, chosen by content. */
public interface Payload {
}
