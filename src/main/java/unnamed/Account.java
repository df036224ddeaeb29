package unnamed;

// Navigation key of the Account screen (no arguments): the signed-in user, the password change and sign-out.
public final class Account implements ShelfNavKey {
    public static final Account INSTANCE = new Account();

    private Account() {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Account;
    }

    @Override
    public int hashCode() {
        return "Account".hashCode();
    }

    @Override
    public String toString() {
        return "Account";
    }
}
