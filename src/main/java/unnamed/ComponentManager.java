package unnamed;

/** The application's singleton component, as activities reach it to inject their fields (Hilt's component manager role). */
public interface ComponentManager {
    Object generatedComponent();
}
