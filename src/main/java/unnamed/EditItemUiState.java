/*
 * Immutable state of an item editing screen: the item and its cover, the edited and original
 * details and podcast schedule, chapters, episodes, library files, matching and cover search, busy
 * flags and pending file actions. Both other construction paths end in the full constructor, which
 * stores 26 values and derives the two feed wrappers and the schedule draft. The defaults
 * constructor builds a first state, and copy produces later states while carrying the item's
 * identity and loaded lists over from its source. equals, hashCode and toString all cover the same
 * 26 values in declaration order.
 */
package unnamed;

import java.util.List;

public final class EditItemUiState {
    /**
     * InitialBackupState.INSTANCE when defaulted; copy never changes it.
     */
    public final BackupState state;
    public final String itemId;
    /**
     * MediaKind.Book when defaulted; copy never changes it.
     */
    public final MediaKind mediaKind;
    public final String coverUrl;
    /**
     * May be null, like scheduleCronError, activeFileActionIno and pendingDeleteFile; these are
     * the only fields hashCode itself checks for null.
     */
    public final  String pendingCoverUrl;
    public final String webBaseUrl;
    public final EditTab2 currentTab;
    public final Details details;
    public final Details originalDetails;
    public final PodcastScheduleForm schedule;
    public final PodcastScheduleForm originalSchedule;
    public final ScheduleMode scheduleMode;
    public final SimpleScheduleBuilder simpleScheduleBuilder;
    public final String scheduleCronError;
    /**
     * chapters, episodes, libraryFiles and seriesSuggestions are raw Lists; defaulted ones are
     * EmptyItemList.INSTANCE.
     */
    public final List chapters;
    public final List episodes;
    public final EpisodeUpdate episodeUpdate; public final List libraryFiles;
    public final MatchState match;
    public final CoverSearch coverSearch;
    /**
     * The three busy flags start false in every state made by the defaults constructor and change
     * only through copy or the full constructor.
     */
    public final boolean isSaving;
    public final boolean isCoverWorking;
    public final boolean isToolWorking;  public final  String activeFileActionIno;
    public final DeleteFile pendingDeleteFile;
    public final List seriesSuggestions;
    // As the schedule list reads them: the feed of the item as the server holds it (source) and of the edited details
    // (rssState), and the simple schedule's draft (fieldValue).
    public final ItemFeed source;
    public final ItemFeed rssState;
    public final ScheduleDraft fieldValue;

    // Each set bit of $default replaces the matching parameter with its default value.
    public EditItemUiState(BackupState state, String itemId, MediaKind mediaKind, String coverUrl,
                           String webBaseUrl, Details details, Details originalDetails,
                           PodcastScheduleForm schedule, PodcastScheduleForm originalSchedule,
                           ScheduleMode scheduleMode, SimpleScheduleBuilder simpleScheduleBuilder,
                           List chapters, List episodes, EpisodeUpdate episodeUpdate, List libraryFiles,
                           MatchState match, CoverSearch coverSearch, List seriesSuggestions, int $default) {
        // Bit 2 is never consulted, so itemId always comes from the argument. Bits 0x10, 0x40,
        // 0x2000 and 0x100000 through 0x1000000 have no parameter here: currentTab starts on
        // EditTab2.Details, pendingCoverUrl, scheduleCronError, activeFileActionIno and
        // pendingDeleteFile start null, and the busy flags start false. Example: $default = 0x4000
        // | 0x8000 gives empty chapters and episodes and takes every other parameter as passed.
        this(($default & 1) != 0 ? InitialBackupState.INSTANCE : state,
                itemId,
                ($default & 4) != 0 ? MediaKind.Book : mediaKind,
                ($default & 8) != 0 ? "" : coverUrl,
                null,
                ($default & 0x20) != 0 ? "" : webBaseUrl,
                EditTab2.Details,
                ($default & 0x80) != 0
                        ? new Details(null, null, null, null, null, null, null, null, null, null, null, null, null,
                        false, null, null, null, null, null, 1048575) : details,
                ($default & 0x100) != 0
                        ? new Details(null, null, null, null, null, null, null, null, null, null, null, null, null,
                        false, null, null, null, null, null, 1048575) : originalDetails,
                ($default & 0x200) != 0 ? new PodcastScheduleForm() : schedule,
                ($default & 0x400) != 0 ? new PodcastScheduleForm() : originalSchedule,
                ($default & 0x800) != 0 ? ScheduleMode.Advanced : scheduleMode,
                ($default & 0x1000) != 0 ? new SimpleScheduleBuilder(null, 15) : simpleScheduleBuilder,
                null,
                ($default & 0x4000) != 0 ? EmptyItemList.INSTANCE : chapters,
                ($default & 0x8000) != 0 ? EmptyItemList.INSTANCE : episodes,
                ($default & 0x10000) != 0 ? new EpisodeUpdate(0L, null, null, 15) : episodeUpdate,
                ($default & 0x20000) != 0 ? EmptyItemList.INSTANCE : libraryFiles,
                ($default & 0x40000) != 0 ? new InitialMatchState(null, null, null, null, null, 511) : match,
                ($default & 0x80000) != 0 ? new CoverSearch(63, null, null, null, null) : coverSearch,
                false, false, false, null, null,
                ($default & 0x2000000) != 0 ? EmptyItemList.INSTANCE : seriesSuggestions);
    }

