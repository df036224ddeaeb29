package unnamed;

// Who may use a shared device or feed, in the order of the availability dropdown.
public enum AvailabilityOption {
    AdminOrUp,
    UserOrUp,
    GuestOrUp,
    SpecificUsers
}
