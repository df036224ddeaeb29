package unnamed;

/** A packet of the realtime socket: its type (label) and its data (value). */
public final class EngineCaptureStream {
    public final String label;
    public final Object value;

    public EngineCaptureStream(String label, Object value) {
        this.label = label;
        this.value = value;
    }
}
