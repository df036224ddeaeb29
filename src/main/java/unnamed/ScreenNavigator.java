package unnamed;

// ScreenNavigator: marker type of a family of UI events/states.
public interface ScreenNavigator {
}
