package unnamed;

// A section of the notification settings screen.
public enum SettingsSection {
    NotificationRule
}
