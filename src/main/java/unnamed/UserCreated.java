/*
 * Singleton status for a successful create; toString gives its bare name.
 */
package unnamed;

// The user was created.
public final class UserCreated {
    public static final UserCreated INSTANCE = new UserCreated();

    private UserCreated() {
    }

    @Override
    public String toString() {
        return "UserCreated";
    }
}
