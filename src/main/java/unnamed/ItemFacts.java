package unnamed;

/** What is known about the entry a view shows: the entry itself (may be null) and its kind. */
public interface ItemFacts {
    Item getInfo();

    SourceKind getKind();
}
