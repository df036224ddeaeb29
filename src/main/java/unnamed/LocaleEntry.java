package unnamed;

/** A settings choice: the value stored (a language code or a format pattern) and the label shown. */
public final class LocaleEntry {
    public final String value;
    public final String label;

    public LocaleEntry(String value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocaleEntry)) {
            return false;
        }
        LocaleEntry other = (LocaleEntry) obj;
        return java.util.Objects.equals(this.value, other.value) && java.util.Objects.equals(this.label, other.label);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(value, label);
    }

    @Override
    public String toString() {
        return "LocaleEntry(value=" + this.value + ", label=" + this.label + ")";
    }
}
