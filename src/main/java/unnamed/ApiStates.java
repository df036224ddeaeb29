package unnamed;

// Request states shared by the settings screens.
public final class ApiStates {
    // No request is running.
    public static final ApiState Idle = new ApiState() {
        @Override
        public String toString() {
            return "Idle";
        }
    };

    private ApiStates() {
    }
}
