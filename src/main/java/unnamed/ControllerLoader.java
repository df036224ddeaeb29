package unnamed;

/** View model of SwitchingProvider index 17, over a SessionRepository on the default dispatcher. */
public final class ControllerLoader extends BaseViewModel {
    public final SessionRepository repository;

    public ControllerLoader(SessionRepository repository) {
        this.repository = repository;
    }
}
