package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListHead;

// The list of completion handlers of a job's state.
public class ListNode extends LockFreeLinkedListHead {
}
