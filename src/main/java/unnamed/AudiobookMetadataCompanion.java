package unnamed;

// Companion of {@link AudiobookMetadata}.
public final class AudiobookMetadataCompanion {
}
