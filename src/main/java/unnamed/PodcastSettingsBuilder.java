/*
 * Fills a LazyListScope with the keyed rows of a podcast schedule editor, one h73.j0 call per row,
 * reading an EditItemUiState and handing the callback to each row's content. b first checks that
 * the item is a podcast with a usable RSS source, then checks auto-download, then branches on the
 * schedule mode. In the ordinal-0 mode it also works out a one-line preview of the schedule.
 * Mode-specific rows always come before the save-schedule and schedule-enabled rows.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Pair;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.util.List;
import java.util.Set;
import kotlin.Unit;

/**
 * The kind picks the list section written into the h73 scope. Kind 0 writes two header items, kind
 * 1 writes a header plus one row per entry, and any other kind writes the podcast schedule form.
 */
// Kinds 0 and 1 are moved out unchanged (EntryListSlots): lists whose rows are not in the tree.
public final class PodcastSettingsBuilder implements pf2, Action {
    public final byte kind;
    public final EditItemUiState settings;
    /**
     * Passed to every ScheduleItemContent and WeekdayItemContent, so each row reports its edits
     * through it.
     */
    public final pf2 callback;

    public PodcastSettingsBuilder(EditItemUiState settings, pf2 callback, byte kind) {
        this.kind = kind;
        this.settings = settings;
        this.callback = callback;
    }

    // The schedule editor hands its events on as an Action (the item editor's handler, a pf2 too).
    public PodcastSettingsBuilder(EditItemUiState settings, Action callback, byte kind) {
        // The cast throws ClassCastException unless the Action is also a pf2.
        this(settings, (pf2) callback, kind);
    }

