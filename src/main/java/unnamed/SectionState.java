package unnamed;

// A form section with a selection, as the library form's weekday chips read the scan schedule (its simple schedule).
public class SectionState {
    public final Selection selection;

    public SectionState(Selection selection) {
        this.selection = selection;
    }
}
