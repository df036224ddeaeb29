package unnamed;

/** The media metadata of a listening session: a podcast's (PodcastMetadata) or the item's own (JsonPayload). */
public interface Payload {
}
