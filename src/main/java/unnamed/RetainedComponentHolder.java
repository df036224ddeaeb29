package unnamed;

/** The view model that keeps the activity-retained component and the saved state holder. */
public final class RetainedComponentHolder extends BaseViewModel {
    public final RetainedComponent component;
    public final SavedStateHolder savedStateHolder;

    public RetainedComponentHolder(RetainedComponent component, SavedStateHolder savedStateHolder) {
        this.component = component;
        this.savedStateHolder = savedStateHolder;
    }
}
