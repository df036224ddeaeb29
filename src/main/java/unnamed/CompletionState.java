package unnamed;

// A job's state while it is not yet complete: its handler list and whether a root cause is set.
public interface CompletionState {
    ListNode getList();

    boolean hasNoRootCause();
}