    public EditItemUiState( BackupState state, String itemId, MediaKind mediaKind, String coverUrl, 
                           String pendingCoverUrl, String webBaseUrl, EditTab2 currentTab,
                           Details details, Details originalDetails,
                           PodcastScheduleForm schedule, PodcastScheduleForm originalSchedule,
                           ScheduleMode scheduleMode, SimpleScheduleBuilder simpleScheduleBuilder,
                           String scheduleCronError,
                           List chapters,
                           List episodes, EpisodeUpdate episodeUpdate,  List libraryFiles,
                           MatchState match, CoverSearch coverSearch,
                           boolean isSaving, boolean isCoverWorking, boolean isToolWorking,
                     String activeFileActionIno, DeleteFile pendingDeleteFile,
                           List seriesSuggestions) {
        // Stores each argument without checks. details and originalDetails must be non-null
        // because the derived feeds read their rssFeedUrl, and every field that hashCode
        // dereferences directly must be non-null for hashing to work.
        this.state = state;
        this.itemId = itemId;
        this.mediaKind =mediaKind;
        this.coverUrl =  coverUrl;
        this.pendingCoverUrl =pendingCoverUrl;
        this.webBaseUrl = webBaseUrl;
        this.currentTab =  currentTab;
        this.details = details;
        this.originalDetails = originalDetails;
        this.schedule =schedule;
        this.originalSchedule = originalSchedule;
        this.scheduleMode = scheduleMode;
        this.simpleScheduleBuilder = simpleScheduleBuilder;
        this.scheduleCronError = scheduleCronError;
        this.chapters = chapters;
        this.episodes =   episodes;
        this.episodeUpdate = episodeUpdate;
        this.libraryFiles = libraryFiles;
        this.match = match;
        this.coverSearch = coverSearch;
        this.isSaving = isSaving;
        this.isCoverWorking =isCoverWorking;
        this.isToolWorking = isToolWorking;
        this.activeFileActionIno =activeFileActionIno;
        this.pendingDeleteFile = pendingDeleteFile;
        this.seriesSuggestions =  seriesSuggestions;
        // Derived last, so source and rssState always follow the originalDetails and details of
        // this state, including every state made by copy.
        this.source = new ItemFeed(originalDetails.rssFeedUrl);
        this.rssState = new ItemFeed(details.rssFeedUrl);
        // The draft is the same object as simpleScheduleBuilder, not a separate value.
        this.fieldValue = simpleScheduleBuilder;
    }

