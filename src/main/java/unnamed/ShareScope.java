package unnamed;

// Who may use an e-reader device, in the order of AvailabilityOption.
public enum ShareScope {
    AdminOrUp,
    UserOrUp,
    GuestOrUp,
    SpecificUsers
}
