package unnamed;

// The callbacks that a MainThreadDispatcher keeps.
public final class CallbackList {
}
