package unnamed

// The login button was pressed; the two flags qualify the login.
data class LoginRequested(val firstFlag: Boolean, val secondFlag: Boolean) : LoginEvent
