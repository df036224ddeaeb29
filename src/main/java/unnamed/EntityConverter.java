/*
 * Single-argument callback whose kind byte selects one of many small jobs. These are: turning
 * SQLDelight cursor rows into PodcastEpisodeEntity or ProgressEntity objects, handing a table name
 * to a supplied callback, building Compose keyframes, semantics and a clipped draw step,
 * repositioning a popup, listing text-processing activities, and wrapping a float in an
 * Animatable. No state is held beyond kind. Each case casts its input to the type it expects and
 * throws ClassCastException on anything else. resetAndSeek undoes the canvas save and size capture
 * made by the clipping case.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.ui.window.PopupLayout;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.material3.tokens.MotionTokens;
import kotlin.jvm.internal.FloatCompanionObject;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import app.cash.sqldelight.db.SqlCursor;

public final class EntityConverter implements Action {
    /**
     * Selects the case in invoke. Any value without its own case runs the default, which expects a
     * Float input.
     */
    public final byte kind;

    public EntityConverter(byte kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        // Kinds 0, 1, 2 and 4 (the "PodcastEpisodeEntity" notices) are TableNotice's. Kinds 13 to 20 and 23
        // share one body for "ProgressEntity". They are still separate cases, so editing one leaves the
        // others unchanged.
        switch (kind) {
            case 3: {
                // Reads one 18-column row. column1 and column6 must be non-null, and their
                // getClass calls throw NullPointerException otherwise. Columns 16 and 17 must be
                // non-null and are unboxed to long. column14 comes from requireStringAt, which is
                // also handed column13. Every other column may be null and is passed through as
                // read.
                PodcastEpisodeRowMapper mapper = PodcastEpisodeRowMapper.INSTANCE;
                SqlCursor cursor = (SqlCursor)input;
                String column0 = ObjectUtils.getStringAt(cursor, 0);
                String column1 = cursor.getString(1);
                column1.getClass();
                Long column2 = cursor.getLong(2);
                String column3 = cursor.getString(3);
                String column4 = cursor.getString(4);
                String column5 = cursor.getString(5);
                String column6 = cursor.getString(6);
                column6.getClass();
                String column7 = cursor.getString(7);
                String column8 = cursor.getString(8);
                String column9 = cursor.getString(9);
                String column10 = cursor.getString(10);
                String column11 = cursor.getString(11);
                String column12 = cursor.getString(12);
                String column13 = cursor.getString(13);
                String column14 = ObjectUtils.requireStringAt(column13, cursor, 14);
                Long column15 = cursor.getLong(15);
                Number column16 = cursor.getLong(16);
                column16.getClass();
                Number column17 = cursor.getLong(17);
                column17.getClass();
                long value16 = column16.longValue();
                long value17 = column17.longValue();
                return new PodcastEpisodeEntity(column0, column1, column2, column3, column4, column5, column6,
                        column7, column8, column9, column10, column11, column12, column13, column14, column15,
                        value16, value17);
            }
            case 5: {
                // Same column layout and null rules as case 3, under a different mapper singleton.
                PodcastEpisodeQueryMapper mapper = PodcastEpisodeQueryMapper.INSTANCE;
                SqlCursor cursor = (SqlCursor)input;
                String column0 = ObjectUtils.getStringAt(cursor, 0);
                String column1 = cursor.getString(1);
                column1.getClass();
                Long column2 = cursor.getLong(2);
                String column3 = cursor.getString(3);
                String column4 = cursor.getString(4);
                String column5 = cursor.getString(5);
                String column6 = cursor.getString(6);
                column6.getClass();
                String column7 = cursor.getString(7);
                String column8 = cursor.getString(8);
                String column9 = cursor.getString(9);
                String column10 = cursor.getString(10);
                String column11 = cursor.getString(11);
                String column12 = cursor.getString(12);
                String column13 = cursor.getString(13);
                String column14 = ObjectUtils.requireStringAt(column13, cursor, 14);
                Long column15 = cursor.getLong(15);
                Number column16 = cursor.getLong(16);
                column16.getClass();
                Number column17 = cursor.getLong(17);
                column17.getClass();
                long value16 = column16.longValue();
                long value17 = column17.longValue();
                return new PodcastEpisodeEntity(column0, column1, column2, column3, column4, column5, column6,
                        column7, column8, column9, column10, column11, column12, column13, column14, column15,
                        value16, value17);
            }
            case 6: {
                ((String)input).getClass();
                return unit;
            }
            case 7: {
                Integer value = (Integer)input;
                // Unboxing throws NullPointerException on a null input before the lookup. The
                // lookup result is cast to CharSequence, so the entries of labels must be text.
                value.intValue();
                return (CharSequence) ListUtils.lookup(value, StringFormatter.labels);
            }
            case 8: {
                ((ChangeTracker)input).getClass();
                return unit;
            }
            case 9: {
                return ((WrapperHolder)input).value;
            }
            case 10: {
                PopupLayout adapter = (PopupLayout)input;
                boolean attached = adapter.isAttachedToWindow();
                // A detached popup is left untouched. Its position is updated only while it is
                // attached to a window.
                if (attached)
                    adapter.updatePosition();
                return unit;
            }
            case 11: {
                // Text-processing activities that this app is allowed to start
                Context context = (Context) input;
                Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain");
                List matches;
                ArrayList collection;
                // Flags value 0 adds no extra query options.
                matches = context.getPackageManager().queryIntentActivities(intent,0);
                // Sized to the query result, the most entries that can be kept.
                collection = new ArrayList(matches.size());
                for (int j = 0, size = matches.size(); j < size; j++) {
                    ResolveInfo info = (ResolveInfo)matches.get(j);
                    // An activity is kept if it belongs to this app's own package, or if it is
                    // exported and either needs no permission or needs one this app holds (0 is
                    // PERMISSION_GRANTED). Example: another app's exported activity guarded by a
                    // permission this app lacks is dropped.
                    if (context.getPackageName().equals(info.activityInfo.packageName) || (info.activityInfo.exported && (info.activityInfo.permission == null || context.checkSelfPermission(info.activityInfo.permission) == 0))) {
                        collection.add(info);
                    }
                }
                // A new list that is empty when nothing qualifies, never null.
                return collection;
            }
            case 12: {
                // Reads one 9-column progress row. column0 comes via getStringAt; column1 and
                // column3 are required strings and column2 may be null. Columns 4 to 6 are
                // required doubles, and 7 and 8 are required longs. A null in any required column
                // throws NullPointerException at its getClass.
                ProgressRowMapper mapper = ProgressRowMapper.INSTANCE;
                SqlCursor cursor = (SqlCursor)input;
                String column0 = ObjectUtils.getStringAt(cursor, 0);
                String column1 = cursor.getString(1);
                column1.getClass();
                String column2 = cursor.getString(2);
                String column3 = cursor.getString(3);
                column3.getClass();
                Number column4 = cursor.getDouble(4);
                column4.getClass();
                Number column5 = cursor.getDouble(5);
                column5.getClass();
                Number column6 = cursor.getDouble(6);
                column6.getClass();
                Long column7 = cursor.getLong(7);
                column7.getClass();
                Number column8 = cursor.getLong(8);
                column8.getClass();
                double value4 = column4.doubleValue();
                double value5 = column5.doubleValue();
                double value6 = column6.doubleValue();
                long value7 = ((Number) column7).longValue();
                long value8 = column8.longValue();
                return new ProgressEntity(column0, column1, column2, column3, value4, value5, value6, value7, value8);
            }
            case 13: {
                Action table = (Action)input;
                // Null-checks the callback, then passes it the table name. The callback's return
                // value is ignored and Unit is returned.
                table.getClass();
                table.invoke("ProgressEntity");
                return unit;
            }
            case 14: {
                Action table = (Action)input;
                table.getClass();
                table.invoke("ProgressEntity");
                return unit;
            }
            case 15: {
                Action table = (Action)input;
                table.getClass();
                table.invoke("ProgressEntity");
                return unit;
            }
            case 16: {
                Action table = (Action)input;
                table.getClass();
                table.invoke("ProgressEntity");
                return unit;
            }
            case 17: {
                Action table = (Action)input;
                table.getClass();
                table.invoke("ProgressEntity");
                return unit;
            }
            case 18: {
                Action table = (Action)input;
                table.getClass();
                table.invoke("ProgressEntity");
                return unit;
            }
            case 19: {
                Action table = (Action)input;
                table.getClass();
                table.invoke("ProgressEntity");
                return unit;
            }
            case 20: {
                Action table = (Action)input;
                table.getClass();
                table.invoke("ProgressEntity");
                return unit;
            }
            case 21: {
                // Same row layout and null rules as case 12, under another mapper singleton.
                ProgressRowMapperB mapper = ProgressRowMapperB.INSTANCE;
                SqlCursor cursor = (SqlCursor)input;
                String column0 = ObjectUtils.getStringAt(cursor, 0);
                String column1 = cursor.getString(1);
                column1.getClass();
                String column2 = cursor.getString(2);
                String column3 = cursor.getString(3);
                column3.getClass();
                Number column4 = cursor.getDouble(4);
                column4.getClass();
                Number column5 = cursor.getDouble(5);
                column5.getClass();
                Number column6 = cursor.getDouble(6);
                column6.getClass();
                Long column7 = cursor.getLong(7);
                column7.getClass();
                Number column8 = cursor.getLong(8);
                column8.getClass();
                double value4 = column4.doubleValue();
                double value5 = column5.doubleValue();
                double value6 = column6.doubleValue();
                long value7 = ((Number) column7).longValue();
                long value8 = column8.longValue();
                return new ProgressEntity(column0, column1, column2, column3, value4, value5, value6, value7, value8);
            }
            case 22: {
                // Same row layout and null rules as case 12.
                ProgressRowMapperC mapper = ProgressRowMapperC.INSTANCE;
                SqlCursor cursor = (SqlCursor)input;
                String column0 = ObjectUtils.getStringAt(cursor, 0);
                String column1 = cursor.getString(1);
                column1.getClass();
                String column2 = cursor.getString(2);
                String column3 = cursor.getString(3);
                column3.getClass();
                Number column4 = cursor.getDouble(4);
                column4.getClass();
                Number column5 = cursor.getDouble(5);
                column5.getClass();
                Number column6 = cursor.getDouble(6);
                column6.getClass();
                Long column7 = cursor.getLong(7);
                column7.getClass();
                Number column8 = cursor.getLong(8);
                column8.getClass();
                double value4 = column4.doubleValue();
                double value5 = column5.doubleValue();
                double value6 = column6.doubleValue();
                long value7 = ((Number) column7).longValue();
                long value8 = column8.longValue();
                return new ProgressEntity(column0, column1, column2, column3, value4, value5, value6, value7, value8);
            }
            case 23: {
                Action table = (Action)input;
                table.getClass();
                table.invoke("ProgressEntity");
                return unit;
            }
            case 24: {
                // Same row layout and null rules as case 12.
                ProgressRowMapperD mapper = ProgressRowMapperD.INSTANCE;
                SqlCursor cursor = (SqlCursor)input;
                String column0 = ObjectUtils.getStringAt(cursor, 0);
                String column1 = cursor.getString(1);
                column1.getClass();
                String column2 = cursor.getString(2);
                String column3 = cursor.getString(3);
                column3.getClass();
                Number column4 = cursor.getDouble(4);
                column4.getClass();
                Number column5 = cursor.getDouble(5);
                column5.getClass();
                Number column6 = cursor.getDouble(6);
                column6.getClass();
                Long column7 = cursor.getLong(7);
                column7.getClass();
                Number column8 = cursor.getLong(8);
                column8.getClass();
                double value4 = column4.doubleValue();
                double value5 = column5.doubleValue();
                double value6 = column6.doubleValue();
                long value7 = ((Number) column7).longValue();
                long value8 = column8.longValue();
                return new ProgressEntity(column0, column1, column2, column3, value4, value5, value6, value7, value8);
            }
            case 25: {
                // Same row layout and null rules as case 12, the last of these five copies.
                ProgressRowMapperE mapper = ProgressRowMapperE.INSTANCE;
                SqlCursor cursor = (SqlCursor)input;
                String column0 = ObjectUtils.getStringAt(cursor, 0);
                String column1 = cursor.getString(1);
                column1.getClass();
                String column2 = cursor.getString(2);
                String column3 = cursor.getString(3);
                column3.getClass();
                Number column4 = cursor.getDouble(4);
                column4.getClass();
                Number column5 = cursor.getDouble(5);
                column5.getClass();
                Number column6 = cursor.getDouble(6);
                column6.getClass();
                Long column7 = cursor.getLong(7);
                column7.getClass();
                Number column8 = cursor.getLong(8);
                column8.getClass();
                double value4 = column4.doubleValue();
                double value5 = column5.doubleValue();
                double value6 = column6.doubleValue();
                long value7 = ((Number) column7).longValue();
                long value8 = column8.longValue();
                return new ProgressEntity(column0, column1, column2, column3, value4, value5, value6, value7, value8);
            }
            case 26: {
                KeyframesSpec.KeyframesSpecConfig config = (KeyframesSpec.KeyframesSpecConfig)input;
                // The value reaches 90 at 300 ms and holds until 1500. Each further 90-unit step
                // then takes 300 ms and holds for 1200 ms, ending at 360 from 4800 to 6000 ms.
                // Only the interval that starts at the 300 ms keyframe gets the emphasized
                // decelerate easing; the rest use the default.
                config.setDurationMillis(6000);
                config.using(config.at(90.0F, 300), MotionTokens.INSTANCE.getEasingEmphasizedDecelerateCubicBezier());
                config.at(90.0F, 1500);
                config.at(180.0F, 1800);
                config.at(180.0F, 3000);
                config.at(270.0F, 3300);
                config.at(270.0F, 4500);
                config.at(360.0F, 4800);
                config.at(360.0F, 6000);
                return unit;
            }
            case 27: {
                // Marks the node as an indeterminate progress bar for accessibility, with no
                // current value or range.
                SemanticsPropertiesKt.setProgressBarRangeInfo((SemanticsPropertyReceiver)input, ProgressBarRangeInfo.Companion.getIndeterminate());
                return unit;
            }
            case 28: {
                // Clip, draw the content, then restore the saved state
                ContentDrawScope spec = (ContentDrawScope)input;
                DrawContext game = spec.getDrawContext();
                // The current size is captured so resetAndSeek can put it back after drawing.
                long baseline = DrawContexts.size(game);
                game.getCanvas().save();
                // The finally block restores the canvas and the size even if drawContent throws,
                // which keeps save and restore paired.
                try {
                    DrawTransform helper = game.getTransform();
                    float target = -3.4028235E38F;
                    float to = 0.0F;
                    float velocity = Float.MAX_VALUE;
                    float gameId = Float.MAX_VALUE;
                    int depth = 1;
                    DrawContexts.clipRect(helper, target, to, velocity, gameId, depth);
                    spec.drawContent();
                } finally {
                    resetAndSeek(game, baseline);
                }
                return unit;
            }
            default: {
                Float f = (Float)input;
                f.getClass();
                // A null input throws at getClass before anything is built. The Animatable starts
                // at the given float, and the null argument leaves it without a visibility
                // threshold.
                Animatable actionFactory = new Animatable(f, VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE), null, "Animatable");
                return new ValueHolder(actionFactory);
            }
        }
    }

    /**
     * Undoes case 28: restores the canvas saved there and sets the size back to the value captured
     * before clipping. It must only follow a matching save.
     */
    private static void resetAndSeek(DrawContext appCore, long j) {
        appCore.getCanvas().restore();
        DrawContexts.setSize(appCore, j);
    }
}
