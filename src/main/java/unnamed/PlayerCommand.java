package unnamed;

/** A command that acts on the player it is given. */
public interface PlayerCommand {
    void accept(Object target);
}
