package unnamed;

// SettingsRoute: a navigation key of the settings screens (SettingsPlayback).
public interface SettingsRoute extends ShelfNavKey {
}
