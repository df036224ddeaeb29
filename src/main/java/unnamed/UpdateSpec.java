package unnamed;

// Marker of the update events that carry a transform (TransformUpdate).
public interface UpdateSpec {
}
