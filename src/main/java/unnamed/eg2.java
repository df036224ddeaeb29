package unnamed;

// eg2: marker type of a family of UI events/states.
public interface eg2 {
    Object g(Object first, Object second, Object third);
}
