package unnamed;

// An event about a section of the settings screen.
public interface SectionEvent {
}
