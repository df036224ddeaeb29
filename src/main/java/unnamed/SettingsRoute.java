package unnamed;

// SettingsRoute: marker type of a family of UI events/states.
public interface SettingsRoute {
}
