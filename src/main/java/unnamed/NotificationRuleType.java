<<<<<<< HEAD
package unnamed;

// An Apprise notification's type, named as the server sends it.
public enum NotificationRuleType {
    info,
    success,
    warning,
    failure
}
||||||| 29b6c2b
=======
package unnamed;

// The type of a notification rule, as the server names it.
public enum NotificationRuleType {
    info, success, warning, failure
}
>>>>>>> w7-H
