package unnamed;

// Status of a task running on the server.
public enum TaskStatus {
    ACTIVE,
    FINISHED,
    FAILED
}
