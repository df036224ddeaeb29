/*
 * Event naming the settings section that became visible. Like SectionChanged, it is compared,
 * hashed and printed by its single section field, so two events for one section are equal.
 */
package unnamed;

// A settings section came into view.
public final class SectionShown implements SectionEvent {
    public final SettingsSection section;

    public SectionShown(SettingsSection section) {
        this.section = section;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionShown)) {
            return false;
        }
        SectionShown other = (SectionShown) obj;
        // Objects.equals keeps a null section from throwing.
        return java.util.Objects.equals(this.section, other.section);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(section);
    }

    @Override
    public String toString() {
        return "SectionShown(" + "section=" + this.section + ")";
    }
}
