package unnamed

// Signing in failed; goBackToLogin asks the UI to return to the login screen.
data class LoginFailed(val message: String?, val goBackToLogin: Boolean)
