package unnamed;

// The schedule editor's check of its simple draft: what keeps it from being a schedule, or null.
public final class Validators {
    private Validators() {
    }

    public static String errorFor(ScheduleDraft draft) {
        return StringFormatter.validationMessage(draft);
    }
}
