package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

// rememberSaveable (RememberSaveableKt) and coerceIn as reached through this renamed holder.
public final class StateUtils {
    private StateUtils() {
    }

    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }

    public static Object rememberSaveableWith(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, saver, (Function0<?>) init, composer, changed);
    }

    // value coerced into [min, max] (RangesKt.coerceIn).
    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    // The libraries screen's guards: the library is listed, its delete/update is not running and no server task
    // is active on it (scan, match and delete); a delete also waits while another one runs.
    public static boolean canScan(LibraryUiState state, String libraryId) {
        return isListed(state, libraryId) && !libraryId.equals(state.busyId) && !isActive(state, libraryId);
    }

    public static boolean canMatch(LibraryUiState state, String libraryId) {
        return canScan(state, libraryId);
    }

    public static boolean canDelete(LibraryUiState state, String libraryId) {
        return state.busyId == null && canScan(state, libraryId);
    }

    public static boolean canMove(LibraryUiState state, String libraryId) {
        return isListed(state, libraryId) && !libraryId.equals(state.busyId);
    }

    private static boolean isActive(LibraryUiState state, String libraryId) {
        return state.itemsById.get(libraryId) == LibraryActivity.ACTIVE;
    }

    private static boolean isListed(LibraryUiState state, String libraryId) {
        for (Library library : state.libraries) {
            if (library.id.equals(libraryId)) {
                return true;
            }
        }
        return false;
    }
}
