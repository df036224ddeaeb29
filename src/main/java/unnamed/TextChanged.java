/*
 * Carries one text value, with equality, hash code and string form all based on that text.
 */
package unnamed;

// TextChanged: UI state/event holding its fields (equal by value).
public final class TextChanged {
    public final String text;

    public TextChanged(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextChanged)) {
            return false;
        }
        TextChanged o = (TextChanged) other;
        // Objects.equals makes two events with null text equal.
        return java.util.Objects.equals(text, o.text);
    }

    @Override
    public int hashCode() {
        // The hash comes from the same text that equals compares.
        return java.util.Objects.hash(text);
    }

    @Override
    public String toString() {
        return "TextChanged(text=" + text + ")";
    }
}
