package unnamed;

// Label: marker type of a family of UI events/states.
public interface Label {
}
