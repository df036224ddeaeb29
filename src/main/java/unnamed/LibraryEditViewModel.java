/*
 * Edits one library form (a new one when libraryId is null, an existing one otherwise) by keeping
 * a single LibraryEditState in mutableState and exposing it through the shared state flow.
 * handleAction is the entry point: plain field edits reach applyUpdate through sendUpdate,
 * enqueueUpdate or enqueueChange, and applyUpdate recomputes dirtiness against the loaded baseline
 * in library. Every other branch rewrites the state with a read, copy and compareAndSet retry
 * loop. Slow work (loading, media type data, folder browsing, schedule checks, saving) is launched
 * as coroutines in the view model scope. Folder browsing keeps at most one fetch in job and
 * numbers each start with generation. Saving validates the whole form first and only saves once no
 * errors are found.
 */
package unnamed;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlin.collections.EmptyList;

/**
 * Not thread-confined: every state write retries on compareAndSet, so updates made from other
 * threads in the meantime are never overwritten. The copy builders inside those loops may
 * therefore run more than once and must not have side effects; launches and job cancels happen
 * outside the loops.
 */
public final class LibraryEditViewModel extends BaseViewModel {

    /**
     * A null value selects the create path in loadLibrary and saveLibrary; a non-null id is loaded
     * and saved against the baseline.
     */
    public final String libraryId;
    /**
     * Kept for the launched tasks, which receive this view model.
     */
    public final CatalogRepository repository;

    /**
     * The one writable source of form state; every branch below reads it fresh before deciding and
     * writes it only through compareAndSet.
     */
    public final MutableStateFlow mutableState;

    /**
     * The folder fetch most recently started by navigateFolder; it is cancelled before a new fetch
     * starts and by resetSelection.
     */
    public Job job;
    /**
     * Bumped by navigateFolder and resetSelection; navigateFolder passes the new value to
     * FetchTask, so each fetch carries the number it was started under.
     */
    public int generation;
    /**
     * The loaded baseline: while null, applyUpdate leaves the dirty flag as the action set it, and
     * an edit save returns without saving.
     */
    public LibraryEdit library;

    public LibraryEditViewModel(String libraryId, CatalogRepository repository) {
        this.libraryId = libraryId;
        this.repository = repository;
        // The starting form is a book library with an empty name, a fixed default provider id, no
        // folders, empty errors and default scan, podcast and schedule settings; the second flag
        // is true exactly when an id was given.
        this.mutableState = SealedMarkers.createState(
                new LibraryEditState(
                        libraryId,
                        libraryId != null,
                        false,
                        new LibraryDetails(
                                MediaType.BOOK,
                                "",
                                "audiobookshelf",
                                EmptyList.INSTANCE,
                                null,
                                null,
                                new ScanSettings(1, false, false, false, false, false, false, false, null, 10),
                                new PodcastSettings(1, false, "us", null, 10),
                                new ScheduleConfig(null, null, 15),
                                ScannerDefaults.PRECEDENCE
                        ),
                        SearchOption.INSTANCE,
                        SelectionOption.INSTANCE,
                        EmptyList.INSTANCE,
                        "",
                        EditTab.DETAILS,
                        new FolderMap(EmptyMapValue.INSTANCE),
                        null,
                        false,
                        IdleState.INSTANCE,
                        FilterOption.INSTANCE,
                        false,
                        null
                )
        );
        // The public flow combines mutableState with a source bound to this view model and keeps
        // sharing for 5000 ms after the last subscriber leaves, so short gaps such as a
        // configuration change do not restart it. It starts from the state value current at
        // construction.
        this.state = RequestSender.stateIn(
                new CombineSource(
                        new ScopeAction(this, null, (byte) 11),
                        mutableState,
                        (byte) 19
                ),
                ComposeHelpers.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                mutableState.getValue()
        );
    }

    /**
     * Assigned in the constructor from mutableState; collectors read this, while writes always go
     * through mutableState.
     */
    public final StateFlow state;

    /**
     * Every edit sent here is combined with the same StateTransform base into one action, and the
     * pair is applied in a single applyUpdate pass, so both land in one atomic state write.
     */
    public static void sendUpdate(LibraryEditViewModel viewModel, Action update) {
        StateTransform base = new StateTransform((byte) 14);
        viewModel.applyUpdate(new CompositeAction(base, update, (byte) 1));
    }

    // The name under which the form's effect runner (LibraryEditEffects) sends its actions.
    public final void dispatch(final LibraryAction action) {
        // Forwards the action unchanged, so both entry points behave the same.
        handleAction(action);
    }

