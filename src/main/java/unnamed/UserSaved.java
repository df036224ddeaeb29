/*
 * The single shared instance marks a finished user save in the edit state.
 */
package unnamed;

// The user was saved.
public final class UserSaved {
    public static final UserSaved INSTANCE = new UserSaved();

    private UserSaved() {
    }

    @Override
    public String toString() {
        return "UserSaved";
    }
}
