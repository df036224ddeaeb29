package unnamed;

// The default configuration that Defaults holds.
public final class DefaultConfig {
}