    /**
     * Singleton requests are matched with equals and data-carrying requests with instanceof; each
     * action takes exactly one branch, and an unmatched type ends in
     * Debug.throwUnsupportedOperation.
     */
    public final void handleAction(final LibraryAction action) {
        if (action.equals(LoadLibraryRequest.INSTANCE)) {
            loadLibrary();
        } else if (action.equals(RestoreTypeRequest.INSTANCE)) {
            // Re-runs the type-dependent load for the type already chosen, without changing the
            // type.
            changeMediaType(((LibraryEditState) mutableState.getValue()).library.type);
        } else if (action instanceof ChangeMediaTypeRequest) {
            final MediaType newType = ((ChangeMediaTypeRequest) action).type;
            // Ignored while the form is busy or when the requested type is already selected, so
            // repeated taps launch no extra loads.
            if (!((LibraryEditState) mutableState.getValue()).isBusy() && newType != ((LibraryEditState) mutableState.getValue()).library.type) {
                // Only a switch to PODCAST while on the SCANNER tab moves the form to DETAILS; any
                // other switch keeps the tab. For example, BOOK on SCANNER switched to PODCAST
                // lands on DETAILS, and PODCAST on SCANNER switched to BOOK stays on SCANNER.
                EditTab newTab = (newType != MediaType.PODCAST || ((LibraryEditState) mutableState.getValue()).editTab != EditTab.SCANNER) ? ((LibraryEditState) mutableState.getValue()).editTab : EditTab.DETAILS;
                Action composite = new CompositeAction(
                        new EditTabAction(newTab, (byte) 1),
                        new EditTabAction(newType, (byte) 2),
                        (byte) 1
                );
                // Applied directly rather than through sendUpdate, so the StateTransform base is
                // not added. If status is LoadingState, changeMediaType returns early, so the new
                // type is stored but no load is launched.
                applyUpdate(composite);
                changeMediaType(newType);
            }
        } else if (action instanceof SetNameRequest) {
            // sendUpdate, enqueueUpdate and enqueueChange differ only in wrapping; all three end
            // in applyUpdate, which refreshes the dirty flag after the field changes.
            sendUpdate(this, new LibraryActionWrapper(action, (byte) 0));
        } else if (action instanceof SetNoteRequest) {
            sendUpdate(this, new LibraryActionWrapper(action, (byte) 2));
        } else if (action instanceof SelectProvider) {
            sendUpdate(this, new LibraryActionWrapper(action, (byte) 8));
        } else if (action instanceof SetScanRequest) {
            // Both wrappers carry the same request and are combined into one action, so the two
            // changes appear together in one state write and never half-applied.
            Action composite = new CompositeAction(
                    new LibraryActionWrapper(action, (byte) 9),
                    new LibraryActionWrapper(action, (byte) 10),
                    (byte) 0
            );
            sendUpdate(this, composite);
        } else if (action instanceof SetScanModeRequest) {
            Action composite = new CompositeAction(
                    new LibraryActionWrapper(action, (byte) 12),
                    new LibraryActionWrapper(action, (byte) 13),
                    (byte) 0
            );
            sendUpdate(this, composite);
        } else if (action instanceof SetFlagRequest) {
            enqueueUpdate(new LibraryActionWrapper(action, (byte) 14));
        } else if (action instanceof SetOptionRequest) {
            enqueueUpdate(new LibraryActionWrapper(action, (byte) 15));
        } else if (action instanceof SetRuleRequest) {
            enqueueUpdate(new LibraryActionWrapper(action, (byte) 16));
        } else if (action instanceof SetLimitRequest) {
            enqueueUpdate(new LibraryActionWrapper(action, (byte) 11));
        } else if (action instanceof SetHourRequest) {
            enqueueUpdate(new LibraryActionWrapper(action, (byte) 17));
        } else if (action instanceof SetMinuteRequest) {
            enqueueUpdate(new LibraryActionWrapper(action, (byte) 18));
        } else if (action instanceof SetIntervalRequest) {
            // The wrapped interval change is further wrapped in an EditTabAction before it reaches
            // sendUpdate.
            sendUpdate(this, new EditTabAction(new LibraryActionWrapper(action, (byte) 19), (byte) 0));
        } else if (action instanceof SetMetadataRequest) {
            final FolderMetadataSpec spec = ((SetMetadataRequest) action).spec;
            sendUpdate(this, new PrecedenceAction(spec, (byte) 0));
        } else if (action instanceof SetCountRequest) {
            final int count = ((SetCountRequest) action).count;
            sendUpdate(this, new CountRequest(count, (byte) 6));
        } else if (action instanceof ToggleRequest) {
            sendUpdate(this, new LibraryActionWrapper(action, (byte) 20));
        } else if (action instanceof ToggleFlagRequest) {
            sendUpdate(this, new LibraryActionWrapper(action, (byte) 21));
        } else if (action instanceof ToggleSomethingRequest) {
            sendUpdate(this, new LibraryActionWrapper(action, (byte) 22));
        } else if (action instanceof SetTitleRequest) {
            enqueueChange(new LibraryActionWrapper(action, (byte) 23));
        } else if (action instanceof SetSubtitleRequest) {
            enqueueChange(new LibraryActionWrapper(action, (byte) 24));
        } else if (action instanceof SetAuthorRequest) {
            enqueueChange(new LibraryActionWrapper(action, (byte) 1));
        } else if (action instanceof SetNarratorRequest) {
            enqueueChange(new LibraryActionWrapper(action, (byte) 3));
        } else if (action instanceof SetPublisherRequest) {
            enqueueChange(new LibraryActionWrapper(action, (byte) 4));
        } else if (action instanceof SetLanguageRequest) {
            enqueueChange(new LibraryActionWrapper(action, (byte) 5));
        } else if (action.equals(ClearScheduleRequest.INSTANCE)) {
            LibraryEditState state = (LibraryEditState) mutableState.getValue();
            // Stops here whenever canSave() reports true, as the save branch also does.
            if (state.canSave()) return;

            ScheduleConfig schedulesettings = state.library.schedule;
            // Only an enabled schedule in Advanced mode has a cron expression to check; any other
            // schedule is left alone.
            if (!schedulesettings.enabled || schedulesettings.mode != ScheduleMode.Advanced) return;

            // Here cronExpression() yields a validation message, null when the expression is
            // acceptable. A null message hands the schedule name to removeSchedule with no save
            // afterwards, and removeSchedule itself does nothing when cronName() is null.
            String cron = schedulesettings.cronExpression();
            if (cron == null) {
                removeSchedule(state, false);
            } else {
                ValidationError error;
                // The exact prompt text means nothing was entered, giving SCHEDULE_REQUIRED; any
                // other message means the entry failed to parse, giving SCHEDULE_INVALID.
                if (cron.equals("Enter a five-field cron expression.")) {
                    error = ValidationError.SCHEDULE_REQUIRED;
                } else {
                    error = ValidationError.SCHEDULE_INVALID;
                }
                while (true) {
                    Object oldValue = mutableState.getValue();
                    LibraryEditState current = (LibraryEditState) oldValue;
                    // Rebuilt on every retry from the same message, so a failed compareAndSet
                    // leaves nothing behind.
                    ParseState parse = new ParseState(cron);
                    FolderMap errors = current.errors;
                    Map map = errors.map;
                    List errorList = CollectionOps.listOf(error);
                    Map mutableMap;
                    // An empty map becomes an immutable single-entry map. Otherwise the map is
                    // copied and only the SCHEDULE entry is replaced, so errors on other fields
                    // survive. The form then switches to the SCHEDULE tab with that field marked.
                    if (map.isEmpty()) {
                        mutableMap = Collections.singletonMap(ValidationField.SCHEDULE, errorList);
                    } else {
                        mutableMap = new LinkedHashMap(map);
                        mutableMap.put(ValidationField.SCHEDULE, errorList);
                    }
                    LibraryEditState newValue = LibraryEditState.copy(current, false, false, null, null, null, null, null, EditTab.SCHEDULE, new FolderMap(mutableMap), ValidationField.SCHEDULE, false, null, parse, false, null, 55551);
                    if (mutableState.compareAndSet(oldValue, newValue)) {
                        break;
                    }
                }
            }
        } else if (action instanceof SetEditOptionRequest) {
            while (true) {
                Object oldValue = mutableState.getValue();
                LibraryEditState current = (LibraryEditState) oldValue;
                // Switches the form to the tab carried by the request and changes nothing else the
                // builder receives.
                LibraryEditState newValue = LibraryEditState.copy(current, false, false, null, null, null, null, null, ((SetEditOptionRequest) action).tab, null, null, false, null, null, false, null, 65279);
                if (mutableState.compareAndSet(oldValue, newValue)) {
                    break;
                }
            }
        } else if (action instanceof SetSearchRequest) {
            applyUpdate(new LibraryActionWrapper(action, (byte) 6));
        } else if (action.equals(ClearQueryRequest.INSTANCE)) {
            // The typed query is treated as a folder path. A blank query after normalizePath does
            // nothing; otherwise the path is added and the query emptied.
            String query = GeneralUtils.normalizePath(((LibraryEditState) mutableState.getValue()).query);
            if (!TextUtils.isBlank(query)) {
                // addFolder may skip a path already listed, but the query is still cleared below,
                // so submitting a duplicate just empties the field.
                addFolder(query);
                while (true) {
                    Object oldValue = mutableState.getValue();
                    LibraryEditState current = (LibraryEditState) oldValue;
                    LibraryEditState newValue = LibraryEditState.copy(current, false, false, null, null, null, null, "", null, null, null, false, null, null, false, null, 65407);
                    if (mutableState.compareAndSet(oldValue, newValue)) {
                        break;
                    }
                }
            }
        } else if (action instanceof SelectFolderAction) {
            final String path = ((SelectFolderAction) action).path;
            // Adds the folder and closes the selection only when findMatchingPath finds no
            // existing match; a match leaves both the paths and the selection as they are.
            String matching = GeneralUtils.findMatchingPath(path, ((LibraryEditState) mutableState.getValue()).library.paths);
            if (matching == null) {
                addFolder(path);
                resetSelection();
            }
        } else if (action instanceof RemoveFolderRequest) {
            sendUpdate(this, new LibraryActionWrapper(action, (byte) 7));
        } else if (action.equals(SelectFirstFolderRequest.INSTANCE)) {
            // Browses the head of folders, or passes null to navigateFolder when the list is
            // empty.
            navigateFolder((String) ListOps.firstOrNull(((LibraryEditState) mutableState.getValue()).folders));
        } else if (action instanceof NavigateFolderRequest) {
            final String current = ((NavigateFolderRequest) action).path;
            List folders = ((LibraryEditState) mutableState.getValue()).folders;
            // Rules: an empty path clears the list. A path found in folders passes index to
            // drop, so the match is kept; a match at index 1 passes 1. Any other path is split
            // against the current list.
            int index = folders.indexOf(current);
            List list;
            // The index is computed before this check, but it is only used when the path is not
            // empty.
            if (current.length() == 0) {
                list = EmptyList.INSTANCE;
            } else if (index >= 0) {
                list = ListOps.drop(folders, index);
            } else {
                list = ListOps.splitBy(current, folders);
            }
            // The retry stores the list computed above and does not recompute it, even if folders
            // changed in between.
            while (true) {
                Object oldValue = mutableState.getValue();
                LibraryEditState newValue = LibraryEditState.copy((LibraryEditState) oldValue, false, false, null, null, null, list, null, null, null, null, false, null, null, false, null, 65471);
                if (mutableState.compareAndSet(oldValue, newValue)) {
                    break;
                }
            }
            // The head of the new list becomes the folder that is fetched; an emptied list browses
            // null.
            navigateFolder((String) ListOps.firstOrNull(list));
        } else if (action.equals(NavigateUpRequest.INSTANCE)) {
            // Works on a copy, so the list in the current state is not modified. The head of
            // folders is what navigateFolder browses, so dropping it moves one step; for example
            // ["x","y"] becomes ["y"] and "y" is fetched. An empty list stays empty and browses
            // null.
            List mutableList = ListOps.toMutableList(((LibraryEditState) mutableState.getValue()).folders);
            if (!mutableList.isEmpty()) {
                mutableList.remove(0);
            }
            while (true) {
                Object oldValue = mutableState.getValue();
                LibraryEditState newValue = LibraryEditState.copy((LibraryEditState) oldValue, false, false, null, null, null, mutableList, null, null, null, null, false, null, null, false, null, 65471);
                if (mutableState.compareAndSet(oldValue, newValue)) {
                    break;
                }
            }
            navigateFolder((String) ListOps.firstOrNull(mutableList));
        } else if (action.equals(ResetSelectionRequest.INSTANCE)) {
            resetSelection();
        } else if (action.equals(SaveRequest.INSTANCE)) {
            LibraryEditState current = (LibraryEditState) mutableState.getValue();
            LibraryDetails details = current.library;
            // A busy form may still save, but only when it is dirty and a baseline library is
            // loaded; otherwise the request is ignored.
            if (current.canSave()) return;
            if (current.isBusy()) {
                if (!current.dirty || this.library == null) return;
            }
            ProviderState providerState = current.issues;
            // Providers count as known only when issues is a ProviderListState; any other issues
            // value leaves providers null and gives PROVIDER_UNAVAILABLE.
            List providers = (providerState instanceof ProviderListState ? (ProviderListState) providerState : null) != null ? ((ProviderListState) providerState).providers : null;
            ScheduleConfig schedule = details.schedule;
            boolean enableSchedule = schedule.enabled;
            MediaType mediaType = details.type;
            // Errors are collected in check order: name, media type, provider, folders, finish
            // threshold, precedence, schedule. Because the map keeps insertion order, the first
            // key later decides which tab opens.
            LinkedHashMap errors = new LinkedHashMap();
            if (TextUtils.isBlank(TextUtils.trimText(details.name).toString())) {
                GeneralUtils.addToMultiMap(errors, ValidationField.NAME, ValidationError.NAME_REQUIRED);
            }
            if (mediaType == MediaType.UNKNOWN) {
                GeneralUtils.addToMultiMap(errors, ValidationField.MEDIA_TYPE, ValidationError.MEDIA_TYPE_REQUIRED);
            }
            if (providers == null) {
                GeneralUtils.addToMultiMap(errors, ValidationField.PROVIDER, ValidationError.PROVIDER_UNAVAILABLE);
            } else {
                String providerId;
                // An empty provider list, or a null or blank providerId, gives PROVIDER_REQUIRED
                // rather than UNAVAILABLE. A set id must equal the id of some listed provider; for
                // example, id "b" against providers ["a"] gives PROVIDER_UNAVAILABLE.
                if (!providers.isEmpty() && (providerId = details.providerId()) != null && !TextUtils.isBlank(providerId)) {
                    boolean providerFound = false;
                    Iterator providerIterator = providers.iterator();
                    while (providerIterator.hasNext()) {
                        if (Objects2.equal(((ProviderInfo) providerIterator.next()).id, details.providerId())) {
                            providerFound = true;
                            break;
                        }
                    }
                    if (!providerFound) {
                        GeneralUtils.addToMultiMap(errors, ValidationField.PROVIDER, ValidationError.PROVIDER_UNAVAILABLE);
                    }
                } else {
                    GeneralUtils.addToMultiMap(errors, ValidationField.PROVIDER, ValidationError.PROVIDER_REQUIRED);
                }
            }
            List folderList = details.paths;
            // Folders are compared only after normalizePath, so the duplicate and overlap checks
            // see the same spelling that addFolder stores.
            ArrayList normalizedPaths = new ArrayList(CollectionOps.sizeOrDefault(folderList, 10));
            Iterator pathIterator = folderList.iterator();
            while (pathIterator.hasNext()) {
                normalizedPaths.add(GeneralUtils.normalizePath((String) pathIterator.next()));
            }
            if (normalizedPaths.isEmpty()) {
                GeneralUtils.addToMultiMap(errors, ValidationField.FOLDERS, ValidationError.FOLDERS_REQUIRED);
            } else {
                // Counts each path under its normalizeCase key. Paths that addFolder saw as
                // different but that match after normalizeCase are caught here; for example, two
                // such paths give the key a count of 2.
                LinkedHashMap counts = new LinkedHashMap();
                int size = normalizedPaths.size();
                for (int i = 0; i < size; i++) {
                    String normalized = GeneralUtils.normalizeCase((String) normalizedPaths.get(i));
                    Object obj = counts.get(normalized);
                    if (obj == null && !counts.containsKey(normalized)) {
                        obj = new Counter();
                    }
                    Counter counter = (Counter) obj;
                    counter.count++;
                    counts.put(normalized, counter);
                }
                // Replaces each Counter with its plain count in place, so the tally below holds
                // numbers.
                for (Object entryObject : counts.entrySet()) {
                    Map.Entry entry = (Map.Entry) entryObject;
                    entry.setValue(((Counter) entry.getValue()).count);
                }
                Map tally = ListUtils.toImmutableMap(counts);
                boolean duplicatesFound = false;
                if (!tally.isEmpty()) {
                    Iterator tallyIterator = tally.entrySet().iterator();
                    while (tallyIterator.hasNext()) {
                        // One key counted more than once is enough; the error is added once
                        // however many duplicates there are.
                        if (((Number) ((Map.Entry) tallyIterator.next()).getValue()).intValue() > 1) {
                            duplicatesFound = true;
                            break;
                        }
                    }
                }
                if (duplicatesFound) {
                    GeneralUtils.addToMultiMap(errors, ValidationField.FOLDERS, ValidationError.DUPLICATE_FOLDER);
                }
                // Tests each unordered pair once by pairing each index with the indices after it;
                // with three paths the pairs are (0,1), (0,2) and (1,2). Prefix is tried both ways
                // because either path may contain the other.
                IntRange indices = CollectionOps.indicesOf(normalizedPaths);
                // Reject folders that lie inside one another.
                if (!indices.isEmpty()) {
                    Iterator indexIterator = indices.iterator();
                    overlapSearch:
                    while (true) {
                        IntIterator rangeIterator = (IntIterator) indexIterator;
                        if (!rangeIterator.hasNext()) {
                            break;
                        }
                        int leftIndex = rangeIterator.nextInt();
                        List otherIndices = ListOps.drop(CollectionOps.indicesOf(normalizedPaths), leftIndex + 1);
                        if (!otherIndices.isEmpty()) {
                            Iterator otherIterator = otherIndices.iterator();
                            while (otherIterator.hasNext()) {
                                int rightIndex = ((Number) otherIterator.next()).intValue();
                                if (GeneralUtils.isPathPrefix((String) normalizedPaths.get(leftIndex), (String) normalizedPaths.get(rightIndex)) || GeneralUtils.isPathPrefix((String) normalizedPaths.get(rightIndex), (String) normalizedPaths.get(leftIndex))) {
                                    GeneralUtils.addToMultiMap(errors, ValidationField.FOLDERS, ValidationError.OVERLAPPING_FOLDER);
                                    // The labelled break leaves both loops at the first overlap,
                                    // so OVERLAPPING_FOLDER is recorded at most once.
                                    break overlapSearch;
                                }
                            }
                        }
                    }
                }
            }
            Integer highThreshold;
            Integer lowThreshold;
            // Podcast libraries validate their podcast thresholds; every other type validates the
            // scan thresholds.
            if (mediaType == MediaType.PODCAST) {
                PodcastSettings podcastSettings = details.podcast;
                highThreshold = podcastSettings.high;
                lowThreshold = podcastSettings.low;
            } else {
                ScanSettings scanSettings = details.scan;
                highThreshold = scanSettings.high;
                lowThreshold = scanSettings.low;
            }
            // high must be null or 0 to 100 inclusive, and low must be null or not negative. Only
            // one error is added: low is checked only when high passes. For example, high 101
            // fails, and high 50 with low -1 also fails.
            if (highThreshold != null && (highThreshold < 0 || highThreshold >= 101)) {
                GeneralUtils.addToMultiMap(errors, ValidationField.SETTINGS_FINISH_THRESHOLD, ValidationError.INVALID_FINISH_THRESHOLD);
            } else if (lowThreshold != null && lowThreshold.intValue() < 0) {
                GeneralUtils.addToMultiMap(errors, ValidationField.SETTINGS_FINISH_THRESHOLD, ValidationError.INVALID_FINISH_THRESHOLD);
            }
            // Book libraries need at least one enabled scanner precedence entry; an empty list
            // gives SCANNER_PRECEDENCE_REQUIRED.
            if (mediaType == MediaType.BOOK) {
                List scores = details.precedence;
                boolean scoreFound = false;
                if (scores == null || !scores.isEmpty()) {
                    Iterator scoreIterator = scores.iterator();
                    while (scoreIterator.hasNext()) {
                        if (((ScannerPrecedence) scoreIterator.next()).enabled) {
                            scoreFound = true;
                            break;
                        }
                    }
                }
                if (!scoreFound) {
                    GeneralUtils.addToMultiMap(errors, ValidationField.SCANNER_PRECEDENCE, ValidationError.SCANNER_PRECEDENCE_REQUIRED);
                }
            }
            // Same message rule as ClearScheduleRequest: a null message adds nothing, the prompt
            // text gives SCHEDULE_REQUIRED and any other message gives SCHEDULE_INVALID.
            if (enableSchedule) {
                String message = schedule.cronExpression();
                if (message != null) {
                    if (message.equals("Enter a five-field cron expression.")) {
                        GeneralUtils.addToMultiMap(errors, ValidationField.SCHEDULE, ValidationError.SCHEDULE_REQUIRED);
                    } else {
                        GeneralUtils.addToMultiMap(errors, ValidationField.SCHEDULE, ValidationError.SCHEDULE_INVALID);
                    }
                }
            }
            // Copies each error collection into a list while keeping key order, so the first
            // failing check stays first.
            LinkedHashMap errorMap = new LinkedHashMap(ListUtils.mapCapacity(errors.size()));
            for (Object entryObject : errors.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObject;
                errorMap.put(entry.getKey(), ListOps.toList((Iterable) entry.getValue()));
            }
            FolderMap folderMap = new FolderMap(errorMap);
            // With errors, the whole error map is replaced rather than merged, and the form opens
            // the tab of the first failing field.
            if (!errorMap.isEmpty()) {
                while (true) {
                    Object oldValue = mutableState.getValue();
                    LibraryEditState current2 = (LibraryEditState) oldValue;
                    ValidationField firstField = (ValidationField) ListOps.firstOrNullOf((Iterable) folderMap.map.keySet());
                    int tabIndex = firstField == null ? -1 : qb3.$SwitchMap$unnamed$ra3[firstField.ordinal()];
                    // Switch values 1, 2 and 3 open SETTINGS, SCANNER and SCHEDULE. Any other
                    // value, including -1 when there is no field, opens DETAILS.
                    EditTab tab = tabIndex != 1 ? tabIndex != 2 ? tabIndex != 3 ? EditTab.DETAILS : EditTab.SCHEDULE : EditTab.SCANNER : EditTab.SETTINGS;
                    ValidationField errorField = (ValidationField) ListOps.firstOrNullOf((Iterable) folderMap.map.keySet());
                    LibraryEditState newValue = LibraryEditState.copy(current2, false, false, null, null, null, null, null, tab, folderMap, errorField, false, null, null, false, null, 63743);
                    if (mutableState.compareAndSet(oldValue, newValue)) {
                        break;
                    }
                }
            } else {
                String cron = schedule.cronName();
                // The expression passed validation but no schedule name could be derived from it,
                // so the save stops with SCHEDULE_INVALID merged into the existing errors and the
                // SCHEDULE tab shown.
                if (enableSchedule && cron == null) {
                    while (true) {
                        Object oldValue = mutableState.getValue();
                        LibraryEditState current3 = (LibraryEditState) oldValue;
                        FolderMap maps = current3.errors;
                        Map map = maps.map;
                        List errorList = CollectionOps.listOf(ValidationError.SCHEDULE_INVALID);
                        Map mutableMap;
                        if (map.isEmpty()) {
                            mutableMap = Collections.singletonMap(ValidationField.SCHEDULE, errorList);
                        } else {
                            mutableMap = new LinkedHashMap(map);
                            mutableMap.put(ValidationField.SCHEDULE, errorList);
                        }
                        LibraryEditState newValue = LibraryEditState.copy(current3, false, false, null, null, null, null, null, EditTab.SCHEDULE, new FolderMap(mutableMap), ValidationField.SCHEDULE, false, null, null, false, null, 63743);
                        if (mutableState.compareAndSet(oldValue, newValue)) {
                            break;
                        }
                    }
                } else if (!enableSchedule || schedule.mode != ScheduleMode.Advanced) {
                    while (true) {
                        Object oldValue = mutableState.getValue();
                        LibraryEditState current4 = (LibraryEditState) oldValue;
                        LibraryEditState newValue = LibraryEditState.copy(current4, false, false, null, null, null, null, null, null, null, null, false, null, ImportFilter.INSTANCE, false, null, 57343);
                        if (mutableState.compareAndSet(oldValue, newValue)) {
                            break;
                        }
                    }
                    saveLibrary(details);
                } else if (current.settings instanceof ImportFilter) {
                    saveLibrary(details);
                } else {
                    removeSchedule(current, true);
                }
            }
        } else if (action.equals(ToggleAdvancedRequest.INSTANCE)) {
            // Ignored while loading and also when status is not a LoadedState; only a loaded
            // status is passed to LoadedTask.
            if (!(((LibraryEditState) mutableState.getValue()).status instanceof LoadingState)) {
                LoadState loaded = ((LibraryEditState) mutableState.getValue()).status;
                LoadedState state = loaded instanceof LoadedState ? (LoadedState) loaded : null;
                if (state != null) {
                    Coroutines.launch(ComposeHelpers.getViewModelScope(this), null, new LoadedTask(this, state, null, (byte) 0), 3);
                }
            }
        } else if (action.equals(ClearErrorRequest.INSTANCE)) {
            // A dirty form only turns on a flag in the state; only a clean form stores
            // LibraryFormExit.INSTANCE directly.
            if (((LibraryEditState) mutableState.getValue()).dirty) {
                while (true) {
                    Object oldValue = mutableState.getValue();
                    LibraryEditState current5 = (LibraryEditState) oldValue;
                    LibraryEditState newValue = LibraryEditState.copy(current5, false, false, null, null, null, null, null, null, null, null, false, null, null, true, null, 49151);
                    if (mutableState.compareAndSet(oldValue, newValue)) {
                        break;
                    }
                }
            } else {
                while (true) {
                    Object oldValue = mutableState.getValue();
                    LibraryEditState current6 = (LibraryEditState) oldValue;
                    LibraryEditState newValue = LibraryEditState.copy(current6, false, false, null, null, null, null, null, null, null, null, false, null, null, false, LibraryFormExit.INSTANCE, 32767);
                    if (mutableState.compareAndSet(oldValue, newValue)) {
                        break;
                    }
                }
            }
        } else if (action.equals(SetFilterRequest.INSTANCE)) {
            while (true) {
                Object oldValue = mutableState.getValue();
                LibraryEditState current7 = (LibraryEditState) oldValue;
                // Stores LibraryFormExit.INSTANCE whether or not the form is dirty.
                LibraryEditState newValue = LibraryEditState.copy(current7, false, false, null, null, null, null, null, null, null, null, false, null, null, false, LibraryFormExit.INSTANCE, 16383);
                if (mutableState.compareAndSet(oldValue, newValue)) {
                    break;
                }
            }
        } else if (action.equals(ClearFilterRequest.INSTANCE)) {
            while (true) {
                Object oldValue = mutableState.getValue();
                LibraryEditState current8 = (LibraryEditState) oldValue;
                // Same copy as the dirty ClearErrorRequest branch, but with false in place of
                // true, so it turns back off the flag that branch turns on.
                LibraryEditState newValue = LibraryEditState.copy(current8, false, false, null, null, null, null, null, null, null, null, false, null, null, false, null, 49151);
                if (mutableState.compareAndSet(oldValue, newValue)) {
                    break;
                }
            }
        } else if (action.equals(ToggleSearchRequest.INSTANCE)) {
            while (true) {
                Object oldValue = mutableState.getValue();
                LibraryEditState current9 = (LibraryEditState) oldValue;
                // Same copy as the clean ClearErrorRequest branch, but with null in place of
                // LibraryFormExit.INSTANCE, so it clears what that branch stores.
                LibraryEditState newValue = LibraryEditState.copy(current9, false, false, null, null, null, null, null, null, null, null, false, null, null, false, null, 32767);
                if (mutableState.compareAndSet(oldValue, newValue)) {
                    break;
                }
            }
        } else if (action.equals(ResetAllRequest.INSTANCE)) {
            while (true) {
                Object oldValue = mutableState.getValue();
                LibraryEditState current10 = (LibraryEditState) oldValue;
                LibraryEditState newValue = LibraryEditState.copy(current10, false, false, null, null, null, null, null, null, null, null, false, null, null, false, null, 64511);
                if (mutableState.compareAndSet(oldValue, newValue)) {
                    break;
                }
            }
        } else {
            // Any action type not matched above ends here.
            Debug.throwUnsupportedOperation();
        }
    }