  // Each set bit of $default keeps the source's value; episodes are emptied unless kept.
  public static EditItemUiState copy(EditItemUiState source, String pendingCoverUrl, EditTab2 currentTab,
        Details details, Details originalDetails, PodcastScheduleForm schedule, PodcastScheduleForm originalSchedule,
        ScheduleMode scheduleMode, SimpleScheduleBuilder simpleScheduleBuilder, String scheduleCronError,
        EpisodeUpdate episodeUpdate, MatchState match, CoverSearch coverSearch, boolean isSaving,
        boolean isCoverWorking, boolean isToolWorking, String activeFileActionIno, DeleteFile pendingDeleteFile,
        int $default) {
    // Parameters are reassigned to their final values before the single constructor call. Bits
    // 0x1, 0x2, 0x4, 0x8, 0x20, 0x4000, 0x20000 and 0x2000000 have no parameter here because those
    // fields always come from source.
    pendingCoverUrl = ($default & 0x10) != 0 ? source.pendingCoverUrl : pendingCoverUrl;
    currentTab = ($default & 0x40) != 0 ? source.currentTab : currentTab;
    details = ($default & 0x80) != 0 ? source.details : details;
    originalDetails = ($default & 0x100) != 0 ? source.originalDetails : originalDetails;
    schedule = ($default & 0x200) != 0 ? source.schedule : schedule;
    originalSchedule = ($default & 0x400) != 0 ? source.originalSchedule : originalSchedule;
    scheduleMode = ($default & 0x800) != 0 ? source.scheduleMode : scheduleMode;
    simpleScheduleBuilder = ($default & 0x1000) != 0 ? source.simpleScheduleBuilder : simpleScheduleBuilder;
    scheduleCronError = ($default & 0x2000) != 0 ? source.scheduleCronError : scheduleCronError;
    // Example: $default = 0x1EFFFFF keeps everything from source except isSaving, which takes the
    // argument; clearing 0x8000 as well would replace source.episodes with EmptyItemList.INSTANCE.
    List episodes = ($default & 0x8000) != 0 ? source.episodes : EmptyItemList.INSTANCE;
    episodeUpdate = ($default & 0x10000) != 0 ? source.episodeUpdate : episodeUpdate;
    match = ($default & 0x40000) != 0 ? source.match : match;
    coverSearch = ($default & 0x80000) != 0 ? source.coverSearch : coverSearch;
    isSaving = ($default & 0x100000) != 0 ? source.isSaving : isSaving;
    isCoverWorking = ($default & 0x200000) != 0 ? source.isCoverWorking : isCoverWorking;
    isToolWorking = ($default & 0x400000) != 0 ? source.isToolWorking : isToolWorking;
    activeFileActionIno = ($default & 0x800000) != 0 ? source.activeFileActionIno : activeFileActionIno;
    pendingDeleteFile = ($default & 0x1000000) != 0 ? source.pendingDeleteFile : pendingDeleteFile;
    // Identity, cover, chapters, library files and suggestions pass through from source unchanged,
    // so a copy always describes the same item.
    return new EditItemUiState(source.state, source.itemId, source.mediaKind, source.coverUrl, pendingCoverUrl,
            source.webBaseUrl, currentTab, details, originalDetails, schedule, originalSchedule, scheduleMode,
            simpleScheduleBuilder, scheduleCronError, source.chapters, episodes, episodeUpdate,
            source.libraryFiles, match, coverSearch, isSaving, isCoverWorking, isToolWorking, activeFileActionIno,
            pendingDeleteFile, source.seriesSuggestions);
}	
 

    @Override
    public final boolean equals(Object other) {
        // Checks the 26 constructor values in declaration order: mediaKind, currentTab and
        // scheduleMode by reference, the rest through Objects2.areEqual. source, rssState and
        // fieldValue are skipped because they follow from details, originalDetails and
        // simpleScheduleBuilder.
        if (this == other) return true;
        if (!(other instanceof EditItemUiState)) return false;
        
        EditItemUiState that = (EditItemUiState) other;
        
        if (!Objects2.areEqual(state, that.state)) return false;
        if (!Objects2.areEqual(itemId, that.itemId)) return false;
        if (mediaKind != that.mediaKind) return false;
        if (!Objects2.areEqual(coverUrl, that.coverUrl)) return false;
        if (!Objects2.areEqual(pendingCoverUrl, that.pendingCoverUrl)) return false;
        if (!Objects2.areEqual(webBaseUrl, that.webBaseUrl)) return false;
        if (currentTab != that.currentTab) return false;
        if (!Objects2.areEqual(details, that.details)) return false;
        if (!Objects2.areEqual(originalDetails, that.originalDetails)) return false;
        if (!Objects2.areEqual(schedule, that.schedule)) return false;
        if (!Objects2.areEqual(originalSchedule, that.originalSchedule)) return false;
        if (scheduleMode != that.scheduleMode) return false;
        if (!Objects2.areEqual(simpleScheduleBuilder, that.simpleScheduleBuilder)) return false;
        if (!Objects2.areEqual(scheduleCronError, that.scheduleCronError)) return false;
        if (!Objects2.areEqual(chapters, that.chapters)) return false;
        if (!Objects2.areEqual(episodes, that.episodes)) return false;
        if (!Objects2.areEqual(episodeUpdate, that.episodeUpdate)) return false;
        if (!Objects2.areEqual(libraryFiles, that.libraryFiles)) return false;
        if (!Objects2.areEqual(match, that.match)) return false;
        if (!Objects2.areEqual(coverSearch, that.coverSearch)) return false;
        if (isSaving != that.isSaving) return false;
        if (isCoverWorking != that.isCoverWorking) return false;
        if (isToolWorking != that.isToolWorking) return false;
        if (!Objects2.areEqual(activeFileActionIno, that.activeFileActionIno)) return false;
        if (!Objects2.areEqual(pendingDeleteFile, that.pendingDeleteFile)) return false;
        if (!Objects2.areEqual(seriesSuggestions, that.seriesSuggestions)) return false;
        
        return true;
    }
    
