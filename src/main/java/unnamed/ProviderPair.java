/*
 * Holds two final references set once in the constructor: a LazyRef called primary and a
 * PodcastRepository called secondary.
 */
package unnamed;

public final class ProviderPair {
    public final PodcastRepository secondary;
    public final LazyRef primary;

    public ProviderPair(LazyRef primary, PodcastRepository secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
