package unnamed;

// The type of a notification rule, as the server names it.
public enum NotificationRuleType {
    info, success, warning, failure
}
