package unnamed;

/** Entry point to the activity-retained component builder. */
public interface RetainedComponentEntryPoint {
}
