package unnamed;

// Tabs of the library edit screen, in tab order.
public enum EditTab {
    DETAILS,
    SETTINGS,
    SCANNER,
    SCHEDULE
}
