package unnamed;

// InitialState: marker type of a family of UI events/states.
public interface InitialState extends BackupState {
}
