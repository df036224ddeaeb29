package unnamed;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.StateFlow;
import androidx.media3.common.Format;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Trace;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.List;
import java.util.ListIterator;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.TlsVersion;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.Flow;

/**
 * The kind-only instances the component and StateRegistryHolder build (kinds 1, 24, 27), with the
 * reflection and view helpers and the position follower's chapter lookup (findLastAtOrBelow, back from
 * FormatHelperKinds); the merged behaviours of the other kinds are in FormatHelperKinds.
 */
public class FormatHelpers {
    // Selects which of the merged behaviours this instance provides.
    public final byte kind;

    private void emptyHook() {
    }

    private void onEvent(int code, Object data) {
    }

    public FormatHelpers(byte kind) {
        this.kind = kind;
    }

    public Object invokeUnsupported(Object proxy, Method method, Object[] args) throws Throwable {
        // This handler always throws, for every method.
        throw new AssertionError();
    }

    public String describeParameter(Method method, int index) {
        // One-based: index 0 gives "parameter #1".
        return "parameter #" + (index + 1);
    }

    public boolean shouldIntercept(Method method) {
        return false;
    }

    public void getDisplayBounds(View view, Rect rect) {
        // Uses the whole display's size with origin 0,0, not the view's own bounds.
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    // The player's track that holds a time (PlaybackPositions.findTrack), moved back unchanged from FormatHelperKinds.
    // Last segment whose start is at or before d; otherwise the list's first segment.
    public static TimedSegment findLastAtOrBefore(List list, double d) {
        // A single segment is returned without checking its start.
        if (list.size() == 1) {
            return (TimedSegment) ListUtil.first(list);
        }
        // The list is not sorted here, so the result is the last in list order whose start is at
        // or below d.
        ListIterator listIterator = list.listIterator(list.size());
        TimedSegment stopA;
        while (true) {
            boolean hasPrevious = listIterator.hasPrevious();
            stopA = null;
            if (hasPrevious) {
                stopA = (TimedSegment) listIterator.previous();
                if (stopA.start <= d) {
                    break;
                }
            } else {
                break;
            }
        }
        return stopA == null ? (TimedSegment) ListUtil.first(list) : stopA;
    }

    // Last mark in sorted order whose position is at or below d; otherwise the list's first mark.
    public static PositionMark findLastAtOrBelow(List list, double d) {
        // An empty list returns null, not the fallback below.
        if (list.isEmpty()) {
            return null;
        }
        // Walking the sorted list backwards from its end makes the first match the last mark at or
        // below d.
        List sorted = ListUtil.sortedWith(list, new MarkComparator((byte) 28));
        PositionMark nextStopA;
        ListIterator listIterator = sorted.listIterator(sorted.size());
        while (true) {
            boolean hasPrevious = listIterator.hasPrevious();
            // Reset on every pass, so when the iterator runs out this stays null and the fallback
            // is taken.
            nextStopA = null;
            if (hasPrevious) {
                nextStopA = (PositionMark) listIterator.previous();
                if (nextStopA.position <= d) {
                    break;
                }
            } else {
                break;
            }
        }
        PositionMark stopA = nextStopA;
        // The fallback is the first element of the unsorted input. Positions [5, 2] with d = 1
        // return the mark at 5.
        return stopA == null ? (PositionMark) ListUtil.first(list) : stopA;
    }
}
