package unnamed;

import java.util.List;
import java.util.Objects;
import kotlin.collections.EmptyList;

/** The e-reader device being edited: its name (id; existingId is the name it had), e-mail (title), who may use it and the check result. */
public final class ShareDraft {
    public final String id;
    public final String existingId;
    public final String title;
    public final AvailabilityOption visibility;
    public final List users;
    public final ValidationResult validation;

    // Each set bit of $default takes the default: "", no existing id, "", admins only, no users, ValidationResult.DEFAULT.
    public ShareDraft(String id, String existingId, String title, AvailabilityOption visibility, List users, ValidationResult validation, int $default) {
        this.id = ($default & 1) != 0 ? "" : id;
        this.existingId = ($default & 2) != 0 ? null : existingId;
        this.title = ($default & 4) != 0 ? "" : title;
        this.visibility = ($default & 8) != 0 ? AvailabilityOption.AdminOrUp : visibility;
        this.users = ($default & 16) != 0 ? EmptyList.INSTANCE : users;
        this.validation = ($default & 32) != 0 || ($default & 64) != 0 ? ValidationResult.DEFAULT : validation;
    }

    // Each set bit of mask keeps the field of draft; the others take the value given.
    public static ShareDraft copy(ShareDraft draft, String id, String existingId, String title, AvailabilityOption visibility, List users,
                                  ValidationResult validation, int mask) {
        return new ShareDraft((mask & 1) != 0 ? draft.id : id, (mask & 2) != 0 ? draft.existingId : existingId,
                (mask & 4) != 0 ? draft.title : title, (mask & 8) != 0 ? draft.visibility : visibility,
                (mask & 16) != 0 ? draft.users : users, (mask & 32) != 0 ? draft.validation : validation, 0);
    }

    // The seven-argument form the view model uses to set the check result: existingId is always kept, bits 1, 2, 4
    // and 8 of mask keep id, title, visibility and users, bit 64 keeps validation.
    public static ShareDraft copy(ShareDraft draft, String id, String title, AvailabilityOption visibility, List users,
                                  ValidationResult validation, int mask) {
        return copy(draft, id, null, title, visibility, users, validation, (mask & 1) | 2 | (mask & 14) << 1 | (mask & 64) >> 1);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShareDraft)) return false;
        ShareDraft that = (ShareDraft) other;
        return Objects.equals(id, that.id) && Objects.equals(existingId, that.existingId) && Objects.equals(title, that.title)
                && visibility == that.visibility && Objects.equals(users, that.users) && Objects.equals(validation, that.validation);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, existingId, title, visibility, users, validation);
    }
}
