package unnamed

// The list's refresh after a rename: starts the refresh, which runs on its own.
fun ListViewModel.refresh(continuation: Continuation): Any? {
    refresh()
    return Unit
}
