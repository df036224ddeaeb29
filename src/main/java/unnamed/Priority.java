package unnamed;

// The track priorities that TrackPriorities names.
public enum Priority {
    HIGH,
    MEDIUM,
    LOW
}
