package unnamed;

// A metadata source that can be chosen: its key and its label.
public final class SourceOption {
    // The source used when the chosen key is not offered.
    public static final SourceOption DEFAULT = new SourceOption("google", "Google");

    public final String key;
    public final String label;

    public SourceOption(String key, String label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceOption)) {
            return false;
        }
        SourceOption other = (SourceOption) obj;
        return java.util.Objects.equals(this.key, other.key)
                && java.util.Objects.equals(this.label, other.label);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(key, label);
    }

    @Override
    public String toString() {
        return "SourceOption(" + "key=" + this.key + ", " + "label=" + this.label + ")";
    }
}
