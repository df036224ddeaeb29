package unnamed;

// A task the server runs (socket task_started/task_finished): the library it works on and its status.
public final class ServerTask {
    public final String libraryId;
    public final TaskStatus status;

    public ServerTask(String libraryId, TaskStatus status) {
        this.libraryId = libraryId;
        this.status = status;
    }
}
