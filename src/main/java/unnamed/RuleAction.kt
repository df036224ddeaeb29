package unnamed

// The notification settings request an API state reports on.
enum class RuleAction { GlobalSettings, NotificationRule, NotificationRuleDelete, NotificationRuleEnable, NotificationRuleTest }
