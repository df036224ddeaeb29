/*
 * Holds the editing state for a podcast's dates and share links, and turns user actions into state
 * changes or background jobs. Each synchronous update reads the MutableStateFlow, builds a new
 * PodcastEditState with copy, and retries compareAndSet until no other write has intervened, so
 * concurrent updates are not lost. Loading, saving, publishing and saving shares run as coroutines
 * in the view-model scope through EditActionLambda and SaveShareLambda. uiState is the raw state
 * passed through PodcastStateTransform and shared with stateIn, so readers see the transformed
 * state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlin.collections.EmptyList;

public final class PodcastEditViewModel extends BaseViewModel {
    public final Repository repository;
    public final StateFlow uiState;
    /**
     * Raw mutable state; every action writes here, and uiState is derived from it.
     */
    public final MutableStateFlow state = SealedMarkers.createState(new PodcastEditState(null, null, null, null, null, null, false, null, 511));

    public PodcastEditViewModel(Repository repository) {
        this.repository = repository;

        PodcastStateTransform podcastStateTransform = new PodcastStateTransform(this, null, (byte) 8);
        // The upstream stays active for 5 seconds after the last subscriber leaves, and the
        // replayed value never expires; before the first emission, readers get an initial state
        // built the same way as the raw state.
        this.uiState = RequestSender.stateIn(
                new gv2(podcastStateTransform, this.state, (byte) 19),
                EdgeCases.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                new PodcastEditState(null, null, null, null, null, null, false, null, 511)
        );
    }

    public void loadIfNeeded() {
        PodcastEditState current = (PodcastEditState) this.state.getValue();
        // The launch is skipped when the state already reports loading or loaded, so repeated
        // calls such as Refresh do not start a second load.
        if (!current.isLoading && !current.isLoaded()) {
            Coroutines.launch(EdgeCases.getViewModelScope(this), null, new EditActionLambda(this, null, (byte) 1), 3);
        }
    }

    public void onAction(EditAction action) {
        Object update;
        Object nextState;
        if (action instanceof DateSelected) {
            // The copy is rebuilt from the latest value on each retry, so a write made in between
            // is kept and this change is applied on top of it.
            do {
                update = this.state.getValue();
                PodcastEditState current = (PodcastEditState) update;
                // The action's transform is applied to the current endDate, and its result is
                // passed into copy.
                nextState = PodcastEditState.copy(current, (List) null, (Map) null, (EmailSettings) ((DateSelected) action).transform.apply(current.endDate), (EmailSettings) null, (List) null, (ShareDraft) null, (String) null, 503);
            } while (!this.state.compareAndSet(update, nextState));
        } else if (action.equals(ClearDates.INSTANCE)) {
            do {
                update = this.state.getValue();
                PodcastEditState current = (PodcastEditState) update;
                // Puts the current startDate into the same slot that DateSelected fills.
                nextState = PodcastEditState.copy(current, (List) null, (Map) null, current.startDate, (EmailSettings) null, (List) null, (ShareDraft) null, (String) null, 503);
            } while (!this.state.compareAndSet(update, nextState));
        } else if (action.equals(Save.INSTANCE)) {
            Coroutines.launch(EdgeCases.getViewModelScope(this), null, new EditActionLambda(this, null, (byte) 2), 3);
        } else if (action.equals(Publish.INSTANCE)) {
            PodcastEditState current = (PodcastEditState) this.state.getValue();
            // Publishing starts only when startDate equals endDate and endDate's value is not
            // blank; otherwise the action does nothing.
            if (Objects2.equal(current.startDate, current.endDate) && !Strings.isBlank(current.endDate.value)) {
                Coroutines.launch(EdgeCases.getViewModelScope(this), null, new EditActionLambda(this, null, (byte) 3), 3);
            }
        } else {
            if (action.equals(ClearDraft.INSTANCE)) {
                do {
                    update = this.state.getValue();
                    PodcastEditState current = (PodcastEditState) update;
                    nextState = PodcastEditState.copy(current, (List) null, (Map) null, (EmailSettings) null, (EmailSettings) null, (List) null, new ShareDraft((String) null, (String) null, (String) null, (AvailabilityOption) null, (List) null, (ValidationResult) null, 126), (String) null, 383);
                } while (!this.state.compareAndSet(update, nextState));
            } else if (action instanceof EditShare) {
                EditShare editShare = (EditShare) action;
                PodcastEditState current = (PodcastEditState) this.state.getValue();
                // Finds the first share whose id matches the action's id; without a match the
                // action is ignored.
                Iterator iterator = current.shares.iterator();
                ShareLink existing;
                while (true) {
                    if (!iterator.hasNext()) {
                        existing = null;
                        break;
                    }
                    ShareLink link = (ShareLink) iterator.next();
                    if (Objects2.equal(link.id, editShare.id)) {
                        existing = link;
                        break;
                    }
                }

                if (existing == null) {
                    return;
                }

                Object draftUpdate;
                ShareDraft newDraft;
                do {
                    draftUpdate = this.state.getValue();
                    PodcastEditState stateVal = (PodcastEditState) draftUpdate;
                    // The draft is filled from the found share, with its id passed twice and no
                    // validation result.
                    newDraft = new ShareDraft(existing.id, existing.id, existing.title, existing.scope, existing.users, (ValidationResult) null, 64);
                    nextState = PodcastEditState.copy(stateVal, (List) null, (Map) null, (EmailSettings) null, (EmailSettings) null, (List) null, newDraft, (String) null, 383);
                } while (!this.state.compareAndSet(draftUpdate, nextState));

                // A share that lists users also calls loadIfNeeded.
                if (!existing.users.isEmpty()) {
                    this.loadIfNeeded();
                }
            } else if (action.equals(ResetDraft.INSTANCE)) {
                do {
                    update = this.state.getValue();
                    PodcastEditState current = (PodcastEditState) update;
                    nextState = PodcastEditState.copy(current, (List) null, (Map) null, (EmailSettings) null, (EmailSettings) null, (List) null, new ShareDraft((String) null, (String) null, (String) null, (AvailabilityOption) null, (List) null, (ValidationResult) null, 127), (String) null, 383);
                } while (!this.state.compareAndSet(update, nextState));
            } else if (action instanceof DraftChanged) {
                do {
                    update = this.state.getValue();
                    PodcastEditState current = (PodcastEditState) update;
                    // Applies the action's transform to the current draft and resets validation to
                    // ValidationResult.DEFAULT, so earlier errors clear once the draft changes.
                    ShareDraft transformedDraft = (ShareDraft) ((DraftChanged) action).transform.invoke(current.draft);
                    nextState = PodcastEditState.copy(current, (List) null, (Map) null, (EmailSettings) null, (EmailSettings) null, (List) null, ShareDraft.copy(transformedDraft, null, null, null, null, ValidationResult.DEFAULT, 63), (String) null, 383);
                } while (!this.state.compareAndSet(update, nextState));
            } else if (action.equals(Refresh.INSTANCE)) {
                this.loadIfNeeded();
            } else if (action.equals(SaveShare.INSTANCE)) {
                PodcastEditState current = (PodcastEditState) this.state.getValue();
                ShareDraft currentDraft = current.draft;
                List existingShares = current.shares;

                List usersHelper = currentDraft.users;
                AvailabilityOption scopeConcrete = currentDraft.visibility;
                String titleStr = currentDraft.title;
                // A non-null existingId means the draft replaces the share with that id; it
                // chooses Update over Create below.
                String originalIdStr = currentDraft.existingId;

                String editedIdStr = Strings.trim(currentDraft.id).toString();
                boolean isUserEmpty = existingShares.isEmpty();

                // Another share already uses the edited id
                boolean hasCollision = false;
                if (!isUserEmpty) {
                    for (Object existingObj : existingShares) {
                        ShareLink eShare = (ShareLink) existingObj;
                        // A match on the share being edited is not a collision: saving share "a"
                        // unchanged passes, while renaming it to "b" when "b" already exists
                        // fails.
                        if (Objects2.equal(eShare.id, editedIdStr) && !Objects2.equal(eShare.id, originalIdStr)) {
                            hasCollision = true;
                            break;
                        }
                    }
                }

                boolean isIdEmpty = editedIdStr.isEmpty();
                boolean isTitleEmpty = Strings.trim(titleStr).toString().isEmpty();
                // The SpecificUsers option needs at least one user.
                boolean missingUsers = scopeConcrete == AvailabilityOption.SpecificUsers && usersHelper.isEmpty();

                ValidationResult badValidation = new ValidationResult(isIdEmpty, isTitleEmpty, hasCollision, missingUsers);

                // On any failure, the flags are stored in the current draft and nothing is saved.
                if (isIdEmpty || isTitleEmpty || hasCollision || missingUsers) {
                    do {
                        update = this.state.getValue();
                        PodcastEditState stateVal = (PodcastEditState) update;
                        nextState = PodcastEditState.copy(stateVal, (List) null, (Map) null, (EmailSettings) null, (EmailSettings) null, (List) null, ShareDraft.copy(stateVal.draft, null, null, null, null, badValidation, 63), (String) null, 383);
                    } while (!this.state.compareAndSet(update, nextState));
                    return;
                }

                // Id and title are stored trimmed; users are kept only for SpecificUsers and
                // replaced by an empty list otherwise.
                ShareLink createdLink = new ShareLink(Strings.trim(currentDraft.id).toString(), Strings.trim(currentDraft.title).toString(), currentDraft.visibility, currentDraft.visibility == AvailabilityOption.SpecificUsers ? currentDraft.users : EmptyList.INSTANCE);
                List updatedShares = existingShares;

                // When a share is being edited, the entry with its original id is dropped first,
                // so a rename replaces it instead of adding a second entry.
                if (originalIdStr != null) {
                    List destination = new ArrayList();
                    Iterator iterator2 = existingShares.iterator();
                    while (iterator2.hasNext()) {
                        Object oShare = iterator2.next();
                        ShareLink nextShare = (ShareLink) oShare;
                        if (!Objects2.equal(nextShare.id, originalIdStr)) {
                            destination.add(oShare);
                        }
                    }
                    updatedShares = (List) destination;
                }

                // The new share is joined with the remaining ones, and the whole list goes to
                // SaveShareLambda.
                List sharesToCommit = Lists.plus((Object) createdLink, (Collection) updatedShares);
                SaveMode actionMode = originalIdStr == null ? SaveMode.Create : SaveMode.Update;
                Coroutines.launch(EdgeCases.getViewModelScope(this), null, new SaveShareLambda(this, sharesToCommit, actionMode, null), 3);
            } else if (action instanceof SetDeletingId) {
                do {
                    update = this.state.getValue();
                    // The action's id goes in as the last copy argument; ClearDeletingId makes the
                    // same call with null in its place.
                    nextState = PodcastEditState.copy((PodcastEditState) update, (List) null, (Map) null, (EmailSettings) null, (EmailSettings) null, (List) null, (ShareDraft) null, ((SetDeletingId) action).id, 255);
                } while (!this.state.compareAndSet(update, nextState));
            } else if (action.equals(ClearDeletingId.INSTANCE)) {
                do {
                    update = this.state.getValue();
                    nextState = PodcastEditState.copy((PodcastEditState) update, (List) null, (Map) null, (EmailSettings) null, (EmailSettings) null, (List) null, (ShareDraft) null, (String) null, 255);
                } while (!this.state.compareAndSet(update, nextState));
            } else if (action.equals(ConfirmDelete.INSTANCE)) {
                PodcastEditState currentState = (PodcastEditState) this.state.getValue();
                String selectedId = currentState.deletingId;
                // Without a selected id, nothing is deleted.
                if (selectedId != null) {
                    List remainingItems = new ArrayList();
                    // Re-reads the state and keeps every share except the selected one; the
                    // shortened list is saved with SaveMode.Delete.
                    for (Object iterateObj : ((PodcastEditState) this.state.getValue()).shares) {
                        ShareLink itrLink = (ShareLink) iterateObj;
                        if (!Objects2.equal(itrLink.id, selectedId)) {
                            remainingItems.add(iterateObj);
                        }
                    }

                    Coroutines.launch(EdgeCases.getViewModelScope(this), null, new SaveShareLambda(this, remainingItems, SaveMode.Delete, null), 3);
                }
            } else {
                // Any other action goes to KindDispatcher.throwUnsupportedOperation.
                KindDispatcher.throwUnsupportedOperation();
            }
        }
    }
}
