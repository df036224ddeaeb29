package unnamed;

// An event of the library filter screen.
public interface MetaEvent {
}
