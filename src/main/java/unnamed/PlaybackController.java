/*
 * Turns the current PlayerUiState into media3 MediaItems and drives a Player obtained by blocking
 * on the provider's controller future. stateFlow is the shared state: readers call getValue, and
 * writers replace it through compareAndSet retry loops. update is the main entry. It calls
 * applyMediaItems, which sets items, speed and countdown and then prepares the player. It then
 * starts playback, relaunches the retry and refresh coroutines, publishes button and seek state,
 * merges that state into stateFlow, and hands the result to the CacheStore tracker.
 * schedulePosition and resetPosition arm or clear the countdown kept in the CountdownTimer.
 */
package unnamed;

import dagger.Lazy;
import androidx.media3.common.Player;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Util;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlin.collections.CollectionsKt;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class PlaybackController {
    public final PlayerProvider playerProvider;
    public final ControlStateSink preferences;
    public final MediaSourceStore mediaSource;
    public final CoverLoader trackSelector;
    public final CountdownTimer playlistStore;
    public final CacheStore timeline;
    public final PlayerStateHolder connectionState;
    public final AppScope scope;
    /**
     * Holds the current PlayerUiState. Changes go through compareAndSet loops, so concurrent
     * writers never overwrite each other's whole state.
     */
    public final MutableStateFlow stateFlow;
    /**
     * Each job field keeps the latest coroutine of its kind, and the next launch of that kind
     * cancels it first.
     */
    public Job positionJob;
    public Job refreshJob;
    public Job retryJob;
    public final Lazy sessionHolder;

    public PlaybackController(Lazy sessionHolder,
                              PlayerProvider playerProvider,
                              ControlStateSink preferences,
                              ExtraDependency extra,
                              MediaSourceStore mediaSource,
                              CoverLoader trackSelector,
                              CountdownTimer playlistStore,
                              CacheStore timeline,
                              PlayerStateHolder connectionState,
                              AppScope scope) {
        this.playerProvider = playerProvider;
        this.preferences = preferences;
        this.mediaSource = mediaSource;
        this.trackSelector = trackSelector;
        this.playlistStore = playlistStore;
        this.timeline = timeline;

        this.sessionHolder = sessionHolder;
        this.connectionState = connectionState;
        this.scope = scope;
        // Starts from an empty state with zero position, the same value createDefaultState
        // returns.
        this.stateFlow = StateCells.create(new PlayerUiState(null, null, null, null, null, null, 0.0, null, null, null,
                null, null, null, null, 0, null, 1048575));
        CoroutineDispatcher dispatcher = DispatcherPool.background;
        CoroutineDispatcher shared = Dispatchers.getDefault();
        CompletableJob parentJob = SupervisorKt.SupervisorJob(null);
        // Launches startup task 0 on the default dispatcher under its own SupervisorJob, so its
        // failure cancels no sibling. The constructor returns without waiting for it.
        Coroutines.launch(Scopes.of(Coroutines.combine(shared, parentJob)), null,
                new ServiceStartupTask(this, null, (byte) 0), 3);
    }

    public final void applyMediaItems() {
        Integer artworkType = 3;
        // Future.get blocks the calling thread until the controller is available.
        Player bookRepository = (Player) this.playerProvider.controllerFuture().get();
        PlayerStateHolder connectionState = this.connectionState;
        // Local mode builds one clipped item per chapter; every other status builds a single item.
        boolean local = PrefKeys.equal(((PlayerState) connectionState.state.getValue()).status, LocalMode.INSTANCE);
        MutableStateFlow stateFlow = this.stateFlow;
        CoverLoader trackSelector = this.trackSelector;
        if (local) {
            PlayerUiState currentItemApplied = (PlayerUiState) stateFlow.getValue();
            String newTargetId = currentItemApplied.coverUrl;
            ClipRange range = currentItemApplied.clipRange;
            List chapters = currentItemApplied.tracks;
            double end = range.end;
            double start = range.start;
            // A single chapter is used as it is, without the overlap filter.
            if (chapters.size() != 1) {
                // Keep only the chapters that overlap the clipped range
                ArrayList filteredChapters = new ArrayList<>();
                Iterator iterator = chapters.iterator();

                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    ChapterItem chapter = (ChapterItem) next;
                    double chapterStart = chapter.start;
                    // Keeps chapters whose span [start, start + duration) meets the range. With a
                    // range of 100 to 400, a chapter at 350 lasting 100 is kept, while one
                    // starting at 400 is dropped.
                    if (chapterStart + chapter.duration > start && chapterStart < end) {
                        filteredChapters.add(next);
                    }
                }

                chapters = filteredChapters;
            }

            // The artwork bytes and URI both come from coverUrl, and one MediaMetadata is shared
            // by every chapter item.
            byte[] key1 = trackSelector.loadBytes(newTargetId);
            MediaMetadata.Builder builder = new MediaMetadata.Builder();
            builder.setTitle(currentItemApplied.title);
            builder.setArtist(currentItemApplied.author);
            Uri parsedTargetId = Uri.parse(newTargetId);
            builder.setArtworkUri(parsedTargetId);
            builder.setArtworkData(key1, artworkType);
            builder.setMediaType(15);
            MediaMetadata playbackTarget = builder.build();
            ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chapters, 10));
            Iterator chapterIterator = chapters.iterator();
            int index = 0;

            while (chapterIterator.hasNext()) {
                Object next = chapterIterator.next();
                int nextIndex = index + 1;
                // index turns negative only after int overflow, and throwIndexOverflow reports
                // that by throwing.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ChapterItem chapterEntity = (ChapterItem) next;
                String mediaId = currentItemApplied.mediaId;
                int id = chapterEntity.id;
                double chapterStart = chapterEntity.start;
                // Each chapter's media id is the book's mediaId joined to the chapter id with |,
                // so mediaId m and chapter 7 give m|7.
                String key2 = String.valueOf(id);
                if (key2 != null) {
                    mediaId = mediaId + "|" + key2;
                }

                MediaItem.ClippingConfiguration.Builder clip = new MediaItem.ClippingConfiguration.Builder();
                // Only the first item is trimmed at its start, by how far the range start lies
                // into that chapter. A range start of 120 s in a chapter starting at 100 s clips
                // 20 s, which is 20,000,000 µs. The check fails if the range starts before that
                // chapter.
                if (index == 0) {
                    long chapterStartTime = Util.msToUs((long) ((start - chapterStart) * 1000.0));
                    Checks.checkArgument(chapterStartTime >= 0L);
                    clip.setStartPositionUs(chapterStartTime);
                }

                // Only the last item is trimmed at its end, measured from the chapter's own start.
                // A chapter from 300 s lasting 200 s with a range end of 450 gives 200 - 50 = 150
                // s, which is 150,000,000 µs. A single chapter gets both trims.
                if (index == chapters.size() - 1) {
                    double chapterEnd = chapterStart + chapterEntity.duration;
                    long chapterEndTime = Util.msToUs((long) ((chapterEntity.duration - (chapterEnd - end)) * 1000.0));
                    // Long.MIN_VALUE is also accepted, matching media3's end-of-source marker. A
                    // range end before the last chapter's start fails here.
                    Checks.checkArgument(chapterEndTime == Long.MIN_VALUE || chapterEndTime >= 0L);
                    clip.setEndPositionUs(chapterEndTime);
                }

                MediaItem.LiveConfiguration.Builder live = new MediaItem.LiveConfiguration.Builder();
                MediaItem.RequestMetadata requestInfo = MediaItem.RequestMetadata.EMPTY;
                String url = chapterEntity.url;
                Uri uri;
                if (url == null) {
                    uri = null;
                } else {
                    uri = Uri.parse(url);
                }
                MediaItem.ClippingConfiguration.Builder parameters = clip.build().buildUpon();
                items.add(new MediaItem.Builder().setMediaId(mediaId).setUri(uri).setClippingConfiguration(parameters.build())
                        .setLiveConfiguration(live.build()).setMediaMetadata(playbackTarget).setRequestMetadata(requestInfo).build());
                index = nextIndex;
            }

            // Playback starts at the first item. positionSeconds is cast to long before
            // multiplying by 1000, so any fractional second is dropped.
            bookRepository.setMediaItems(items, 0, (long) ((PlayerUiState) stateFlow.getValue()).positionSeconds * 1000L);
        } else {
            PlayerUiState currentItemApplied = (PlayerUiState) stateFlow.getValue();
            String newTargetId = currentItemApplied.coverUrl;
            boolean streaming = connectionState.isMedia();
            // Streaming items use media type 15 instead of 3 and never get a variant suffix on
            // their id.
            int mediaType = streaming ? 15 : 3;
            String variant;
            if (streaming) {
                variant = null;
            } else {
                variant = currentItemApplied.variantId;
            }
            String mediaId = currentItemApplied.mediaId;
            // Outside streaming, a non-null variantId makes the id mediaId|variant.
            String itemId = variant != null ? mediaId + "|" + variant : mediaId;

            ClipRange chapterRange = currentItemApplied.clipRange;
            MediaItem.ClippingConfiguration clipSpec;
            // A clip is set only when streaming with a range and exactly one track. Range seconds
            // are turned into milliseconds, then microseconds, so 90.5 s becomes 90,500 ms and
            // then 90,500,000 µs.
            if (chapterRange != null && currentItemApplied.tracks.size() == 1 && streaming) {
                double startMs = chapterRange.start * 1000.0;
                double endMs = chapterRange.end * 1000.0;
                MediaItem.ClippingConfiguration.Builder clip = new MediaItem.ClippingConfiguration.Builder();
                long startUs = Util.msToUs((long) startMs);
                Checks.checkArgument(startUs >= 0L);
                clip.setStartPositionUs(startUs);
                long endUs = Util.msToUs((long) endMs);
                Checks.checkArgument(endUs == Long.MIN_VALUE || endUs >= 0L);
                clip.setEndPositionUs(endUs);
                clipSpec = clip.build();
            } else {
                // UNSET leaves the single item unclipped.
                clipSpec = MediaItem.ClippingConfiguration.UNSET;
            }

            byte[] key2 = trackSelector.loadBytes(newTargetId);
            MediaMetadata.Builder builder = new MediaMetadata.Builder();
            builder.setTitle(currentItemApplied.title);
            builder.setArtist(currentItemApplied.author);
            Uri parsedTargetId = Uri.parse(newTargetId);
            builder.setArtworkUri(parsedTargetId);
            builder.setArtworkData(key2, artworkType);
            builder.setMediaType(mediaType);
            MediaMetadata playbackTarget = builder.build();
            MediaItem.LiveConfiguration.Builder live = new MediaItem.LiveConfiguration.Builder();
            MediaItem.RequestMetadata requestInfo = MediaItem.RequestMetadata.EMPTY;
            // media is dereferenced without a check, so it must be non-null in this branch.
            String url = currentItemApplied.media.url;
            Uri uri;
            if (url == null) {
                uri = null;
            } else {
                uri = Uri.parse(url);
            }
            MediaItem.ClippingConfiguration.Builder parameters = clipSpec.buildUpon();
            MediaItem mediaItem = new MediaItem.Builder().setMediaId(itemId).setUri(uri).setClippingConfiguration(parameters.build())
                    .setLiveConfiguration(live.build()).setMediaMetadata(playbackTarget).setRequestMetadata(requestInfo).build();
            bookRepository.setMediaItem(mediaItem, (long) ((PlayerUiState) stateFlow.getValue()).positionSeconds * 1000L);
        }
        // Speed, the countdown and prepare apply to both branches, after the items are in place.
        bookRepository.setPlaybackSpeed(((PlayerUiState) stateFlow.getValue()).playback.speed);
        // A positive timerDuration rearms the countdown from that length; zero or less clears it
        // through resetPosition.
        if (TimeSpan.compare(((PlayerUiState) stateFlow.getValue()).playback.timerDuration, 0L) > 0) {
            this.schedulePosition(((PlayerUiState) stateFlow.getValue()).playback.timerDuration);
        } else {
            this.resetPosition();
        }

        bookRepository.prepare();
    }

    /**
     * Cancels the tick job, sets the remaining time to zero, and replaces the finish action with a
     * NoOpCallback, so the previous action is no longer held.
     */
    public final void resetPosition() {
        CountdownTimer playlistStore = this.playlistStore;
        Job job = (Job) playlistStore.factories;
        if (job != null) {
            job.cancel(null);
        }

        MutableStateFlow lookup = (MutableStateFlow) playlistStore.lookup;
        TimeSpan zero = new TimeSpan(0L);
        lookup.setValue(zero);
        playlistStore.cache = new NoOpCallback((byte) 0);
    }

    /**
     * Publishes a control state whose only true flag is the third one, then returns a blank state;
     * it does not write stateFlow.
     */
    public final PlayerUiState createDefaultState() {
        ControlState switchState = new ControlState(false, false, true, false);
        this.preferences.publish(switchState);
        return new PlayerUiState(null, null, null, null, null, null, 0.0, null, null, null, null, null, null, null, 0,
                null, 1048575);
    }

    /**
     * The order matters: the items are applied and play is requested before the player's flags are
     * read further down, so the published controls reflect the new playlist.
     */
    public final void update() {
        PlayerProvider playerProvider = this.playerProvider;
        Player bookRepository = (Player) playerProvider.controllerFuture().get();
        this.applyMediaItems();
        bookRepository.setPlayWhenReady(true);
        // The old retry job is cancelled before the new one is launched, so only the newest retry
        // task is left uncancelled.
        Job retry = this.retryJob;
        if (retry != null) {
            retry.cancel(null);
        }

        CoroutineDispatcher dispatcher = DispatcherPool.background;
        this.retryJob = Coroutines.launch(Scopes.of(MainDispatcher.main), null,
                new ServiceStartupTask(this, null, (byte) 1), 3);
        Job refresh = this.refreshJob;
        if (refresh != null) {
            refresh.cancel(null);
        }

        // sessionHolder is a dagger Lazy, so the object is created on the first get and reused
        // after that.
        Object provider = this.sessionHolder.get();
        MutableStateFlow stateFlow = this.stateFlow;
        PlayerUiState currentState = (PlayerUiState) stateFlow.getValue();
        BookEndpoints endpoints = new BookEndpoints(this, (byte) 2);
        ReadingStreamCoroutine target = new ReadingStreamCoroutine(this, (byte) 6);
        // The refresh task gets the state snapshot read before the control fields below are merged
        // in.
        this.refreshJob = Coroutines.launch(Scopes.of(DispatcherPool.background), null,
                new StateSyncTask(provider, currentState, endpoints, target, null, (byte) 15), 3);
        Player player = (Player) playerProvider.controllerFuture().get();
        boolean hasNext = player.isPlaying();
        boolean canResume = player.getPlayWhenReady();
        int playbackState = player.getPlaybackState();
        boolean canPrev = Util.shouldEnablePlayPauseButton(player);
        boolean canNext = Util.shouldShowPlayButton(player, true);
        // Counts as buffering only when play is wanted and the player is buffering.
        boolean buffering = canResume && playbackState == Player.STATE_BUFFERING;
        ControlState switchState = new ControlState(hasNext, canPrev, canNext, buffering);
        SeekControlsState jumpAmounts = new SeekControlsState(player.isCommandAvailable(11), player.isCommandAvailable(12),
                player.isCommandAvailable(5));
        // The control state is published to preferences before it is merged into stateFlow.
        this.preferences.publish(switchState);

        Object current;
        PlayerUiState previous;
        // Retry loop: rereads the latest state and swaps in a copy carrying the new control and
        // seek state, repeating whenever another writer changed it in between.
        do {
            current = stateFlow.getValue();
            previous = (PlayerUiState) current;
        } while (!stateFlow.compareAndSet(current, PlayerUiState.copy(previous, null, switchState, jumpAmounts, null,
                0.0, null, null, null, null, null, null, 0, null, 1048569)));

        // Read again after the swap, so this value may already include later writes by other
        // threads.
        PlayerUiState updatedState = (PlayerUiState) stateFlow.getValue();
        CacheStore tracker = this.timeline;
        CoroutineScope trackerScope = tracker.scope;
        tracker.state = updatedState;
        Duration.Companion companion = Duration.Companion;
        // Resets the tracker interval to zero seconds before its tick job may restart.
        tracker.interval = DurationKt.toDuration(0, DurationUnit.SECONDS);
        // The tick job is restarted only while the player is playing; otherwise an earlier tick
        // job is left as it is.
        if (((Player) tracker.playerProvider.controllerFuture().get()).isPlaying()) {
            Job tickJob = tracker.tickJob;
            if (tickJob != null) {
                tickJob.cancel(null);
            }

            tracker.tickJob = Coroutines.launch(trackerScope, null, new CacheExpiryJob(tracker, null, (byte) 1), 3);
        }

        Origin route = tracker.state.origin;
        // The assignment inside the condition records in remote whether the origin is a
        // ServerOrigin, and the upload task is launched only in that case.
        if (tracker.remote = route instanceof ServerOrigin) {
            Coroutines.launch(trackerScope, null, new TrackerUploadTask(tracker, updatedState, null, (byte) 0), 3);
        }
    }

    /**
     * Stores the new timer length in stateFlow, arms the countdown with a finish action, starts
     * ticking if the player is playing, and relaunches the position job.
     */
    public final void schedulePosition(long position) {
        MutableStateFlow stateFlow;
        Object value;
        // Keeps every field but playback, whose timer duration is replaced by position.
        do {
            stateFlow = this.stateFlow;
        } while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                PlayerUiState.copy((PlayerUiState) value, null, null, null, null, 0.0, null, null, null,
                        ScaledPosition.copy(((PlayerUiState) stateFlow.getValue()).playback, 0.0F, position, 1),
                        null, null, 0, null, 1032191)));

        // BookEndpoints kind 1 becomes the countdown's finish action.
        BookEndpoints onFinished = new BookEndpoints(this, (byte) 1);
        CountdownTimer playlistStore = this.playlistStore;
        MutableStateFlow lookup = (MutableStateFlow) playlistStore.lookup;
        TimeSpan duration = new TimeSpan(position);
        lookup.setValue(duration);
        playlistStore.cache = onFinished;
        // Ticking starts only if the player is playing at this moment; otherwise only the duration
        // and finish action are stored.
        if (((Player) ((PlayerProvider) playlistStore.source).controllerFuture().get()).isPlaying()) {
            Job tickJob = (Job) playlistStore.factories;
            if (tickJob != null) {
                tickJob.cancel(null);
            }

            playlistStore.factories = Coroutines.launch((CoroutineScope) playlistStore.pending, null,
                    new TimerTickTask(playlistStore, null, (byte) 2), 3);
        }

        // The previous position job is cancelled so that only the newly launched one remains.
        Job previousJob = this.positionJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }

        this.positionJob = Coroutines.launch(Scopes.of(DispatcherPool.background), null,
                new ServiceStartupTask(this, null, (byte) 2), 3);
    }
}
