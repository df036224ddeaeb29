package unnamed;

// The source that a SegmentInfo points at.
public interface SegmentSource {
}
