package unnamed;

// An event of the match screen.
public interface MatchEvent {
}
