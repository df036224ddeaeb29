package unnamed;

// Which text a toggled option applies to: the title or the body.
public enum TextRole {
    Title,
    Body
}
