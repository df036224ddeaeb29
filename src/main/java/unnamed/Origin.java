package unnamed;

// Origin: marker type of a family of UI events/states.
public interface Origin {
}
