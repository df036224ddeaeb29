/*
 * Applies each UI event of the item edit screen to its EditItemViewModel. Events that only edit
 * state rewrite the view model's state flow in place, and the rest start a coroutine in the view
 * model's scope and return at once. The constructor binds the view model to a reference to
 * onEvent(UiEvent), and the overridden b forwards its argument to handleEvent, which casts it to
 * UiEvent and tests it against one event type or singleton per branch. Each state branch builds a
 * new EditItemUiState from the value just read, changing only the part its event owns: tab,
 * details, match, cover search, episode update or schedule. Coroutine branches pick their job by
 * coroutine class and byte, and any event not listed goes to
 * KindDispatcher.throwUnsupportedOperation.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

// The item edit screen's event handler (UiEventHandler case 16, moved out unchanged): the editor's root hands it
// each event of the screen, bound to its EditItemViewModel (an Action too: the schedule editor takes it so).
public final class EditItemEventHandler extends og2 implements pf2, Action {
    /**
     * Hands the view model, its class, the name onEvent and the JVM signature of onEvent taking a
     * UiEvent to the superclass constructor.
     */
    public EditItemEventHandler(EditItemViewModel viewModel) {
        super(1, viewModel, EditItemViewModel.class, "onEvent", "onEvent(Lunnamed/UiEvent;)V", 0);
    }

    /**
     * Passes its argument on unchanged and returns handleEvent's result. That result is Unit for
     * each handled event, and null only if throwUnsupportedOperation returns.
     */
    @Override
    public Object b(Object o) {
        return handleEvent(o);
    }
    /**
     * Handles events for the item edit screen (caseIndex 16). Event types are tested in order and
     * the first match wins. Plain state edits are applied inline to stateFlow. The other actions
     * are launched as coroutines in the view model scope, so this method returns before that work
     * finishes.
     */
    private final Object handleEvent(Object event) {
        UiEvent uiEvent = (UiEvent) event;
        // getClass() is called only for its effect: a null event throws NullPointerException here
        // instead of deeper inside a branch. The same idiom is used on reducer, state and the
        // other values below.
        uiEvent.getClass();
        EditItemViewModel viewModel = (EditItemViewModel) l;
        // The reducer instance itself is only null-checked in the branches below. Its transforms
        // are called as static methods, each given the state read on that pass.
        EditItemReducer reducer = viewModel.reducer;
        // Every state branch writes through this one flow, so each event produces at most one new
        // state value for collectors.
        MutableStateFlow stateFlow = viewModel.stateFlow;
        // The tab is mapped together with the current mediaKind, so the same tab can map to
        // different results for items of different media kinds. mediaKind is re-read on each
        // retry.
        if (uiEvent instanceof ChangeTabAction) {
            Object previous;
            EditItemUiState state;
            // Every state edit in this class follows this pattern. It reads the current value,
            // builds the next one from it, and repeats while g returns false. The next state is
            // rebuilt from a fresh read on each pass, so anything computed inside the loop, the
            // event's transform included, may run more than once and must not have side effects.
            do {
                Object value;
                previous = value = stateFlow.getValue();
                state = (EditItemUiState) value;
            } while (!stateFlow.compareAndSet(previous, EditItemUiState.copy(state, null, TabMapper.map(((ChangeTabAction) uiEvent).tab, state.mediaKind), null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, 67108799)));
        } else if (uiEvent instanceof Envelope) {
            // An Envelope carries a transform over Details. The transform gets the details just
            // read, and its result, cast to Details, replaces them while the rest of the state is
            // copied as read.
            Object previous;
            EditItemUiState state;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                state = (EditItemUiState) value;
            } while (!stateFlow.compareAndSet(previous, EditItemUiState.copy(state, null, null, (Details) ((Envelope) uiEvent).transform.b(state.details), null, null, null, null, null, null, null, null, null, false, false, false, null, null, 67108735)));
        } else if (uiEvent instanceof UpdateMatch) {
            Object previous;
            EditItemUiState state;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                state = (EditItemUiState) value;
                // The transform is fetched inside the loop, so every retry applies it to the match
                // read on that pass rather than to an earlier one.
                pf2 transform = ((UpdateMatch) uiEvent).transform;
                reducer.getClass();
                state.getClass();
                MatchState match = state.match;
                BookSearchState defaults;
                // The transform applies only while the match is a BookSearchState. Any other
                // match, null included, fails instanceof, and the state is written back as read.
                if (match instanceof BookSearchState) {
                    defaults = (BookSearchState) match;
                } else {
                    defaults = null;
                }
                // The transform's result is stored as a MatchState, not necessarily a
                // BookSearchState, and only the match slot changes.
                if (defaults != null) {
                    state = EditItemUiState.copy(state, null, null, null, null, null, null, null, null, null, null, (MatchState) transform.b(defaults), null, false, false, false, null, null, 66846719);
                }
            } while (!stateFlow.compareAndSet(previous, state));
        } else if (uiEvent instanceof UpdatePodcastSearch) {
            Object previous;
            EditItemUiState state;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                state = (EditItemUiState) value;
                pf2 transform = ((UpdatePodcastSearch) uiEvent).transform;
                reducer.getClass();
                state.getClass();
                MatchState match = state.match;
                PodcastSearchState search;
                // Same rule for podcasts: the transform is skipped unless the match is a
                // PodcastSearchState.
                if (match instanceof PodcastSearchState) {
                    search = (PodcastSearchState) match;
                } else {
                    search = null;
                }
                // The podcast transform's result is likewise stored as a MatchState in the match
                // slot only.
                if (search != null) {
                    state = EditItemUiState.copy(state, null, null, null, null, null, null, null, null, null, null, (MatchState) transform.b(search), null, false, false, false, null, null, 66846719);
                }
            } while (!stateFlow.compareAndSet(previous, state));
        } else if (uiEvent.equals(SaveAction.INSTANCE)) {
            // Actions without data only launch a coroutine. Several of them share SwitchCoroutine
            // and differ only in the byte passed to it, so that byte must stay distinct per
            // action.
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new StateActionCoroutine(viewModel, null, (byte) 6), 3);
        } else if (uiEvent.equals(RefreshAction.INSTANCE)) {
            // Each launch returns without waiting, and nothing here checks for a job already
            // running, so two quick Refresh events start two coroutines. The byte chooses the job
            // inside SwitchCoroutine.
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new SwitchCoroutine(viewModel, null, (byte) 11), 3);
        } else if (uiEvent.equals(CancelAction.INSTANCE)) {
            // Byte 6 is also used by SaveAction, but on StateActionCoroutine, and
            // CoverUploadCoroutine and CoverCoroutine reuse 8 and 4. Within SwitchCoroutine each
            // action here has its own byte: 0, 1, 2, 3, 4, 6, 7, 8, 9, 10 and 11.
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new SwitchCoroutine(viewModel, null, (byte) 6), 3);
        } else if (uiEvent.equals(ResetAction.INSTANCE)) {
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new SwitchCoroutine(viewModel, null, (byte) 7), 3);
        } else if (uiEvent instanceof PickCover) {
            PickCover pick = (PickCover) uiEvent;
            // The uri and the content resolver go to CoverUploadCoroutine as they are. Nothing is
            // opened or checked here before the coroutine runs.
            Uri uri = pick.uri;
            ContentResolver resolver = pick.resolver;
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new CoverUploadCoroutine(viewModel, uri, resolver, null, (byte) 8), 3);
        } else if (uiEvent instanceof CoverUrl) {
            // The url is passed on as given, with no blank or format check here.
            String url = ((CoverUrl) uiEvent).url;
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new CoverUrlCoroutine(viewModel, url, null, (byte) 12), 3);
        } else if (uiEvent.equals(ClearCoverAction.INSTANCE)) {
            // Clearing the cover uses SwitchCoroutine byte 2, and Dismiss below uses byte 10.
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new SwitchCoroutine(viewModel, null, (byte) 2), 3);
        } else if (uiEvent.equals(DismissAction.INSTANCE)) {
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new SwitchCoroutine(viewModel, null, (byte) 10), 3);
        } else if (uiEvent instanceof SelectBookMatch) {
            Object previous;
            EditItemUiState state;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                state = (EditItemUiState) value;
                // The index is re-read each pass and looked up in the results of the match just
                // read, so a results list replaced between passes is indexed afresh.
                int index = ((SelectBookMatch) uiEvent).index;
                reducer.getClass();
                state.getClass();
                MatchState match = state.match;
                BookSearchState defaults;
                if (match instanceof BookSearchState) {
                    defaults = (BookSearchState) match;
                } else {
                    defaults = null;
                }
                if (defaults != null) {
                    // An index outside the results list yields null from getOrNull. The state is
                    // then written back exactly as read.
                    SearchBookMatchResponse result = (SearchBookMatchResponse) Lists.getOrNull(index, defaults.results);
                    // When the index misses, state is still the object read, so compareAndSet
                    // writes that same value back and the loop ends unless another write came in.
                    if (result != null) {
                        String cover = result.cover;
                        // Null text fields become "" so that the record and draft always hold
                        // non-null strings. The author and narrator texts are then split into
                        // lists.
                        if (cover == null) {
                            cover = "";
                        }
                        String title = result.title;
                        if (title == null) {
                            title = "";
                        }
                        String subtitle = result.subtitle;
                        if (subtitle == null) {
                            subtitle = "";
                        }
                        String authorsText = result.author;
                        if (authorsText == null) {
                            authorsText = "";
                        }
                        // The Authors and Narrators flags below test the lists splitList returns,
                        // not the raw texts, so they follow whatever the splitting produces.
                        ArrayList authors = StringLists.splitList(authorsText);
                        String narratorsText = result.narrator;
                        if (narratorsText == null) {
                            narratorsText = "";
                        }
                        ArrayList narrators = StringLists.splitList(narratorsText);
                        String publisher = result.publisher;
                        if (publisher == null) {
                            publisher = "";
                        }
                        String publishedYear = result.publishedYear;
                        if (publishedYear == null) {
                            publishedYear = "";
                        }
                        String description = result.description;
                        if (description == null) {
                            description = "";
                        }
                        String isbn = result.isbn;
                        if (isbn == null) {
                            isbn = "";
                        }
                        String asin = result.asin;
                        if (asin == null) {
                            asin = "";
                        }
                        // abridged, genres, tags and series are passed on as read, with no default
                        // for null.
                        Boolean abridged = result.abridged;
                        List genres = result.genres;
                        List tags = result.tags;
                        Iterable seriesList = result.series;
                        // Series inputs without a name are dropped, and a named input with no
                        // sequence gets "" as its sequence. For example, inputs (A, 1), (null, 2),
                        // (B, null) give [(A, 1), (B, "")].
                        ArrayList series = new ArrayList<>();
                        // Inputs are visited in order, so the kept series entries keep their input
                        // order.
                        for (SeriesRef seriesInput : (Iterable<SeriesRef>) seriesList) {
                            String seriesName = seriesInput.name;
                            SeriesEntry seriesEntry;
                            if (seriesName != null) {
                                String seriesSequence = seriesInput.sequence;
                                if (seriesSequence == null) {
                                    seriesSequence = "";
                                }
                                seriesEntry = new SeriesEntry(seriesName, seriesSequence);
                            } else {
                                seriesEntry = null;
                            }
                            if (seriesEntry != null) {
                                series.add(seriesEntry);
                            }
                        }
                        // The record keeps the cover, but the draft built below has no cover
                        // argument. A picked cover is therefore carried only by the record and the
                        // Cover flag.
                        BookMatchRecord bookMatch = new BookMatchRecord(cover, title, subtitle, authors, narrators, publisher, publishedYear, description, isbn, asin, abridged, genres, tags, series);
                        // The record keeps abridged as it came, null included. The draft needs a
                        // boolean and treats null as false.
                        boolean booleanValue;
                        if (abridged != null) {
                            booleanValue = abridged;
                        } else {
                            booleanValue = false;
                        }
                        BookMatchDraft draft = new BookMatchDraft(title, subtitle, authors, narrators, publisher, publishedYear, description, isbn, asin, booleanValue, genres, tags, series);
                        Collection genreCollection = genres;
                        Collection tagCollection = tags;
                        // fields marks only the parts this result carries: strings that are not
                        // blank, lists that are not empty, and abridged when it is not null. An
                        // abridged value of false still marks Abridged; only null leaves it out.
                        FieldSet fields = new FieldSet();
                        // For example, a result with title "T", publishedYear "2001", abridged
                        // false, other strings null and empty genres, tags and series marks Title,
                        // PublishedYear and Abridged. It also marks Authors or Narrators if
                        // splitList returned a non-empty list for them.
                        if (!Strings.isNullOrBlank(cover)) {
                            fields.add(BookField.Cover);
                        }
                        if (!Strings.isNullOrBlank(title)) {
                            fields.add(BookField.Title);
                        }
                        if (!Strings.isNullOrBlank(subtitle)) {
                            fields.add(BookField.Subtitle);
                        }
                        if (!authors.isEmpty()) {
                            fields.add(BookField.Authors);
                        }
                        if (!narrators.isEmpty()) {
                            fields.add(BookField.Narrators);
                        }
                        if (!Strings.isNullOrBlank(publisher)) {
                            fields.add(BookField.Publisher);
                        }
                        if (!Strings.isNullOrBlank(publishedYear)) {
                            fields.add(BookField.PublishedYear);
                        }
                        if (!Strings.isNullOrBlank(description)) {
                            fields.add(BookField.Description);
                        }
                        if (!Strings.isNullOrBlank(isbn)) {
                            fields.add(BookField.Isbn);
                        }
                        if (!Strings.isNullOrBlank(asin)) {
                            fields.add(BookField.Asin);
                        }
                        if (abridged != null) {
                            fields.add(BookField.Abridged);
                        }
                        if (!genreCollection.isEmpty()) {
                            fields.add(BookField.Genres);
                        }
                        if (!tagCollection.isEmpty()) {
                            fields.add(BookField.Tags);
                        }
                        if (!series.isEmpty()) {
                            fields.add(BookField.Series);
                        }
                        // The stored set is the result of SetUtils.copyOf(fields), not the builder
                        // itself.
                        FieldSet fieldSet = SetUtils.copyOf(fields);
                        // The BookMatchDraftUpdate of record, draft and field set goes into a copy
                        // of the book search, which becomes the new match. Picking another index
                        // later replaces it in the same way.
                        state = EditItemUiState.copy(state, null, null, null, null, null, null, null, null, null, null, BookSearchState.copy(defaults, null, null, null, null, null, null, new BookMatchDraftUpdate(bookMatch, draft, fieldSet), false, 447), null, false, false, false, null, null, 66846719);
                    }
                }
            } while (!stateFlow.compareAndSet(previous, state));
        } else if (uiEvent.equals(ToggleUnknownAction.INSTANCE)) {
            Object previous;
            EditItemUiState state;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                state = (EditItemUiState) value;
                // What discardDraft changes is decided inside the reducer. This branch only
                // retries until the state it returns is stored in place of the one it was given.
                reducer.getClass();
            } while (!stateFlow.compareAndSet(previous, EditItemReducer.discardDraft(state)));
        } else if (uiEvent instanceof ToggleBookField) {
            Object previous;
            EditItemUiState state;
            BookField field;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                state = (EditItemUiState) value;
                field = ((ToggleBookField) uiEvent).field;
                reducer.getClass();
                // A single field is wrapped in a FieldToggle with byte 6 and handed to
                // toggleBookField. The podcast branch below uses byte 7 with toggleRssField.
                state.getClass();
            } while (!stateFlow.compareAndSet(previous, EditItemReducer.toggleBookField(state, new FieldToggle(field, (byte) 6))));
        } else if (uiEvent instanceof UpdateBookFieldSet) {
            Object previous;
            EditItemUiState state;
            pf2 function;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                state = (EditItemUiState) value;
                function = ((UpdateBookFieldSet) uiEvent).transform;
                reducer.getClass();
                // The event's transform over the field set is wrapped in an ActionMapper with byte
                // 3 and goes through the same toggleBookField as single toggles.
                state.getClass();
            } while (!stateFlow.compareAndSet(previous, EditItemReducer.toggleBookField(state, new ActionMapper(function, (byte) 3))));
        } else if (uiEvent.equals(ApplyAction.INSTANCE)) {
            // Apply only launches SwitchCoroutine with byte 0. No state changes here.
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new SwitchCoroutine(viewModel, null, (byte) 0), 3);
        } else if (uiEvent instanceof UpdateMatchScheduleNone) {
            Object previous;
            EditItemUiState state;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                state = (EditItemUiState) value;
                // Picks the podcast search result at index, as SelectBookMatch does for books, and
                // builds a PodcastReview from it.
                int index = ((UpdateMatchScheduleNone) uiEvent).index;
                reducer.getClass();
                state.getClass();
                MatchState match = state.match;
                PodcastSearchState search2;
                if (match instanceof PodcastSearchState) {
                    search2 = (PodcastSearchState) match;
                } else {
                    search2 = null;
                }
                if (search2 != null) {
                    // Same rule as for books: an index with no podcast result leaves the state as
                    // read.
                    PodcastResult result = (PodcastResult) Lists.getOrNull(index, search2.results);
                    if (result != null) {
                        String title = result.title;
                        String author = result.author;
                        String rssFeedUrl = result.rssFeedUrl;
                        String itunesId = result.itunesId;
                        String releaseDate = result.releaseDate;
                        boolean explicit = result.explicit;
                        // Unlike the book branch, podcast strings go into the draft as they are,
                        // null included. Cover and genres are not in the draft, but they still
                        // count toward fields.
                        PodcastDraft podcastDraft = new PodcastDraft(title, author, rssFeedUrl, itunesId, releaseDate, explicit);
                        FieldSet fields = new FieldSet();
                        // Flags are tested on the result's own fields. For example, title "T",
                        // blank author, empty genres and every other string null gives Title and
                        // Explicit only.
                        if (!Strings.isNullOrBlank(result.cover)) {
                            fields.add(PodcastField.Cover);
                        }
                        if (!Strings.isNullOrBlank(result.title)) {
                            fields.add(PodcastField.Title);
                        }
                        if (!Strings.isNullOrBlank(result.author)) {
                            fields.add(PodcastField.Author);
                        }
                        if (!result.genres.isEmpty()) {
                            fields.add(PodcastField.Genres);
                        }
                        if (!Strings.isNullOrBlank(result.rssFeedUrl)) {
                            fields.add(PodcastField.RssFeedUrl);
                        }
                        if (!Strings.isNullOrBlank(result.itunesId)) {
                            fields.add(PodcastField.ItunesId);
                        }
                        if (!Strings.isNullOrBlank(result.releaseDate)) {
                            fields.add(PodcastField.ReleaseDate);
                        }
                        // Explicit is always marked, because explicit is a primitive boolean and
                        // cannot be missing.
                        fields.add(PodcastField.Explicit);
                        FieldSet fieldSet = SetUtils.copyOf(fields);
                        // The review holds the whole result beside the draft and flags, so cover
                        // and genres stay reachable through it although the draft lacks them.
                        state = EditItemUiState.copy(state, null, null, null, null, null, null, null, null, null, null, PodcastSearchState.copy(search2, null, null, null, null, new PodcastReview(result, podcastDraft, fieldSet), false, 111), null, false, false, false, null, null, 66846719);
                    }
                }
            } while (!stateFlow.compareAndSet(previous, state));
        } else if (uiEvent.equals(DiscardCoverAction.INSTANCE)) {
            Object previous;
            EditItemUiState state;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                state = (EditItemUiState) value;
                // discardCover gets the whole state read on this pass, like discardDraft above.
                reducer.getClass();
            } while (!stateFlow.compareAndSet(previous, EditItemReducer.discardCover(state)));
        } else if (uiEvent instanceof ToggleRssField) {
            Object previous;
            EditItemUiState state;
            PodcastField field;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                state = (EditItemUiState) value;
                field = ((ToggleRssField) uiEvent).field;
                reducer.getClass();
                state.getClass();
            } while (!stateFlow.compareAndSet(previous, EditItemReducer.toggleRssField(state, new FieldToggle(field, (byte) 7))));
        } else if (uiEvent instanceof UpdateRssFieldSet) {
            Object previous;
            EditItemUiState state;
            pf2 function;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                state = (EditItemUiState) value;
                function = ((UpdateRssFieldSet) uiEvent).transform;
                reducer.getClass();
                // Same as the book field set branch, but through toggleRssField with ActionMapper
                // byte 2.
                state.getClass();
            } while (!stateFlow.compareAndSet(previous, EditItemReducer.toggleRssField(state, new ActionMapper(function, (byte) 2))));
        } else if (uiEvent.equals(OpenMatchAction.INSTANCE)) {
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new SwitchCoroutine(viewModel, null, (byte) 1), 3);
        } else if (uiEvent instanceof UpdateCoverSearchTitle) {
            Object previous;
            EditItemUiState state;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                // Each of the three cover search field events copies coverSearch with one field
                // changed (title, provider or author) and leaves the others as read. None of them
                // launches anything.
                state = (EditItemUiState) value;
            } while (!stateFlow.compareAndSet(previous, EditItemUiState.copy(state, null, null, null, null, null, null, null, null, null, null, null, CoverSearch.copy(state.coverSearch, null, null, null, ((UpdateCoverSearchTitle) uiEvent).title, null, null, 55), false, false, false, null, null, 66584575)));
        } else if (uiEvent instanceof UpdateCoverSearchProvider) {
            Object previous;
            EditItemUiState state;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                state = (EditItemUiState) value;
            } while (!stateFlow.compareAndSet(previous, EditItemUiState.copy(state, null, null, null, null, null, null, null, null, null, null, null, CoverSearch.copy(state.coverSearch, null, ((UpdateCoverSearchProvider) uiEvent).provider, null, null, null, null, 61), false, false, false, null, null, 66584575)));
        } else if (uiEvent instanceof UpdateCoverSearchAuthor) {
            Object previous;
            EditItemUiState state;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                state = (EditItemUiState) value;
            } while (!stateFlow.compareAndSet(previous, EditItemUiState.copy(state, null, null, null, null, null, null, null, null, null, null, null, CoverSearch.copy(state.coverSearch, null, null, ((UpdateCoverSearchAuthor) uiEvent).author, null, null, null, 59), false, false, false, null, null, 66584575)));
        } else if (uiEvent.equals(ClearCoverSearchAction.INSTANCE)) {
            // Clearing the cover search uses SwitchCoroutine byte 8, and ClearMatch below uses
            // byte 4.
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new SwitchCoroutine(viewModel, null, (byte) 8), 3);
        } else if (uiEvent.equals(ClearMatchAction.INSTANCE)) {
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new SwitchCoroutine(viewModel, null, (byte) 4), 3);
        } else if (uiEvent instanceof ChangeCoverFolder) {
            String coverFolder = ((ChangeCoverFolder) uiEvent).folder;
            // The folder name goes to CoverCoroutine with byte 4, a different class from the
            // SwitchCoroutine that ClearMatch uses with byte 4.
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new CoverCoroutine(viewModel, coverFolder, null, (byte) 4), 3);
        } else if (uiEvent instanceof UpdateScheduleCron) {
            Object value;
            // This loop form reads the value once per pass and uses it both as the expected value
            // and as the base of the copy, so it retries like the do-while loops. The event's
            // value is wrapped in a DeleteFile for the last copy argument.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), EditItemUiState.copy((EditItemUiState) value, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, new DeleteFile(((UpdateScheduleCron) uiEvent).value), 50331647))) {}
        } else if (uiEvent.equals(ClearScheduleCronAction.INSTANCE)) {
            Object value;
            // Same shape as the cron branch, but null goes in the slot where that branch passes
            // the DeleteFile.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), EditItemUiState.copy((EditItemUiState) value, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, 41943039))) {}
        } else if (uiEvent.equals(ResetScheduleAction.INSTANCE)) {
            // The schedule reset runs as SwitchCoroutine byte 3.
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new SwitchCoroutine(viewModel, null, (byte) 3), 3);
        } else if (uiEvent instanceof UpdateEpisode) {
            Object previous;
            EditItemUiState state;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                // The event's transform is stored in episodeUpdate, not applied here.
                // UpdateEpisodeDetails below stores its own transform in the next slot and passes
                // null for this one.
                state = (EditItemUiState) value;
            } while (!stateFlow.compareAndSet(previous, EditItemUiState.copy(state, null, null, null, null, null, null, null, null, null, EpisodeUpdate.copy(state.episodeUpdate, 0L, ((UpdateEpisode) uiEvent).transform, null, false, 13), null, null, false, false, false, null, null, 67043327)));
        } else if (uiEvent instanceof UpdateEpisodeDetails) {
            Object previous;
            EditItemUiState state;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                state = (EditItemUiState) value;
            } while (!stateFlow.compareAndSet(previous, EditItemUiState.copy(state, null, null, null, null, null, null, null, null, null, EpisodeUpdate.copy(state.episodeUpdate, 0L, null, ((UpdateEpisodeDetails) uiEvent).transform, false, 11), null, null, false, false, false, null, null, 67043327)));
        } else if (uiEvent instanceof UpdateSchedule) {
            Object previous;
            EditItemUiState state;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                // The event's transform is stored in the schedule form copy as it comes, and the
                // other parts of the state are left as read.
                state = (EditItemUiState) value;
            } while (!stateFlow.compareAndSet(previous, EditItemUiState.copy(state, null, null, null, null, ScheduleForm.copy(state.schedule, ((UpdateSchedule) uiEvent).transform, null, null, null, 14), null, null, null, null, null, null, null, false, false, false, null, null, 67100159)));
        } else if (uiEvent instanceof UpdateScheduleMode) {
            Object previous;
            EditItemUiState state;
            // The result carries both autoDownloadEpisodes and cronExpression, and both go into
            // the top-level state in one copy, so they change together.
            ScheduleModeResult schedule;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                state = (EditItemUiState) value;
                // The schedule is recomputed on each retry from the current schedule, the event's
                // mode and the present scheduleMode. A change to either made between retries is
                // therefore picked up.
                schedule = ScheduleUtils.transform(state.schedule, ((UpdateScheduleMode) uiEvent).mode, state.scheduleMode);
            } while (!stateFlow.compareAndSet(previous, EditItemUiState.copy(state, null, null, null, null, null, null, schedule.autoDownloadEpisodes, schedule.cronExpression, null, null, null, null, false, false, false, null, null, 67094527)));
        } else if (uiEvent instanceof UpdateScheduleEnabled) {
            Object previous;
            EditItemUiState state;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                // Only the enabled flag of the schedule form changes.
                state = (EditItemUiState) value;
            } while (!stateFlow.compareAndSet(previous, EditItemUiState.copy(state, null, null, null, null, ScheduleForm.copy(state.schedule, false, ((UpdateScheduleEnabled) uiEvent).enabled, null, null, 13), null, null, null, null, null, null, null, false, false, false, null, null, 67100159)));
        } else if (uiEvent instanceof UpdateScheduleMaxEpisodes) {
            Object value;
            // The four schedule count and option events share one path through updateState. The
            // UpdateState byte, 0 to 3, is what tells them apart.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), EditItemViewModel.updateState((EditItemUiState) value, new UpdateState(uiEvent, (byte) 0)))) {}
        } else if (uiEvent instanceof UpdateScheduleMaxNew) {
            Object value;
            // updateState is static. It gets the state read on this pass and the event wrapped
            // with its byte, and its whole result is stored, so each retry starts again from the
            // fresh value.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), EditItemViewModel.updateState((EditItemUiState) value, new UpdateState(uiEvent, (byte) 1)))) {}
        } else if (uiEvent instanceof UpdateScheduleSomething) {
            Object value;
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), EditItemViewModel.updateState((EditItemUiState) value, new UpdateState(uiEvent, (byte) 2)))) {}
        } else if (uiEvent instanceof UpdateScheduleOther) {
            Object value;
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), EditItemViewModel.updateState((EditItemUiState) value, new UpdateState(uiEvent, (byte) 3)))) {}
        } else if (uiEvent instanceof UpdateScheduleBuilderKind) {
            Object previous;
            EditItemUiState state;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                // Builder kind and limit each change one slot of the schedule form, the fourth and
                // fifth copy arguments, and leave the rest as read.
                state = (EditItemUiState) value;
            } while (!stateFlow.compareAndSet(previous, EditItemUiState.copy(state, null, null, null, null, ScheduleForm.copy(state.schedule, false, null, ((UpdateScheduleBuilderKind) uiEvent).kind, null, 11), null, null, null, null, null, null, null, false, false, false, null, null, 67100159)));
        } else if (uiEvent instanceof UpdateScheduleLimit) {
            Object previous;
            EditItemUiState state;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                state = (EditItemUiState) value;
            } while (!stateFlow.compareAndSet(previous, EditItemUiState.copy(state, null, null, null, null, ScheduleForm.copy(state.schedule, false, null, null, ((UpdateScheduleLimit) uiEvent).limit, 7), null, null, null, null, null, null, null, false, false, false, null, null, 67100159)));
        } else {
            // ResetAllAction is the last known event. Anything else goes to
            // throwUnsupportedOperation, and the null return is reached only if that call returns.
            if (!uiEvent.equals(ResetAllAction.INSTANCE)) {
                KindDispatcher.throwUnsupportedOperation();
                return null;
            }
            // Reset-all uses SwitchCoroutine byte 9, once every other event has been ruled out.
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new SwitchCoroutine(viewModel, null, (byte) 9), 3);
        }
        // For the launch branches, Unit means only that the coroutine has been launched, not that
        // its work is done.
        return Unit.INSTANCE;
    }
}