    @Override
    public final int hashCode() {
       // Folds the same 26 values in declaration order into a running value that is multiplied by
       // 31 between fields, with HashUtil helpers folding in the strings, lists and booleans.
       // Fields hashed by a direct hashCode call, such as state, details and match, must be
       // non-null.
       int i = HashUtil.hashString(state.hashCode() * 31, 31, itemId);
       i = HashUtil.hashString((mediaKind.hashCode() + i) * 31, 31, coverUrl);
       String pending = pendingCoverUrl;
       i = HashUtil.hashString((i + (pending == null ? 0 : pending.hashCode())) * 31, 31, webBaseUrl);
        i = (currentTab.hashCode() + i) * 31;
      i = (details.hashCode() + i) * 31;
        i = (originalDetails.hashCode() + i) * 31;
       i = (schedule.hashCode() + i) * 31;
      i = (originalSchedule.hashCode() + i) * 31;
      i = (scheduleMode.hashCode() + i) * 31;
        i = (simpleScheduleBuilder.hashCode() + i) * 31;
        String cron = scheduleCronError;
      i = HashUtil.hashList(HashUtil.hashList((i + (cron == null ? 0 : cron.hashCode())) * 31, 31, chapters), 31, episodes);
       i = HashUtil.hashList((episodeUpdate.hashCode() + i) * 31, 31, libraryFiles);
       i = (match.hashCode() + i) * 31;
       i = HashUtil.hashBoolean(HashUtil.hashBoolean(HashUtil.hashBoolean((coverSearch.hashCode() + i) * 31, 31, isSaving), 31, isCoverWorking), 31, isToolWorking);
        
       String file = activeFileActionIno;
       i = (i + (file == null ? 0 : file.hashCode())) * 31;
       // pendingDeleteFile adds 0 when null, as the nullable strings do above.
       i = (i + (pendingDeleteFile != null ? pendingDeleteFile.hashCode() : 0)) * 31;
        // The last field, seriesSuggestions, is added without a final multiply.
        return seriesSuggestions.hashCode() + i;
    }
 
@Override
public final String toString() {
	// Prints the 26 values in declaration order as EditItemUiState(name=value, ...); the derived
	// fields are not shown.
	StringBuilder builder = new StringBuilder(); 
	builder.append("EditItemUiState(state=").append(this.state).append(", itemId=").append(this.itemId).append(", mediaKind=");
	builder.append(this.mediaKind).append(", coverUrl=").append(this.coverUrl).append(", pendingCoverUrl="); 
	builder.append(this.pendingCoverUrl).append(", webBaseUrl=").append(this.webBaseUrl).append(", currentTab="); 
	builder.append(this.currentTab).append(", details=").append(this.details).append(", originalDetails=");
	builder.append(this.originalDetails).append(", schedule=").append(this.schedule).append(", originalSchedule=");
	builder.append(this.originalSchedule).append(", scheduleMode=").append(this.scheduleMode).append(", simpleScheduleBuilder=");
	builder.append(this.simpleScheduleBuilder).append(", scheduleCronError=").append(this.scheduleCronError).append(", ");
	builder.append("chapters=").append(this.chapters).append(", episodes=").append(this.episodes).append(", ");
	builder.append("episodeUpdate=").append(this.episodeUpdate).append(", libraryFiles=").append(this.libraryFiles);
	builder.append(", match=").append(this.match).append(", coverSearch=").append(this.coverSearch).append(", isSaving=");
	builder.append(this.isSaving).append(", isCoverWorking=").append(this.isCoverWorking).append(", isToolWorking=");
	builder.append(this.isToolWorking).append(", activeFileActionIno=").append(this.activeFileActionIno).append(", ");
	builder.append("pendingDeleteFile=").append(this.pendingDeleteFile).append(", seriesSuggestions=").append(this.seriesSuggestions).append(")");
	return builder.toString();
}

}
