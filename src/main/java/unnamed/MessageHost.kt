package unnamed

/** Shows a short message to the user (the screens' snackbar host). */
fun interface MessageHost {
    suspend fun show(message: String)
}
