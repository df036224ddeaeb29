package unnamed;

// An event of the book search screen.
public interface BookSearchEvent {
}
