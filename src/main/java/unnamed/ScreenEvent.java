package unnamed;

// An event of the metadata provider screen.
public interface ScreenEvent {
}