    /**
     * Each try starts from the newest state, gives the copy an empty error map, the default filter
     * and a true flag, then lets the action rewrite the result. Editing any field therefore clears
     * earlier validation errors. The action can run again on a retry, so it must not have side
     * effects.
     */
    public final void applyUpdate(final Action action) {
        while (true) {
            Object oldValue = mutableState.getValue();
            LibraryEditState current = (LibraryEditState) oldValue;
            FolderMap emptyErrors = new FolderMap(EmptyMapValue.INSTANCE);
            FilterOption defaultFilter = FilterOption.INSTANCE;
            LibraryEditState updated = (LibraryEditState) action.invoke(LibraryEditState.copy(current, false, false, null, null, null, null, null, null, emptyErrors, null, true, null, defaultFilter, false, null, 54783));
            // Once a library is loaded, the state is dirty when its details or query differ from it.
            LibraryEdit library = this.library;
            if (library != null) {
                // For example, with the name typed back to its original value and an empty query,
                // the result is false; any non-blank query alone makes it true.
                boolean nameDirty = !Objects2.equal(updated.library, library.original) || !TextUtils.isBlank(updated.query);
                updated = LibraryEditState.copy(updated, false, false, null, null, null, null, null, null, null, null, nameDirty, null, null, false, null, 63487);
            }
            boolean changed = mutableState.compareAndSet(oldValue, updated);
            if (changed) {
                return;
            }
        }
    }

