package unnamed;

// A load or request state: Loading, Ready, Idle or a failure; the book detail's feed requests' state is its
// state's apiState (StateHolderViewModel).
public interface ViewState extends ApiState {
}
