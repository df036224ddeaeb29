package unnamed;

/** A repository over the server calls alone; the component assigns api after construction. */
public final class ImageRepository {
    public ServerApi api;
}
