package unnamed;

// A session's controller that StateChangeTask opens and closes: state 0 or 3 (closed) goes to 1 on begin,
// state 1 or 2 ends, goes to 3 and reports "close".
public abstract class SessionController {
    public int state;

    public abstract void begin();

    public abstract void end();

    public abstract void notifyEvent(String event);
}
