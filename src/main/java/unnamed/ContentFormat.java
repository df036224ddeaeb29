package unnamed;

// ContentFormat: marker type of a family of UI events/states.
public interface ContentFormat {
}
