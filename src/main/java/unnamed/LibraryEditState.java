/*
 * Holds the whole state of the library edit screen as one value of sixteen final fields. Changes
 * go through copy, which yields a new instance. Equals and hashCode cover every field, so two
 * states with the same values count as equal. The form's effect runner reads pendingEffect from
 * the collected state, dispatches EffectHandled, and then runs its callback.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

// The state of the library edit screen.
public final class LibraryEditState {
    /**
     * Stays fixed along a chain of copies: copy carries it over from s and takes no argument for
     * it.
     */
    public final String libraryId;
    public final boolean isLoaded;
    public final boolean saving;
    public final LibraryDetails library;
    public final ProviderState issues;
    public final Object browse;
    public final List folders;
    public final String query;
    public final EditTab editTab;
    public final FolderMap errors;
    public final ValidationField focusField;
    public final boolean dirty;
    public final LoadState status;
    public final Object settings;
    public final boolean confirmDiscard;
    /**
     * Null means no effect is waiting. The effect runner handles CloseEffect, ItemEffect and
     * OtherItemEffect, and passes any other non-null type to throwUnsupportedOperation.
     */
    public final PendingEffect pendingEffect;

    public LibraryEditState(String libraryId, boolean isLoaded, boolean saving, LibraryDetails library, ProviderState issues, Object browse, List folders, String query, EditTab editTab, FolderMap errors, ValidationField focusField, boolean dirty, LoadState status, Object settings, boolean confirmDiscard, PendingEffect pendingEffect) {
        this.libraryId = libraryId;
        this.isLoaded = isLoaded;
        this.saving = saving;
        this.library = library;
        this.issues = issues;
        this.browse = browse;
        this.folders = folders;
        this.query = query;
        this.editTab = editTab;
        this.errors = errors;
        this.focusField = focusField;
        this.dirty = dirty;
        this.status = status;
        this.settings = settings;
        this.confirmDiscard = confirmDiscard;
        this.pendingEffect = pendingEffect;
    }

    // Bit i + 1 of mask keeps the state's own value for the i-th argument.
    public static LibraryEditState copy(LibraryEditState s, boolean isLoaded, boolean saving, LibraryDetails library, ProviderState issues, Object browse, List folders, String query, EditTab editTab, FolderMap errors, ValidationField focusField, boolean dirty, LoadState status, Object settings, boolean confirmDiscard, PendingEffect pendingEffect, int mask) {
        // Bit 1 is never read because libraryId always comes from s. Bits 2 through 32768 cover
        // the fifteen arguments in order, so 65534 returns an equal copy, and 65530 (65534 without
        // 4) takes only saving from the arguments.
        return new LibraryEditState(s.libraryId,
                (mask & 2) != 0 ? s.isLoaded : isLoaded,
                (mask & 4) != 0 ? s.saving : saving,
                (mask & 8) != 0 ? s.library : library,
                (mask & 16) != 0 ? s.issues : issues,
                (mask & 32) != 0 ? s.browse : browse,
                (mask & 64) != 0 ? s.folders : folders,
                (mask & 128) != 0 ? s.query : query,
                (mask & 256) != 0 ? s.editTab : editTab,
                (mask & 512) != 0 ? s.errors : errors,
                (mask & 1024) != 0 ? s.focusField : focusField,
                (mask & 2048) != 0 ? s.dirty : dirty,
                (mask & 4096) != 0 ? s.status : status,
                (mask & 8192) != 0 ? s.settings : settings,
                (mask & 16384) != 0 ? s.confirmDiscard : confirmDiscard,
                (mask & 32768) != 0 ? s.pendingEffect : pendingEffect);
    }

    public boolean canSave() {
        return saving;
    }

    /**
     * True while a save is running or while status is a LoadingState, whatever the other fields
     * hold.
     */
    public boolean isBusy() {
        return saving || status instanceof LoadingState;
    }

    /**
     * The editTab and focusField fields and the booleans compare with ==; every other field uses
     * Objects.equals, which treats two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LibraryEditState)) {
            return false;
        }
        LibraryEditState o = (LibraryEditState) obj;
        return Objects.equals(libraryId, o.libraryId) && isLoaded == o.isLoaded && saving == o.saving
                && Objects.equals(library, o.library) && Objects.equals(issues, o.issues)
                && Objects.equals(browse, o.browse) && Objects.equals(folders, o.folders)
                && Objects.equals(query, o.query) && editTab == o.editTab && Objects.equals(errors, o.errors)
                && focusField == o.focusField && dirty == o.dirty && Objects.equals(status, o.status)
                && Objects.equals(settings, o.settings) && confirmDiscard == o.confirmDiscard
                && Objects.equals(pendingEffect, o.pendingEffect);
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields that equals compares, so equal states give equal hashes.
        return Objects.hash(libraryId, isLoaded, saving, library, issues, browse, folders, query, editTab, errors,
                focusField, dirty, status, settings, confirmDiscard, pendingEffect);
    }
}