    public final void loadLibrary() {
        String identifier = libraryId;
        // A new library has nothing to load, so it only loads the data for the default BOOK type.
        if (identifier == null) {
            changeMediaType(MediaType.BOOK);
            return;
        }
        // Skips when isLoaded is false and a baseline library is already held.
        if (!((LibraryEditState) mutableState.getValue()).isLoaded && library != null) {
            return;
        }
        while (true) {
            Object current = mutableState.getValue();
            LibraryEditState existing = (LibraryEditState) current;
            LibraryEditState updated = LibraryEditState.copy(existing, true, false, null, null, null, null, null, null, null, null, false, null, null, false, null, 65529);
            boolean changed = mutableState.compareAndSet(current, updated);
            if (changed) {
                // Launched only after the state write commits, so one call starts exactly one
                // LibraryTask for the id.
                Coroutines.launch(ComposeHelpers.getViewModelScope(this), null, new LibraryTask(this, identifier, null, (byte) 28), 3);
                return;
            }
        }
    }

    public final void changeMediaType(final MediaType mediaType) {
        // Does nothing while a save or load holds status at LoadingState.
        if (((LibraryEditState) mutableState.getValue()).status instanceof LoadingState) {
            return;
        }
        while (true) {
            Object current = mutableState.getValue();
            LibraryEditState existing = (LibraryEditState) current;
            LibraryEditState updated = LibraryEditState.copy(existing, false, false, null, SearchOption.INSTANCE, null, null, null, null, null, null, false, null, null, false, null, 65519);
            boolean changed = mutableState.compareAndSet(current, updated);
            if (changed) {
                // The launch sits inside the success branch, so a retried write never starts a
                // second task.
                Coroutines.launch(ComposeHelpers.getViewModelScope(this), null, new LibraryTask(this, mediaType, null, (byte) 29), 3);
                return;
            }
        }
    }

