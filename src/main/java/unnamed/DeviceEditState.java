/*
 * Immutable snapshot of the device edit sheet: the load and API states, the form draft, and the
 * users the draft can pick from, with value equality over all five fields. DeviceEditor reads it
 * to draw the form, and isLoadingUsers drives that form's users placeholder and its progress bar.
 */
package unnamed;

import java.util.List;

// DeviceEditState: UI state/event holding its fields (equal by value).
public final class DeviceEditState {
    public final LoadState loadState;
    public final ApiState apiState;
    public final ShareDraft input;
    /**
     * Elements are read as UserOption by DeviceEditor, which matches them by id and shows their
     * names.
     */
    public final List users;
    public final boolean usersLoaded;

    public DeviceEditState(LoadState loadState, ApiState apiState, ShareDraft input, List users, boolean usersLoaded) {
        this.loadState = loadState;
        this.apiState = apiState;
        this.input = input;
        this.users = users;
        this.usersLoaded = usersLoaded;
    }

    // The user list is still loading until it has loaded once.
    public boolean isLoadingUsers() {
        return !usersLoaded;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceEditState)) {
            return false;
        }
        DeviceEditState o = (DeviceEditState) other;
        // usersLoaded is boxed for Objects.equals, which still compares the two booleans by value.
        return java.util.Objects.equals(loadState, o.loadState) && java.util.Objects.equals(apiState, o.apiState) && java.util.Objects.equals(input, o.input) && java.util.Objects.equals(users, o.users) && java.util.Objects.equals(usersLoaded, o.usersLoaded);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(loadState, apiState, input, users, usersLoaded);
    }

    @Override
    public String toString() {
        return "DeviceEditState(loadState=" + loadState + ", apiState=" + apiState + ", input=" + input + ", users=" + users + ", usersLoaded=" + usersLoaded + ")";
    }
}
