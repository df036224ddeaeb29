package unnamed;

// A text field's value as the logs' search field keeps it: its text and selection (a packed TextRanges value).
public final class TextFieldValue {
    public final String text;
    public final long selection;

    // mask 4: no composition range.
    public TextFieldValue(int mask, long selection, String text) {
        this.text = text;
        this.selection = selection;
    }
}
