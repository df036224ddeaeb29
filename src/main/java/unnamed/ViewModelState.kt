package unnamed

// The book detail's view model (StateHolderViewModel) as ScaleTransitionRunner's kinds 0 and 1 take it; they read it
// through AppAliasesQ2's names.
interface ViewModelState
