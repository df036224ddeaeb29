package unnamed;

// The player binding handed out by the session provider (PlayerHolder).
public interface PlayerSession {
}
