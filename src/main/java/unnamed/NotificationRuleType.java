package unnamed;

// An Apprise notification's type, named as the server sends it.
public enum NotificationRuleType {
    info,
    success,
    warning,
    failure
}
