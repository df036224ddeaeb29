package unnamed;

// Which of the toolbar's four actions was chosen.
public enum ActionKind {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    QUATERNARY
}
