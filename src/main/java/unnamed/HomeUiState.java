/*
 * Immutable home-screen state of five fields, with value equality, hashing and a text form. copy
 * builds a new instance, choosing each field from either the original or the argument by a
 * bitmask. A second constructor fills in defaults using the same bit positions.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class HomeUiState {
    public final BackupState state;

    public final UserPreferences prefs;

    public final int currentPage;

    public final String activeLibraryId;
    public final List librariesUiState;

    /**
     * Bits 1, 2, 4, 8 and 16 select state, prefs, currentPage, activeLibraryId and
     * librariesUiState, and a set bit keeps the original's value. Example: v = 6 keeps prefs and
     * currentPage and takes the other three from the arguments.
     */
    public static HomeUiState copy(HomeUiState original, BackupState state, UserPreferences prefs, int currentPage, String activeLibraryId, List librariesUiState, int v) {
        BackupState stateValue = (v & 1) != 0 ? original.state : state;
        UserPreferences prefsValue = (v & 2) != 0 ? original.prefs : prefs;
        int pageValue = (v & 4) != 0 ? original.currentPage : currentPage;
        String libraryIdValue = (v & 8) != 0 ? original.activeLibraryId : activeLibraryId;
        List listValue = (v & 16) != 0 ? original.librariesUiState : librariesUiState;
        // Each getClass call throws NullPointerException on null, so the original, state, prefs
        // and list must be non-null after selection; activeLibraryId may be null.
        original.getClass();
        stateValue.getClass();
        prefsValue.getClass();
        listValue.getClass();
        return new HomeUiState(stateValue, prefsValue, pageValue, libraryIdValue, listValue);
    }

    public HomeUiState(BackupState state, UserPreferences prefs, int currentPage, String activeLibraryId, List librariesUiState) {
        state.getClass();
        prefs.getClass();
        librariesUiState.getClass();
        this.state = state;
        this.prefs = prefs;
        this.currentPage = currentPage;
        this.activeLibraryId = activeLibraryId;
        this.librariesUiState = librariesUiState;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof HomeUiState)) {
            return false;
        }

        HomeUiState other = (HomeUiState) object;

        if (!Objects2.equal(this.state, other.state)) {
            return false;
        }

        if (!Objects2.equal(this.prefs, other.prefs)) {
            return false;
        }

        if (this.currentPage != other.currentPage) {
            return false;
        }

        if (!Objects2.equal(this.activeLibraryId, other.activeLibraryId)) {
            return false;
        }

        if (!Objects2.equal(this.librariesUiState, other.librariesUiState)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order equals compares them, with multiplier 31 and a null
        // activeLibraryId adding 0, so equal states get equal hashes.
        int i = 31 * state.hashCode();
        int i2 = 31 * (i + this.prefs.hashCode());
        int i3 = Hashing.mix(this.currentPage, i2, 31);
        String activeLibraryId = this.activeLibraryId;
        int a = (i3 + (activeLibraryId == null ? 0 : activeLibraryId.hashCode())) * 31;
        return this.librariesUiState.hashCode() + a;
    }

    @Override
    public final String toString() {
        return "HomeUiState(state=" + state + ", prefs=" + prefs + ", currentPage=" + currentPage + ", activeLibraryId=" + activeLibraryId + ", librariesUiState=" + librariesUiState + ")";
    }

    public HomeUiState(UserPreferences prefs, List librariesUiState, int v) {
        // State is never taken from the arguments: bit 1 picks DefaultState and otherwise
        // ProvidedState is used. Bit 2 swaps prefs for a new UserPreferences and bit 16 swaps the
        // list for the empty list. currentPage and activeLibraryId always start at 0 and null.
        this((v & 1) != 0 ? DefaultState.INSTANCE : ProvidedState.INSTANCE, (v & 2) != 0 ? new UserPreferences(null, 7) : prefs, 0, null, (v & 16) != 0 ? EmptyList.INSTANCE : librariesUiState);
    }
}
