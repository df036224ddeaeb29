package unnamed;

import kotlin.collections.EmptyList;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.collections.SetsKt;
import android.content.ContentResolver;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Result;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

/**
 * One pf2 implementation is shared by many screens and stores. caseIndex is fixed at construction
 * and picks the branch in b. l is cast to a different type in each branch, so a caseIndex paired
 * with a receiver of another type throws ClassCastException on the first call. Values 0 to 28 have
 * their own case, and any other value runs the default branch.
 */
public final class UiEventHandler extends og2 implements pf2 {
    public final byte caseIndex;

    /**
     * The first six arguments pass to og2 unchanged. caseIndex is final and never changes after
     * construction.
     */
    public UiEventHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, byte caseIndex) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseIndex = caseIndex;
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
        EditItemReducer reducer = viewModel.reducer;
        MutableStateFlow stateFlow = viewModel.stateFlow;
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
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new SwitchCoroutine(viewModel, null, (byte) 11), 3);
        } else if (uiEvent.equals(CancelAction.INSTANCE)) {
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new SwitchCoroutine(viewModel, null, (byte) 6), 3);
        } else if (uiEvent.equals(ResetAction.INSTANCE)) {
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new SwitchCoroutine(viewModel, null, (byte) 7), 3);
        } else if (uiEvent instanceof PickCover) {
            PickCover pick = (PickCover) uiEvent;
            Uri uri = pick.uri;
            ContentResolver resolver = pick.resolver;
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new ActionCoroutine(viewModel, uri, resolver, null, (byte) 8), 3);
        } else if (uiEvent instanceof CoverUrl) {
            String url = ((CoverUrl) uiEvent).url;
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new CoverUrlCoroutine(viewModel, url, null, (byte) 12), 3);
        } else if (uiEvent.equals(ClearCoverAction.INSTANCE)) {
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
                        Boolean abridged = result.abridged;
                        List genres = result.genres;
                        List tags = result.tags;
                        Iterable seriesList = result.series;
                        // Series inputs without a name are dropped, and a named input with no
                        // sequence gets "" as its sequence. For example, inputs (A, 1), (null, 2),
                        // (B, null) give [(A, 1), (B, "")].
                        ArrayList series = new ArrayList<>();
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
                        FieldSet fieldSet = SetUtils.copyOf(fields);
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
                state.getClass();
            } while (!stateFlow.compareAndSet(previous, EditItemReducer.toggleBookField(state, new ActionMapper(function, (byte) 3))));
        } else if (uiEvent.equals(ApplyAction.INSTANCE)) {
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new SwitchCoroutine(viewModel, null, (byte) 0), 3);
        } else if (uiEvent instanceof UpdateMatchScheduleNone) {
            Object previous;
            EditItemUiState state;
            do {
                Object value;
                previous = value = stateFlow.getValue();
                state = (EditItemUiState) value;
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
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new SwitchCoroutine(viewModel, null, (byte) 8), 3);
        } else if (uiEvent.equals(ClearMatchAction.INSTANCE)) {
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new SwitchCoroutine(viewModel, null, (byte) 4), 3);
        } else if (uiEvent instanceof ChangeCoverFolder) {
            String coverFolder = ((ChangeCoverFolder) uiEvent).folder;
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new CoverCoroutine(viewModel, coverFolder, null, (byte) 4), 3);
        } else if (uiEvent instanceof UpdateScheduleCron) {
            Object value;
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), EditItemUiState.copy((EditItemUiState) value, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, ((UpdateScheduleCron) uiEvent).value, 50331647))) {}
        } else if (uiEvent.equals(ClearScheduleCronAction.INSTANCE)) {
            Object value;
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), EditItemUiState.copy((EditItemUiState) value, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, null, 41943039))) {}
        } else if (uiEvent.equals(ResetScheduleAction.INSTANCE)) {
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new SwitchCoroutine(viewModel, null, (byte) 3), 3);
        } else if (uiEvent instanceof UpdateEpisode) {
            Object previous;
            EditItemUiState state;
            do {
                Object value;
                previous = value = stateFlow.getValue();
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
                state = (EditItemUiState) value;
            } while (!stateFlow.compareAndSet(previous, EditItemUiState.copy(state, null, null, null, null, ScheduleForm.copy(state.schedule, ((UpdateSchedule) uiEvent).transform, null, null, null, 14), null, null, null, null, null, null, null, false, false, false, null, null, 67100159)));
        } else if (uiEvent instanceof UpdateScheduleMode) {
            Object previous;
            EditItemUiState state;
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
                state = (EditItemUiState) value;
            } while (!stateFlow.compareAndSet(previous, EditItemUiState.copy(state, null, null, null, null, ScheduleForm.copy(state.schedule, false, ((UpdateScheduleEnabled) uiEvent).enabled, null, null, 13), null, null, null, null, null, null, null, false, false, false, null, null, 67100159)));
        } else if (uiEvent instanceof UpdateScheduleMaxEpisodes) {
            Object value;
            // The four schedule count and option events share one path through updateState. The
            // UpdateState byte, 0 to 3, is what tells them apart.
            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), EditItemViewModel.updateState((EditItemUiState) value, new UpdateState(uiEvent, (byte) 0)))) {}
        } else if (uiEvent instanceof UpdateScheduleMaxNew) {
            Object value;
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
            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(viewModel), null, new SwitchCoroutine(viewModel, null, (byte) 9), 3);
        }
        return Unit.INSTANCE;
    }

    /**
     * Entry point for pf2. It dispatches on caseIndex and casts o to the type that branch's
     * receiver expects. Most branches hand the value on and return unit.
     */
    @Override
    public final Object b(Object o) {
        byte caseIndex = this.caseIndex;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int one = 1;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object viewModel = l;
        switch (caseIndex) {
            case 0:
                {
                    // Unboxing throws NullPointerException on a null argument. true takes the
                    // connect path and false the disconnect path.
                    boolean booleanValue = ((Boolean) o).booleanValue();
                    SessionHost host = (SessionHost) viewModel;
                    HandleMap jobs = host.jobs;
                    if (booleanValue) {
                        host.onConnected();
                    } else {
                        // Coroutines for the handles in jobs and for pending are launched only
                        // while a session exists. The map and pending are cleared on every
                        // disconnect either way.
                        if (host.session != null) {
                            Object[] keys = jobs.values;
                            long[] control = jobs.control;
                            // jobs keeps its entries in values and one control byte per entry in
                            // control, eight bytes to a long. slot counts groups of eight, not
                            // single entries, and last is the final group scanned. A control array
                            // shorter than two longs leaves last negative, and nothing is scanned.
                            int last = control.length - 2;
                            if (last >= 0) {
                                int slot = 0;
                                while (true) {
                                    long group = control[slot];
                                    // A group is skipped when every byte in it has its high bit
                                    // set and its low bit clear, since then none of its eight
                                    // bytes marks a full slot. The negative literal is the same
                                    // bit pattern as the 0x8080808080808080L mask, written as a
                                    // signed long.
                                    if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                                        // count is 8 for every group but the last and 7 for the
                                        // last one, because ~(slot - last) is negative only when
                                        // slot >= last. For example, with last = 2, slot 0 gives
                                        // ~(-2) = 1, so count is 8; slot 2 gives ~0 = -1, whose
                                        // sign bit makes count 7.
                                        int count = 8 - ((slot - last ^ -1) >>> 31);
                                        for (int bit = 0; bit < count; bit++) {
                                            // A byte below 128 has its high bit clear and marks a
                                            // full slot. group is shifted right by eight after
                                            // each byte, so the byte being tested is always in the
                                            // low position.
                                            if ((group & 0xffL) < 128L) {
                                                // (slot << 3) + bit turns group and byte back into
                                                // an entry index; slot 2, bit 5 gives entry 21.
                                                ConnectionHandle handle = (ConnectionHandle) keys[(slot << 3) + bit];
                                                CoroutineLauncher.launch(host.scope(), null, new ConnectionCoroutine(host, handle, null, (byte) 0), 3);
                                            }
                                            group >>= 8;
                                        }
                                        // Only the last group has a short count, so this ends the
                                        // scan there. A last group skipped by the check above ends
                                        // at the slot == last test instead.
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (slot == last) {
                                        break;
                                    }
                                    slot++;
                                }
                            }
                            ConnectionHandle handle = host.pending;
                            if (handle != null) {
                                // pending gets a different coroutine selector byte than the
                                // handles taken from jobs.
                                CoroutineLauncher.launch(host.scope(), null, new ConnectionCoroutine(host, handle, null, (byte) 1), 3);
                            }
                        }
                        // Clearing has to come after the scan, because the scan reads the handles
                        // out of jobs. onDisconnected runs last, when jobs is empty and pending is
                        // null.
                        jobs.clear();
                        host.pending = null;
                        host.onDisconnected();
                    }
                    return unit;
                }
            case 1:
                {
                    MessageEnvelope message = (MessageEnvelope) o;
                    message.getClass();
                    ((MessageHandler) viewModel).deliver(message);
                    return unit;
                }
            case 2:
                {
                    SessionEvent event = (SessionEvent) o;
                    event.getClass();
                    StoreHost host = (StoreHost) viewModel;
                    MutableStateFlow stateFlow = host.stateFlow;
                    // Connected launches a coroutine. Each Changed event rewrites one SessionState
                    // field through the retry loop.
                    if (event instanceof Connected) {
                        CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(host), null, new SessionCoroutine(host, null, (byte) 1), 3);
                    } else if (event instanceof UsernameChanged) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SessionState.copy((SessionState) value, ((UsernameChanged) event).username, null, null, null, null, null, null, null, false, 8189))) {}
                    } else if (event instanceof HostChanged) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SessionState.copy((SessionState) value, null, ((HostChanged) event).host, null, null, null, null, null, null, false, 8187))) {}
                    } else if (event instanceof PortChanged) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SessionState.copy((SessionState) value, null, null, ((PortChanged) event).port, null, null, null, null, null, false, 8183))) {}
                    } else if (event instanceof TokenChanged) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SessionState.copy((SessionState) value, null, null, null, null, null, ((TokenChanged) event).token, null, null, false, 7935))) {}
                    } else if (event instanceof SecureChanged) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SessionState.copy((SessionState) value, null, null, null, null, ((SecureChanged) event).secure, null, null, null, false, 8127))) {}
                    } else if (event instanceof ServerChanged) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SessionState.copy((SessionState) value, null, null, null, null, null, null, null, ((ServerChanged) event).server, false, 6143))) {}
                    } else if (event instanceof ProfileChanged) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SessionState.copy((SessionState) value, null, null, null, null, null, null, null, null, ((ProfileChanged) event).profile, 4095))) {}
                    } else if (event instanceof ModeChanged) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SessionState.copy((SessionState) value, null, null, null, null, null, null, ((ModeChanged) event).mode, null, false, 7167))) {}
                    } else if (event instanceof ListAdded) {
                        Object previous;
                        SessionState state;
                        List list;
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            state = (SessionState) value;
                            list = state.list;
                        } while (!stateFlow.compareAndSet(previous, SessionState.copy(state, null, null, null, Lists.toList(Lists.distinct(Lists.minus(((ListAdded) event).items, list))), null, null, null, null, false, 8175)));
                    } else {
                        if (!(event instanceof ListRemoved)) {
                            KindDispatcher.throwUnsupportedOperation();
                            return result;
                        }
                        Object previous;
                        SessionState state;
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            state = (SessionState) value;
                        } while (!stateFlow.compareAndSet(previous, SessionState.copy(state, null, null, null, Lists.plus(state.list, ((ListRemoved) event).item), null, null, null, null, false, 8175)));
                    }
                    result = unit;
                    return result;
                }
            case 3:
                {
                    SyncAction syncEvent = (SyncAction) o;
                    syncEvent.getClass();
                    ((SyncHandler) viewModel).handle(syncEvent);
                    return unit;
                }
            case 4:
                {
                    SettingsAction action = (SettingsAction) o;
                    action.getClass();
                    ((HomeViewModel) viewModel).handleAction(action);
                    return unit;
                }
            case 5:
                {
                    RedirectAction redirect = (RedirectAction) o;
                    redirect.getClass();
                    ((AuthSettingsViewModel) viewModel).onRedirect(redirect);
                    return unit;
                }
            case 6:
                {
                    BackupAction backup = (BackupAction) o;
                    backup.getClass();
                    ((FeedViewModel) viewModel).onAction(backup);
                    return unit;
                }
            case 7:
                {
                    ConnectionAction action = (ConnectionAction) o;
                    action.getClass();
                    ConnectionScreenModel model = (ConnectionScreenModel) viewModel;
                    MutableStateFlow stateFlow = model.stateFlow;
                    // TransformAction replaces the whole connection state with the transform's
                    // result, retried like any other state edit.
                    if (action instanceof TransformAction) {
                        Object previous;
                        ConnectionState state;
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            state = (ConnectionState) value;
                        } while (!stateFlow.compareAndSet(previous, (ConnectionState) ((TransformAction) action).transform.b(state)));
                    } else {
                        if (!action.equals(ConnectAction.INSTANCE)) {
                            KindDispatcher.throwUnsupportedOperation();
                            return result;
                        }
                        if (!Objects2.equal(((ConnectionState) stateFlow.getValue()).username, ((ConnectionState) stateFlow.getValue()).password)) {
                            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new StateActionCoroutine(model, null, (byte) 1), 3);
                            Object value;
                            while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ConnectionState.copy((ConnectionState) value, new ErrorMessage(null), null, null, null, 14))) {}
                        } else {
                            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new SubmitCoroutine(model, null, (byte) 4), 3);
                            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new MultiStepCoroutine(model, null, (byte) 1), 3);
                        }
                    }
                    result = unit;
                    return result;
                }
            // Cases 8 and 9 run the same code, as do cases 11, 12, 14 and 15, and cases 18 and 19.
            // Those caseIndex values behave identically.
            case 8:
                {
                    BookSearchEvent event = (BookSearchEvent) o;
                    event.getClass();
                    ((BookSearchHandler) viewModel).handle(event);
                    return unit;
                }
            case 9:
                {
                    BookSearchEvent event = (BookSearchEvent) o;
                    event.getClass();
                    ((BookSearchHandler) viewModel).handle(event);
                    return unit;
                }
            case 10:
                {
                    // A null from the extractor counts as an unset field. It fails with a message
                    // naming the field, e.g. "Field title is not set" for fieldName "title".
                    RequiredField required = (RequiredField) viewModel;
                    Object extracted = required.extractor.extract(o);
                    if (extracted != null) {
                        result = extracted;
                    } else {
                        IllegalState.fail(StringBuilders.appendAndBuild(new StringBuilder("Field "), required.fieldName, " is not set"));
                    }
                    return result;
                }
            case 11:
                {
                    LibraryItem itemEvent = (LibraryItem) o;
                    itemEvent.getClass();
                    LibraryRepository repository = (LibraryRepository) viewModel;
                    repository.getClass();
                    repository.runAfterTransaction(itemEvent, itemEvent.libraryId);
                    return unit;
                }
            case 12:
                {
                    LibraryItem itemEvent = (LibraryItem) o;
                    itemEvent.getClass();
                    LibraryRepository repository = (LibraryRepository) viewModel;
                    repository.getClass();
                    repository.runAfterTransaction(itemEvent, itemEvent.libraryId);
                    return unit;
                }
            case 13:
                {
                    MatchEvent matchEvent = (MatchEvent) o;
                    matchEvent.getClass();
                    MatchScreenModel model = (MatchScreenModel) viewModel;
                    MutableStateFlow stateFlow = model.stateFlow;
                    if (matchEvent instanceof UpdateHeader) {
                        Object previous;
                        MatchScreenState state;
                        MatchOptions options;
                        MatchDetails details;
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            state = (MatchScreenState) value;
                            // options.text follows the header's extra only while it still equals
                            // the old extra. Once the text differs, it is kept. For example, text
                            // "a" with old extra "a" and new extra "b" becomes "b", but text "x"
                            // stays "x".
                            pf2 transform = ((UpdateHeader) matchEvent).transform;
                            MatchDetails current = state.details;
                            options = state.options;
                            details = (MatchDetails) transform.b(current);
                        } while (!stateFlow.compareAndSet(previous, MatchScreenState.copy(state, null, details, null, MatchOptions.copy(options, Objects2.equal(options.text, state.details.extra) ? details.extra : options.text, 30), false, 351)));
                    } else if (matchEvent instanceof SetIndex) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), MatchScreenState.copy((MatchScreenState) value, ((SetIndex) matchEvent).index, null, null, null, false, 495))) {}
                    } else if (matchEvent instanceof UpdateBody) {
                        Object previous;
                        MatchScreenState state;
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            state = (MatchScreenState) value;
                        } while (!stateFlow.compareAndSet(previous, MatchScreenState.copy(state, null, null, null, (MatchOptions) ((UpdateBody) matchEvent).transform.b(state.options), false, 383)));
                    } else {
                        // The three events below act only when index equals EmptyString.value and
                        // nothing is loading; otherwise they are ignored.
                        boolean equals = matchEvent.equals(ClearSelection.INSTANCE);
                        EmptyString emptySet = EmptyString.value;
                        if (equals) {
                            MatchScreenState value = (MatchScreenState) stateFlow.getValue();
                            if (Objects2.equal(value.index, emptySet)) {
                                if (!value.loading) {
                                    // Text that is blank after trimming does nothing. Otherwise
                                    // the trimmed text goes into new options before the navigation
                                    // coroutine is launched.
                                    String trimmed = Strings.trimmed(value.options.text).toString();
                                    if (!Strings.isNullOrBlank(trimmed)) {
                                        Object previous;
                                        MatchScreenState state;
                                        do {
                                            Object value1;
                                            previous = value1 = stateFlow.getValue();
                                            state = (MatchScreenState) value1;
                                            state.options.getClass();
                                        } while (!stateFlow.compareAndSet(previous, MatchScreenState.copy(state, null, null, null, new MatchOptions(trimmed, EmptyList.INSTANCE, true, false, null), false, 383)));
                                        CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new MatchNavigationCoroutine(model, null, (byte) 1), 3);
                                    }
                                }
                            }
                        } else if (matchEvent instanceof SelectMatch) {
                            int index = ((SelectMatch) matchEvent).index;
                            MatchScreenState value = (MatchScreenState) stateFlow.getValue();
                            if (Objects2.equal(value.index, emptySet)) {
                                if (!value.loading) {
                                    MatchOptions options = value.options;
                                    if (!options.selected) {
                                        // The event is ignored when options are already selected
                                        // or when no candidate exists at the index. Otherwise the
                                        // boolean passed to copy is stored before the coroutine
                                        // starts.
                                        if (Lists.getOrNull(index, options.candidates) != null) {
                                            Object value1;
                                            while (!stateFlow.compareAndSet(value1 = stateFlow.getValue(), MatchScreenState.copy((MatchScreenState) value1, null, null, null, null, true, 255))) {}
                                            CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new SelectMatchCoroutine(model, index, null, (byte) 0), 3);
                                        }
                                    }
                                }
                            }
                        } else {
                            if (!matchEvent.equals(DismissMatch.INSTANCE)) {
                                KindDispatcher.throwUnsupportedOperation();
                                return result;
                            }
                            // Same guard as above; the boolean passed to copy is stored before the
                            // coroutine is launched.
                            MatchScreenState value = (MatchScreenState) stateFlow.getValue();
                            if (Objects2.equal(value.index, emptySet)) {
                                if (!value.loading) {
                                    Object value1;
                                    while (!stateFlow.compareAndSet(value1 = stateFlow.getValue(), MatchScreenState.copy((MatchScreenState) value1, null, null, null, null, true, 255))) {}
                                    CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new MatchNavigationCoroutine(model, null, (byte) 2), 3);
                                }
                            }
                        }
                    }
                    result = unit;
                    return result;
                }
            case 14:
                {
                    LibraryItem itemEvent = (LibraryItem) o;
                    itemEvent.getClass();
                    LibraryRepository repository = (LibraryRepository) viewModel;
                    repository.getClass();
                    repository.runAfterTransaction(itemEvent, itemEvent.libraryId);
                    return unit;
                }
            case 15:
                {
                    LibraryItem itemEvent = (LibraryItem) o;
                    itemEvent.getClass();
                    LibraryRepository repository = (LibraryRepository) viewModel;
                    repository.getClass();
                    repository.runAfterTransaction(itemEvent, itemEvent.libraryId);
                    return unit;
                }
            case 16:
                return handleEvent(o);
            case 17:
                {
                    DeviceEvent deviceEvent = (DeviceEvent) o;
                    deviceEvent.getClass();
                    DeviceViewModel model = (DeviceViewModel) viewModel;
                    MutableStateFlow stateFlow = model.stateFlow;
                    // TransformEvent rewrites only the token. StateTransform replaces the whole
                    // DeviceState. NoOp launches a sync coroutine.
                    if (deviceEvent instanceof TransformEvent) {
                        Object previous;
                        DeviceState state;
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            state = (DeviceState) value;
                        } while (!stateFlow.compareAndSet(previous, DeviceState.copy(state, null, (Token) ((TransformEvent) deviceEvent).transform.b(state.token), null, 29)));
                    } else if (deviceEvent instanceof StateTransform) {
                        Object previous;
                        DeviceState state;
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            state = (DeviceState) value;
                        } while (!stateFlow.compareAndSet(previous, (DeviceState) ((StateTransform) deviceEvent).transform.b(state)));
                    } else {
                        if (!deviceEvent.equals(NoOp.INSTANCE)) {
                            KindDispatcher.throwUnsupportedOperation();
                            return result;
                        }
                        CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new SyncStateCoroutine(model, null), 3);
                    }
                    result = unit;
                    return result;
                }
            case 18:
                {
                    PodcastEditAction action = (PodcastEditAction) o;
                    action.getClass();
                    ((PodcastEditViewModel) viewModel).onAction(action);
                    return unit;
                }
            case 19:
                {
                    PodcastEditAction action = (PodcastEditAction) o;
                    action.getClass();
                    ((PodcastEditViewModel) viewModel).onAction(action);
                    return unit;
                }
            case 20:
                {
                    // The error is passed to report as received.
                    Throwable error = (Throwable) o;
                    ((FlowErrorHandler) viewModel).report(error);
                    return unit;
                }
            case 21:
                {
                    LibraryAction action = (LibraryAction) o;
                    action.getClass();
                    ((LibraryEditViewModel) viewModel).handleAction(action);
                    return unit;
                }
            case 22:
                {
                    // The folder must be non-null; it is emitted through fetcher.scope.
                    String folder = (String) o;
                    folder.getClass();
                    LibraryItemsFetcher fetcher = (LibraryItemsFetcher) viewModel;
                    fetcher.getClass();
                    fetcher.scope.emit(folder);
                    return unit;
                }
            case 23:
                {
                    LibraryEvent event = (LibraryEvent) o;
                    event.getClass();
                    ((LibraryViewModel) viewModel).onEvent(event);
                    return unit;
                }
            case 24:
                {
                    // syncItems's result is boxed with Result.box_impl unless it is
                    // COROUTINE_SUSPENDED. The suspension marker is returned as is so the caller
                    // can still recognise it.
                    Continuation continuation = (Continuation) o;
                    Object result2 = ((LibraryItemsFetcher) viewModel).syncItems(continuation);
                    return result2 != suspended ? Result.box_impl(result2) : result2;
                }
            case 25:
                {
                    Continuation continuation = (Continuation) o;
                    // Unlike cases 24 and 28, this result is returned without boxing.
                    return ((LibraryRepository) viewModel).loadLibraryIds(continuation);
                }
            case 26:
                {
                    MetaEvent metaEvent = (MetaEvent) o;
                    metaEvent.getClass();
                    LibraryFilterModel model = (LibraryFilterModel) viewModel;
                    MutableStateFlow stateFlow = model.stateFlow;
                    if (metaEvent.equals(NoneEvent.INSTANCE)) {
                        CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new MultiStepCoroutine(model, null, (byte) 2), 3);
                    } else if (metaEvent instanceof MoveSelection) {
                        // Moves one step forward or back from range.step, with no bounds check
                        // here. From step 0, moving back passes -1 to select.
                        model.select(((LibraryState) model.store.state.getValue()).range.step + (((MoveSelection) metaEvent).forward ? one : -1));
                    } else if (metaEvent instanceof SelectIndex) {
                        model.select(((SelectIndex) metaEvent).index);
                    } else if (metaEvent instanceof RequestScan) {
                        CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new CoroutineTask2(model, metaEvent, null, (byte) 5), 3);
                    } else if (metaEvent instanceof SetRange) {
                        Object previous;
                        LibraryState state;
                        int start;
                        int end;
                        int count;
                        int step;
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            state = (LibraryState) value;
                            RangeState current = ((LibraryState) stateFlow.getValue()).range;
                            // The current start, count and step are carried over in that order,
                            // and the event's index goes in the fourth position.
                            start = ((SetRange) metaEvent).index;
                            end = current.start;
                            count = current.count;
                            step = current.step;
                        } while (!stateFlow.compareAndSet(previous, LibraryState.copy(state, null, null, new RangeState(end, count, step, start), null, null, 55)));
                    } else if (metaEvent instanceof SetFilters) {
                        Object value;
                        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), LibraryState.copy((LibraryState) value, null, null, null, FilterState.copy(((LibraryState) stateFlow.getValue()).filters, ((SetFilters) metaEvent).filters, 0, 6), null, 47))) {}
                        // The filters are stored first, then the selection restarts at index 0.
                        model.select(0);
                    } else if (metaEvent instanceof Refresh) {
                        CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(model), null, new SelectionCoroutine(model, metaEvent, null, (byte) 3), 3);
                    } else if (metaEvent instanceof ToggleSet) {
                        Object previous;
                        LibraryState state;
                        SelectionState selection;
                        String name;
                        boolean contains;
                        Set set;
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            state = (LibraryState) value;
                            selection = state.selection;
                            Set names = selection.names;
                            name = ((ToggleSet) metaEvent).name;
                            contains = names.contains(name);
                            set = selection.names;
                        } while (!stateFlow.compareAndSet(previous, LibraryState.copy(state, null, null, null, null, SelectionState.copy(selection, contains ? SetUtils.plusOne(set, name) : SetUtils.minusOne(set, name)), 31)));
                    } else {
                        if (!(metaEvent instanceof SetSelection)) {
                            KindDispatcher.throwUnsupportedOperation();
                            return result;
                        }
                        Object previous;
                        LibraryState state;
                        SelectionState selection;
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            state = (LibraryState) value;
                            SetSelection setSelection = (SetSelection) metaEvent;
                            // With all set, the selection becomes exactly the given names.
                            // Otherwise it is replaced by lz1.k with all false, whatever was
                            // selected before.
                            if (setSelection.all) {
                                SelectionState current = state.selection;
                                Set set = SetUtils.toSet(setSelection.names);
                                current.getClass();
                                selection = new SelectionState(set, true);
                            } else {
                                state.selection.getClass();
                                selection = new SelectionState(SetsKt.emptySet(), false);
                            }
                        } while (!stateFlow.compareAndSet(previous, LibraryState.copy(state, null, null, null, null, selection, 31)));
                    }
                    result = unit;
                    return result;
                }
            case 27:
                {
                    ServerEvent serverEvent = (ServerEvent) o;
                    serverEvent.getClass();
                    ((ConnectionViewModel) viewModel).onServerEvent(serverEvent);
                    return unit;
                }
            case 28:
                {
                    Continuation continuation = (Continuation) o;
                    Object result2 = ((LoadableSource) viewModel).load(continuation);
                    return result2 != suspended ? Result.box_impl(result2) : result2;
                }
            default:
                {
                    SyncEvent syncEvent = (SyncEvent) o;
                    syncEvent.getClass();
                    SyncController controller = (SyncController) viewModel;
                    controller.getClass();
                    // SyncStarted launches work in the controller's scope. UpdateEvent applies its
                    // transform to the snapshot. Other events go to throwUnsupportedOperation.
                    if (syncEvent instanceof SyncStarted) {
                        CoroutineLauncher.launch(ComposeHelpers.getViewModelScope(controller), null, new CoroutineTask2(controller, syncEvent, null, (byte) 9), 3);
                    } else {
                        if (!(syncEvent instanceof UpdateEvent)) {
                            KindDispatcher.throwUnsupportedOperation();
                            return result;
                        }
                        MutableStateFlow stateFlow = controller.stateFlow;
                        Object previous;
                        SyncSnapshot snapshot;
                        do {
                            Object value;
                            previous = value = stateFlow.getValue();
                            snapshot = (SyncSnapshot) value;
                        } while (!stateFlow.compareAndSet(previous, (SyncSnapshot) ((UpdateEvent) syncEvent).transform.b(snapshot)));
                    }
                    result = unit;
                    return result;
                }
        }
    }
}
