package unnamed;

// How a scheduled task last ran: never, successfully, or with a failure.
public enum FireStatus {
    NeverFired,
    LastFired,
    LastAttemptFailed
}
