package unnamed

// Why a notification rule test failed.
enum class FailureReason { AppriseNotConfigured, DeliveryFailed }
