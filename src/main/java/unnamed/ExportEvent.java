/*
 * An event carrying the exporter the user chose. Two events are equal when their exporters are
 * equal.
 */
package unnamed;

import java.util.Objects;

// Event: export requested with the chosen exporter.
public final class ExportEvent {
    public final Exporter exporter;

    public ExportEvent(Exporter exporter) {
        this.exporter = exporter;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ExportEvent && Objects.equals(this.exporter, ((ExportEvent) other).exporter);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null exporter, which matches equals treating two nulls as
        // equal.
        return Objects.hashCode(this.exporter);
    }

    @Override
    public String toString() {
        return "ExportEvent(exporter=" + this.exporter + ")";
    }
}
