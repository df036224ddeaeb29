package unnamed;

// Whether a library's scan/task is running, per library id.
public enum LibraryActivity {
    IDLE, ACTIVE, UNKNOWN
}
