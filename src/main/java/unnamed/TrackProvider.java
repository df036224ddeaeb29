package unnamed;

/**
 * Gives access to the TrackOutput that a track is written to.
 */
public interface TrackProvider {

    unnamed.TrackOutput getOutput();
}
