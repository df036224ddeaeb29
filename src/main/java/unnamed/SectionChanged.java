/*
 * Event carrying the settings section that changed. Equality, hash and text all come from that one
 * section, so two events for the same section compare equal.
 */
package unnamed;

// The settings section changed.
public final class SectionChanged implements SectionEvent {
    public final SettingsSection section;

    public SectionChanged(SettingsSection section) {
        this.section = section;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionChanged)) {
            return false;
        }
        SectionChanged other = (SectionChanged) obj;
        // This comparison is null-tolerant, so two events with null sections are equal.
        return java.util.Objects.equals(this.section, other.section);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(section);
    }

    @Override
    public String toString() {
        return "SectionChanged(" + "section=" + this.section + ")";
    }
}
