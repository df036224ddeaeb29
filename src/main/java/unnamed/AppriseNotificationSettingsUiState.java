/*
 * Holds immutable UI state for editing a notification configuration: saved settings, the draft
 * being edited, rule and event lists, and the state and API state. validate trims the draft's URL,
 * delay and timeout. It reports one error per field, plus a flag for a URL path that lacks the
 * notify suffix. canSave combines that result with a dirty check and a global-settings check. copy
 * and the bitmask constructor fill fields from a source object or from defaults, and the main
 * constructor rejects null for every field.
 */
package unnamed;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;

public final class AppriseNotificationSettingsUiState {
    public final BackupState state;
    public final ApiState apiState;
    public final Metafactory savedSettings;
    public final Metafactory draftSettings;
    public final List notificationRules;
    public final List notificationEvents;

    /**
     * Each set bit in i swaps the matching argument for a default: 1 state, 2 apiState, 4 saved
     * settings, 8 draft, 16 rules, 32 events. For example, i = 12 keeps the given state and API
     * state but starts with fresh saved and draft settings.
     */
    public AppriseNotificationSettingsUiState(BackupState state, GlobalApiState apiState, Metafactory savedSettings, Metafactory draftSettings, List notificationRules, List notificationEvents, int i) {
        this((i & 1) != 0 ? DefaultState.INSTANCE : state, (i & 2) != 0 ? DefaultApiState.INSTANCE : apiState, (i & 4) != 0 ? new Metafactory() : savedSettings, (i & 8) != 0 ? new Metafactory() : draftSettings, (i & 16) != 0 ? EmptyList.INSTANCE : notificationRules, (i & 32) != 0 ? EmptyList.INSTANCE : notificationEvents);
    }

    /**
     * A set bit keeps the source field and a clear bit takes the argument. For state, which has no
     * argument, a clear bit selects ProvidedState. Events always come from source. Example: i = 29
     * (1+4+8+16) replaces only apiState.
     */
    public static AppriseNotificationSettingsUiState copy(AppriseNotificationSettingsUiState source, ApiState apiState, Metafactory savedSettings, Metafactory draftSettings, ArrayList notificationRules, int i) {
        BackupState newState = (i & 1) != 0 ? source.state : ProvidedState.INSTANCE;
        ApiState newApiState = (i & 2) != 0 ? source.apiState : apiState;
        Metafactory newSavedSettings = (i & 4) != 0 ? source.savedSettings : savedSettings;
        Metafactory newDraftSettings = (i & 8) != 0 ? source.draftSettings : draftSettings;
        List newRules = (i & 16) != 0 ? source.notificationRules : notificationRules;
        List events = source.notificationEvents;
        // Each getClass call throws NullPointerException on a null value, so these act as null
        // checks before construction.
        source.getClass();
        newState.getClass();
        newApiState.getClass();
        newSavedSettings.getClass();
        newDraftSettings.getClass();
        newRules.getClass();
        events.getClass();
        return new AppriseNotificationSettingsUiState(newState, newApiState, newSavedSettings, newDraftSettings, newRules, events);
    }

    public final boolean canSave() {
        // Saving needs a draft that differs from the saved settings, all three fields passing
        // validation, and a state that is not the global settings. A missing notify suffix does
        // not block saving.
        if (!Objects2.equal(this.savedSettings, this.draftSettings)) {
            NotificationValidation validation = validate();
            if (validation.urlError == null && validation.delayError == null && validation.timeoutError == null && !isGlobalSettings()) {
                return true;
            }
        }
        return false;
    }