    public final void addFolder(String path) {
        // Only an exact match on the normalized path is skipped here; the case-folded duplicate
        // check runs at save time.
        String normalized = GeneralUtils.normalizePath(path);
        if (TextUtils.isBlank(normalized)) return;
        if (((LibraryEditState) mutableState.getValue()).library.paths.contains(normalized)) return;
        sendUpdate(this, new LibraryFormArguments(normalized, (byte) 22));
    }

    public final void navigateFolder(String path) {
        // Browsing is frozen while status is LoadingState, and the previous fetch keeps running.
        if (((LibraryEditState) mutableState.getValue()).status instanceof LoadingState) return;

        Job currentJob = job;
        if (currentJob != null) {
            // Cancelled before the new launch, so job never holds two fetches at once.
            currentJob.cancel(null);
        }

        // Captured once before the state loop, so every retry and the launched FetchTask carry the
        // same number.
        generation++;
        int currentGeneration = generation;

        Object current;
        LibraryEditState updated;
        do {
            current = mutableState.getValue();
            LibraryEditState existing = (LibraryEditState) current;
            BrowseState browse = new BrowseState(path);
            updated = LibraryEditState.copy(existing, false, false, null, null, browse, null, null, null, null, null, false, null, null, false, null, 65503);
        } while (!mutableState.compareAndSet(current, updated));

        // Stored so the next navigateFolder or resetSelection can cancel it.
        job = Coroutines.launch(ComposeHelpers.getViewModelScope(this), null, new FetchTask(this, path, currentGeneration, null), 3);
    }

