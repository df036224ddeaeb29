/*
 * A single shared instance marks a failed user save; its text is its class name.
 */
package unnamed;

// Saving the user failed.
public final class UserSaveFailed {
    public static final UserSaveFailed INSTANCE = new UserSaveFailed();

    private UserSaveFailed() {
    }

    @Override
    public String toString() {
        return "UserSaveFailed";
    }
}
