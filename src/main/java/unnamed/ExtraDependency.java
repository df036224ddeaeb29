package unnamed;

// ExtraDependency: marker type of a family of UI events/states.
public interface ExtraDependency {
}