    public final void resetSelection() {
        // Bumped even though no fetch starts, so a fetch still running carries an older number
        // than the current one.
        generation++;

        Job currentJob = job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }

        Object oldValue;
        do {
            oldValue = mutableState.getValue();
        } while (!mutableState.compareAndSet(oldValue, LibraryEditState.copy((LibraryEditState) oldValue, false, false, null, null, SelectionOption.INSTANCE, null, null, null, null, null, false, null, null, false, null, 65503)));
    }

    public final void removeSchedule(LibraryEditState state, boolean saveAfterRemove) {
        // Nothing to check without a name, so the state and errors stay untouched.
        String cronName = state.library.schedule.cronName();
        if (cronName == null) return;

        Object oldValue;
        LibraryEditState newValue;
        do {
            oldValue = mutableState.getValue();
            LibraryEditState current = (LibraryEditState) oldValue;
            FolderMap errors = current.errors;
            Map map = errors.map;
            // Copies the errors and drops only the SCHEDULE entry, keeping other fields' errors,
            // and sets ScheduleValidating.INSTANCE while the check runs.
            LinkedHashMap linkedMap = new LinkedHashMap(map);
            linkedMap.remove(ValidationField.SCHEDULE);
            Map immutableMap = ListUtils.toImmutableMap(linkedMap);
            newValue = LibraryEditState.copy(current, false, false, null, null, null, null, null, null, new FolderMap(immutableMap), null, false, null, ScheduleValidating.INSTANCE, false, null, 56831);
        } while (!mutableState.compareAndSet(oldValue, newValue));

        // The task gets the state captured before this call plus saveAfterRemove; the save path
        // passes true and ClearScheduleRequest passes false.
        Coroutines.launch(ComposeHelpers.getViewModelScope(this), null, new ScheduleTask(this, cronName, state, saveAfterRemove, null), 3);
    }

    public final void saveLibrary(final LibraryDetails library) {
        String libraryId = this.libraryId;
        if (libraryId == null) {
            // The LoadingState check turns a second save into a no-op while the first is running;
            // it also blocks browsing and media type loads until status changes.
            if (((LibraryEditState) mutableState.getValue()).status instanceof LoadingState) return;

            while (true) {
                Object oldValue = mutableState.getValue();
                LibraryEditState current = (LibraryEditState) oldValue;
                LoadingState loading = LoadingState.INSTANCE;
                LibraryEditState updated = LibraryEditState.copy(current, false, false, null, null, null, null, null, null, null, null, false, loading, null, false, null, 61439);
                boolean changed = mutableState.compareAndSet(oldValue, updated);
                if (changed) {
                    break;
                }
            }
            // A new library is created from the details alone.
            Coroutines.launch(ComposeHelpers.getViewModelScope(this), null, new LibraryTask(this, library, null, (byte) 27), 3);
        } else {
            if (((LibraryEditState) mutableState.getValue()).status instanceof LoadingState) return;
            final LibraryEdit baseline = this.library;
            // An edit save needs the loaded baseline; without one it returns before status
            // changes.
            if (baseline == null) return;

            while (true) {
                Object oldValue = mutableState.getValue();
                LibraryEditState current = (LibraryEditState) oldValue;
                LoadingState loading = LoadingState.INSTANCE;
                LibraryEditState updated = LibraryEditState.copy(current, false, false, null, null, null, null, null, null, null, null, false, loading, null, false, null, 61439);
                boolean changed = mutableState.compareAndSet(oldValue, updated);
                if (changed) {
                    break;
                }
            }
            // Passes the id, the baseline and the edited details together, so the task can compare
            // the edit with what was loaded.
            Coroutines.launch(ComposeHelpers.getViewModelScope(this), null, new LibraryFormSave(this, libraryId, baseline, library, null, (byte) 11), 3);
        }
    }

    public final void enqueueUpdate(final Action action) {
        // Used for the scan setting requests; the wrapped action still goes through sendUpdate and
        // applyUpdate.
        sendUpdate(this, new StateActionWrapper(action, (byte) 13));
    }

    public final void enqueueChange(final Action action) {
        // Used for the title, subtitle, author, narrator, publisher and language requests; it
        // differs from enqueueUpdate only in its wrapper tag.
        sendUpdate(this, new StateActionWrapper(action, (byte) 12));
    }
}