    /**
     * Returns Unit.INSTANCE once the rows are added. If a mode or frequency ordinal is outside the
     * handled ones, it calls KindDispatcher.throwUnsupportedOperation and returns null should that
     * call return.
     */
    @Override
    public final Object b(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        pf2 onChange = this.callback;
        EditItemUiState state = this.settings;
        switch (b) {
            default: {
                LazyListScope scope = (LazyListScope) obj;
                scope.getClass();
                // Both getClass calls throw NullPointerException for a null scope or state before
                // any row is added.
                state.getClass();
                ScheduleMode schedMode = state.scheduleMode;
                PodcastScheduleForm form = state.schedule;
                // The form appears only for MediaKind.Podcast, and only when ij6.u0 of the RSS URL
                // is false or the RSS state reports available. Otherwise a single missing-rss row
                // stands in for it.
                if (state.mediaKind == MediaKind.Podcast && (!ij6.u0(state.source.rssUrl) || state.rssState.available)) {
                    // Without auto-download, none of the mode-specific rows are shown, only a
                    // disabled hint placed before the save and enabled rows.
                    if (form.autoDownloadEpisodes) {
                        ScheduleItemContent arg8 = new ScheduleItemContent(state, onChange, (byte) 4);
                        h73.j0(scope, "max-episodes-to-keep", new ComposableLambdaImpl(1176708672, true, arg8), 2);
                        ScheduleItemContent arg9 = new ScheduleItemContent(state, onChange, (byte) 5);
                        h73.j0(scope, "max-new-episodes", new ComposableLambdaImpl(199979049, true, arg9), 2);
                        ScheduleItemContent arg10 = new ScheduleItemContent(state, onChange, (byte) 6);
                        h73.j0(scope, "schedule-mode", new ComposableLambdaImpl(443515912, true, arg10), 2);
                        // Ordinal 0 gets the interval row and the rows that depend on it, ordinal
                        // 1 gets one advanced-schedule row, and any other ordinal is rejected
                        // below.
                        int ordinal = schedMode.ordinal();
                        if (ordinal == 0) {
                            ScheduleItemContent arg12 = new ScheduleItemContent(state, onChange, (byte) 9);
                            h73.j0(scope, "schedule-interval", new ComposableLambdaImpl(-1349915143, true, arg12), 2);
                            ScheduleDraft builder = state.simpleScheduleBuilder;
                            ScheduleFrequency freq = builder.frequency;
                            // Weekday rows exist only for the Custom frequency: a title row, then
                            // one row per WeekdayTable.days pair of day number and bit, keyed by
                            // the prefix plus the day number.
                            if (freq == ScheduleFrequency.Custom) {
                                h73.j0(scope, "schedule-weekdays-title", ScheduleEditorSingletons.MoreIcon, 2);
                                for (Pair pair : (List<Pair>) WeekdayTable.days) {
                                    int day = ((Number) pair.getFirst()).intValue();
                                    int bit = ((Number) pair.getSecond()).intValue();
                                    String key = StringFormat.concat("schedule-weekday-", day);
                                    WeekdayItemContent contentBlock = new WeekdayItemContent(state, day, bit, onChange);
                                    h73.j0(scope, key, new ComposableLambdaImpl(-1366482969, true, contentBlock), 2);
                                }
                            }
                            // Only Custom and Daily get the time row, matching the two frequencies
                            // whose preview below reads a time.
                            if (freq == ScheduleFrequency.Custom || freq == ScheduleFrequency.Daily) {
                                ScheduleItemContent arg11 = new ScheduleItemContent(state, onChange, (byte) 3);
                                h73.j0(scope, "schedule-time", new ComposableLambdaImpl(2089679335, true, arg11), 2);
                            }
                            // The preview takes the first text that applies: the builder's
                            // validation message, then the replacement notice when the state does
                            // not fit a simple schedule, then a sentence built from the frequency.
                            String previewText = null;
                            Set allDays = StringFormatter.allDays;
                            if (schedMode == ScheduleMode.Simple && form.autoDownloadEpisodes) {
                                if (StringFormatter.validationMessage(builder) != null) {
                                    previewText = StringFormatter.validationMessage(builder);
                                } else if (!StringFormatter.fitsSimpleSchedule(state)) {
                                    previewText = "Choose a simple schedule to replace the current advanced cron expression.";
                                } else {
                                    Set days = builder.weekdays;
                                    // Cases 0 and 1 need a time from the builder, and when timeOf
                                    // returns null the preview stays null and no guidance row is
                                    // added. The fixed-interval cases ignore both weekdays and
                                    // time.
                                    switch (freq.ordinal()) {
                                        case 0:
                                            String t = StringFormatter.timeOf(builder);
                                            if (t == null) {
                                                break;
                                            } else {
                                                // A weekday set the size of allDays collapses to
                                                // "day", so a full week at time t reads "Run every
                                                // day at " plus formatTime(t). Smaller sets go
                                                // through wk0.P0 and wk0.C0 with the separator ", "
                                                // and EntityConverter kind 7.
                                                String dayLabels = days.size() == StringFormatter.allDays.size() ? "day" : wk0.C0(wk0.P0(days), ", ", null, null, new EntityConverter((byte) 7), 30);
                                                previewText = "Run every " + dayLabels + " at " + StringFormatter.formatTime(t);
                                                break;
                                            }
                                        case 1:
                                            String t2 = StringFormatter.timeOf(builder);
                                            if (t2 == null) {
                                                break;
                                            } else {
                                                previewText = "Run every day at ".concat(StringFormatter.formatTime(t2));
                                                break;
                                            }
                                        case 2:
                                            previewText = "Run every 12 hours";
                                            break;
                                        case 3:
                                            previewText = "Run every 6 hours";
                                            break;
                                        case 4:
                                            previewText = "Run every 2 hours";
                                            break;
                                        case 5:
                                            previewText = "Run every hour";
                                            break;
                                        case 6:
                                            previewText = "Run every 30 minutes";
                                            break;
                                        case 7:
                                            previewText = "Run every 15 minutes";
                                            break;
                                        default:
                                            KindDispatcher.throwUnsupportedOperation();
                                            return null;
                                    }
                                }
                            }
                            // The guidance row is added only when one of the branches above
                            // produced text.
                            if (previewText != null) {
                                ScheduleGuidanceLambda block = new ScheduleGuidanceLambda(state, previewText, (byte) 19);
                                h73.j0(scope, "schedule-guidance", new ComposableLambdaImpl(1807126297, true, block), 2);
                            }
                        } else {
                            if (ordinal != 1) {
                                KindDispatcher.throwUnsupportedOperation();
                                return null;
                            }
                            ScheduleItemContent arg11 = new ScheduleItemContent(state, onChange, (byte) 7);
                            h73.j0(scope, "advanced-schedule", new ComposableLambdaImpl(-1048232257, true, arg11), 2);
                        }
                    } else {
                        h73.j0(scope, "schedule-disabled-hint", ScheduleEditorSingletons.SaveIcon, 2);
                    }
                    // These two rows follow every path through the podcast branch, whether or not
                    // auto-download is on.
                    ScheduleItemContent arg13 = new ScheduleItemContent(state, onChange, (byte) 0);
                    h73.j0(scope, "save-schedule", new ComposableLambdaImpl(788658514, true, arg13), 2);
                    ScheduleItemContent arg14 = new ScheduleItemContent(state, onChange, (byte) 8);
                    h73.j0(scope, "schedule-enabled", new ComposableLambdaImpl(-591193925, true, arg14), 2);
                } else {
                    h73.j0(scope, "missing-rss", ScheduleEditorSingletons.UserIcon, 2);
                }
                return unit;
            }
        }
    }
}
