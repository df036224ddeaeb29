package unnamed;

/** A cover search provider: the id sent to the server and the name shown. */
public final class CoverProvider {
    public final String id;
    public final String name;

    public CoverProvider(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
