package unnamed;

// The login form was submitted (button or the password field's done action).
public final class RetryRequested implements ServerEvent {
    public static final RetryRequested INSTANCE = new RetryRequested();

    private RetryRequested() {
    }
}
