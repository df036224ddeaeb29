package unnamed;

// The state of a server request of a settings screen.
public interface ApiState {
}