    public final NotificationValidation validate() {
        Metafactory settings = this.draftSettings;
        settings.getClass();
        String url = Strings.trim(settings.url).toString();
        String delay = Strings.trim(settings.delay).toString();
        String timeout = Strings.trim(settings.timeout).toString();
        Object parsed;
        try {
            // A malformed URL becomes a failure result and then null, so bad syntax is reported as
            // InvalidUrl rather than thrown.
            parsed = new URI(url);
        } catch (Throwable error) {
            parsed = ObjectUtils.failureResult(error);
        }
        if (parsed instanceof Result.Failure) {
            parsed = null;
        }
        URI uri = (URI) parsed;
        String host;
        // Only an absolute URI with a scheme and a non-blank host counts as valid. A relative path
        // such as "/notify" parses but is rejected.
        if (uri == null || !uri.isAbsolute() || uri.getScheme() == null || (host = uri.getHost()) == null || Strings.isBlank(host)) {
            uri = null;
        }
        // Emptiness is checked first, so an empty URL gives Required, never InvalidUrl.
        ValidationError urlError = url.length() == 0 ? ValidationError.Required : uri == null ? ValidationError.InvalidUrl : null;
        ValidationError delayError;
        if (delay.length() == 0) {
            delayError = ValidationError.Required;
        } else {
            Number delayValue = StringsKt.toIntOrNull(delay);
            // toIntOrNull returns null for non-numeric text or values outside int range. So "abc",
            // "0" and "-5" all give PositiveInteger, while "30" passes.
            delayError = (delayValue == null || delayValue.intValue() <= 0) ? ValidationError.PositiveInteger : null;
        }
        ValidationError timeoutError;
        if (timeout.length() == 0) {
            timeoutError = ValidationError.Required;
        } else {
            Number timeoutValue = StringsKt.toIntOrNull(timeout);
            timeoutError = (timeoutValue == null || timeoutValue.intValue() <= 0) ? ValidationError.PositiveInteger : null;
        }
        // set when a valid URL's path does not end in "/notify"
        boolean missingNotifySuffix = false;
        if (urlError == null) {
            String path = uri != null ? uri.getPath() : null;
            // Trailing slashes are dropped before the suffix test, so "/notify/" counts as ending
            // in "/notify". The comparison is case-sensitive, so "/Notify" sets the flag.
            String trimmedPath = Strings.trimEnd(path == null ? "" : path, '/');
            if (!StringsKt.endsWith(trimmedPath, "/notify", false)) {
                missingNotifySuffix = true;
            }
        }
        return new NotificationValidation(urlError, delayError, timeoutError, missingNotifySuffix);
    }

    public final boolean isGlobalSettings() {
        ApiState apiState = this.apiState;
        // Only a GlobalApiState whose type is GlobalSettings counts; any other ApiState gives
        // false.
        return (apiState instanceof GlobalApiState) && ((GlobalApiState) apiState).type == ApiStateKind.GlobalSettings;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppriseNotificationSettingsUiState)) {
            return false;
        }
        AppriseNotificationSettingsUiState other = (AppriseNotificationSettingsUiState) obj;
        if (!Objects2.equal(this.state, other.state) || !Objects2.equal(this.apiState, other.apiState) || !Objects2.equal(this.savedSettings, other.savedSettings) || !Objects2.equal(this.draftSettings, other.draftSettings) || !Objects2.equal(this.notificationRules, other.notificationRules) || !Objects2.equal(this.notificationEvents, other.notificationEvents)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds all six fields with the 31 multiplier, the same fields equals compares, so equal
        // states always hash alike.
        int hashCode = ((this.state.hashCode() * 31) + this.apiState.hashCode()) * 31;
        return this.notificationEvents.hashCode() + HashUtil.combineHash((this.draftSettings.hashCode() + ((this.savedSettings.hashCode() + hashCode) * 31)) * 31, 31, this.notificationRules);
    }

    public final String toString() {
        return "AppriseNotificationSettingsUiState(state=" + this.state + ", apiState=" + this.apiState + ", savedSettings=" + this.savedSettings + ", draftSettings=" + this.draftSettings + ", notificationRules=" + this.notificationRules + ", notificationEvents=" + this.notificationEvents + ")";
    }

    public AppriseNotificationSettingsUiState(BackupState state, ApiState apiState, Metafactory savedSettings, Metafactory draftSettings, List notificationRules, List notificationEvents) {
        // These checks guarantee that equals, hashCode and toString can dereference every field
        // without a null test.
        state.getClass();
        apiState.getClass();
        savedSettings.getClass();
        draftSettings.getClass();
        notificationRules.getClass();
        notificationEvents.getClass();
        this.state = state;
        this.apiState = apiState;
        this.savedSettings = savedSettings;
        this.draftSettings = draftSettings;
        this.notificationRules = notificationRules;
        this.notificationEvents = notificationEvents;
    }
}
