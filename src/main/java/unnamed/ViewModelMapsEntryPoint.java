package unnamed;

/** Entry point to the view model provider and assisted factory maps. */
public interface ViewModelMapsEntryPoint {
}
