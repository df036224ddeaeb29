package unnamed;

/** The configuration that the extractor factory is built with. */
public final class ExtractorConfig {
}
