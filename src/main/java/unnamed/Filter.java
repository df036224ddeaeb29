package unnamed;

// Whom a setting applies to: all users or the selected ones.
public enum Filter {
    All,
    SpecificUsers
}
