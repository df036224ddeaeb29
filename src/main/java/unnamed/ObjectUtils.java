/*
 * Static helpers that bundle short, repeated sequences: string building, Log.e calls, null checks
 * through getClass, Compose group and remembered-value steps, and SqlCursor string reads. Each
 * helper is independent, and none keeps state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.HashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.media3.common.util.Log;
import app.cash.sqldelight.db.SqlCursor;

public abstract class ObjectUtils {
    public static final int[] DIGITS = {1, 2, 3, 4, 5, 6, 7, 8, 9};

    public static void appendListParts(StringBuilder sb, List list, String str, String str2, String str3) {
        sb.append(list);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    /**
     * Logs at error level with str3 as the tag and str followed by str2 as the message; note that
     * the tag is the last argument.
     */
    public static void writeJoined(String str, String str2, String str3) {
        Log.e(str3, new StringBuilder(str).append(str2).toString());
    }

    public static int decrement(int i) {
        if (i != 0) {
            return i - 1;
        }
        // Zero is rejected: throwing null raises a NullPointerException, so decrement(1) is 0 but
        // decrement(0) throws.
        throw null;
    }

    /**
     * Opens and at once closes a replace group keyed by i, so the group exists in the slot table
     * with nothing inside.
     */
    public static EmitResult emitIndexedFlag(Composer composerScope, int i, boolean z) {
        composerScope.startReplaceGroup(i);
        composerScope.endReplaceGroup();
        return new EmitResult();
    }

    public static EmitResult emitValue(Object obj) {
        jj1.b0(obj);
        return new EmitResult();
    }

    public static EmitResult emitString(String str) {
        Checks.check(str);
        return new EmitResult();
    }

    /**
     * Stores a new FocusRequester in the current remembered slot. Call it only after
     * rememberedValue has returned the empty sentinel, or the slot's existing value is
     * overwritten.
     */
    public static FocusRequester createSlot(Composer composerScope) {
        FocusRequester viewModelBase2 = new FocusRequester();
        composerScope.updateRememberedValue(viewModelBase2);
        return viewModelBase2;
    }

    public static ClassCastException classCastError(Object obj) {
        // A null obj fails with NullPointerException before the ClassCastException is built; the
        // exception is returned, not thrown.
        obj.getClass();
        return new ClassCastException();
    }

    public static Object failureResult(Throwable th) {
        return ResultKt.createFailure(th);
    }

    /**
     * Interleaves str, i, str2, i2: concatWithInts(3, 5, "a=", ", b=") gives "a=3, b=5".
     */
    public static String concatWithInts(int i, int i2, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    /**
     * Throws NullPointerException if the cursor is null or the column holds SQL NULL, so callers
     * always get a non-null String.
     */
    public static String getStringAt(SqlCursor rowReader, int i) {
        rowReader.getClass();
        String string = rowReader.getString(i);
        string.getClass();
        return string;
    }

    /**
     * Reads string resource i2 inside a replace group keyed by i; the resource lookup uses
     * composerScope2, while the group is opened and closed on composerScope.
     */
    public static String emitPairString(Composer composerScope, int i, int i2, Composer composerScope2, boolean z) {
        composerScope.startReplaceGroup(i);
        String stringRes = StringResources_androidKt.stringResource(i2, composerScope2, 0);
        composerScope.endReplaceGroup();
        return stringRes;
    }

    public static String requireStringAt(String str, SqlCursor rowReader, int i) {
        // Checks str for null before the read, then requires the column value to be non-null, as
        // getStringAt does.
        str.getClass();
        String string = rowReader.getString(i);
        string.getClass();
        return string;
    }

    public static String concat3(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    /**
     * Places the boolean between the two strings: concatWithBool("a=", ")", true) gives "a=true)".
     */
    public static String concatWithBool(String str, String str2, boolean z) {
        return new StringBuilder(str).append(z).append(str2).toString();
    }

    public static String appendAndBuild(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendFourAndBuild(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        return sb.toString();
    }

    public static StringBuilder startBuilder(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    public static void emitLabelled(int i, Composer composerScope, int i2, Function2 child) {
        // The int is boxed and stored as the remembered value before apply runs child against the
        // current node with i2.
        composerScope.updateRememberedValue(i);
        composerScope.apply(i2, child);
    }

    public static void emitTwice(int i, Composer composerScope, Function2 child, Composer composerScope2) {
        ShelfHelpers.updateIfChanged(child, composerScope, i);
        ShelfHelpers.initRootNode(composerScope2);
    }

    public static void putPair(int i, HashMap map, String str, int i2, String str2) {
        // Both ints are boxed; if str equals str2, the second put overwrites the first.
        map.put(str, i);
        map.put(str2, i2);
    }

    public static void appendLong(long j, String str, StringBuilder sb) {
        sb.append((Object) DurationValue.format(j));
        sb.append(str);
    }

    /**
     * As in writeJoined, the tag is the last argument, and the message is str followed by i.
     */
    public static void writeWithInt(String str, int i, String str2) {
        Log.e(str2, new StringBuilder(str).append(i).toString());
    }

    public static void requireNonNulls3(String str, String str2, String str3) {
        str.getClass();
        str2.getClass();
        str3.getClass();
    }

    public static void requireNonNulls5(String str, String str2, String str3, String str4, String str5) {
        str.getClass();
        str2.getClass();
        str3.getClass();
        str4.getClass();
        str5.getClass();
    }

    public static void appendWithList(StringBuilder sb, String str, String str2, List list, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(list);
        sb.append(str3);
    }

    public static IllegalStateException newException(String message) {
        return new IllegalStateException(message);
    }
}
