package unnamed;

// The user could not be created.
public final class UserCreateFailed {
    public static final UserCreateFailed INSTANCE = new UserCreateFailed();

    private UserCreateFailed() {
    }

    @Override
    public String toString() {
        return "UserCreateFailed";
    }
}
