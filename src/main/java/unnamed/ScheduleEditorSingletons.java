package unnamed;

import dev.halim.shelfdroid.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// The podcast schedule editor's fixed contents (its composable singletons, which the tree reads from
// ScreenComposablesKt, a Kotlin file class that can hold no fields): the cron field's label and placeholder, the
// hint, and the list's items for the Custom interval's weekdays title, auto-download switched off, and a podcast
// without an RSS feed.
public final class ScheduleEditorSingletons {
    public static final Function2 PlayIcon = new SettingsLabelRenderer((byte) 2);
    public static final Function2 PauseIcon = new SettingsLabelRenderer((byte) 3);
    public static final Function2 HelpIcon = new SettingsLabelRenderer((byte) 3);
    public static final Function3 MoreIcon = new ItemText(R.string.editing_schedule_weekdays);
    public static final Function3 SaveIcon = new ItemText(R.string.editing_schedule_disabled);
    public static final Function3 UserIcon = new ItemText(R.string.editing_schedule_missing_rss);

    private ScheduleEditorSingletons() {
    }
}
