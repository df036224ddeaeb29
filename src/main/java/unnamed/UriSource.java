package unnamed;

// The builder that a UriHolder takes its Uri from.
public class UriSource {
    public Object uri;
}
