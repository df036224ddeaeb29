package unnamed;

import java.util.Objects;

/** A user to pick in a filter; ALL (no id) stands for every user. */
public final class UserOption {
    public static final UserOption ALL = new UserOption(null, "All users");
    public final String id;
    public final String name;

    public UserOption(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof UserOption && Objects.equals(id, ((UserOption) other).id)
                && Objects.equals(name, ((UserOption) other).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
