package unnamed;

// MatchResult: marker type of the match review's events.
public interface MatchResult {
}
