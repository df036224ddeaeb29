package unnamed;

// The schedule of the library edit form passed its check.
public final class ImportFilter implements ScheduleStatus {
    public static final ImportFilter INSTANCE = new ImportFilter();

    private ImportFilter() {
    }

    @Override
    public String toString() {
        return "ImportFilter";
    }
}
