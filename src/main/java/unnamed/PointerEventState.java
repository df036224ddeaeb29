/*
 * Snapshot of one pointer event: the pointer list plus classification, button state and meta state
 * copied from the platform MotionEvent behind the EventSource, or 0 each when there is no source.
 * The constructor also derives changeType, from the MotionEvent's action when one exists and
 * otherwise from the pointers themselves.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import java.util.List;

public final class PointerEventState {
    public final int buttonState;
    /**
     * Not final, unlike the other fields, so it can be reassigned after construction.
     */
    public int changeType;
    public final int classification;
    public final int metaState;
    public final List pointers;
    public final EventSource source;

    public PointerEventState(List list, EventSource eventSource) {
        this.pointers = list;
        this.source = eventSource;
        MotionEvent motionEventCurrentEvent = currentEvent();
        this.classification = motionEventCurrentEvent != null ? motionEventCurrentEvent.getClassification() : 0;
        MotionEvent motionEventCurrentEvent2 = currentEvent();
        this.buttonState = motionEventCurrentEvent2 != null ? motionEventCurrentEvent2.getButtonState() : 0;
        MotionEvent motionEventCurrentEvent3 = currentEvent();
        this.metaState = motionEventCurrentEvent3 != null ? motionEventCurrentEvent3.getMetaState() : 0;
        MotionEvent motionEventCurrentEvent4 = currentEvent();
        // Stays 0 for actions the switch does not list, such as ACTION_CANCEL (3) or
        // ACTION_OUTSIDE (4).
        int i = 0;
        if (motionEventCurrentEvent4 == null) {
            // Without a platform event, the first pointer matching a check decides the type
            int size = this.pointers.size();
            int i2 = 0;
            while (true) {
                // Reached when no pointer passes either check, an empty list included, giving type
                // 3.
                if (i2 >= size) {
                    i = 3;
                    break;
                }
                Event event = (Event) this.pointers.get(i2);
                if (EventChecks.checkPrimary(event)) {
                    i = 2;
                    break;
                }
                if (EventChecks.checkSecondary(event)) {
                    i = 1;
                    break;
                } else {
                    i2++;
                }
            }
        } else {
            // Classifications 3 and 5 (API 34+) select gesture-specific change types
            boolean z = Build.VERSION.SDK_INT >= 34 && motionEventCurrentEvent4.getClassification() == 3;
            boolean z2 = Build.VERSION.SDK_INT >= 34 && motionEventCurrentEvent4.getClassification() == 5;
            int actionMasked = motionEventCurrentEvent4.getActionMasked();
            // The cases use MotionEvent action codes: DOWN 0, UP 1, MOVE 2, POINTER_DOWN 5,
            // POINTER_UP 6, HOVER_MOVE 7, SCROLL 8, HOVER_ENTER 9 and HOVER_EXIT 10. Primary and
            // secondary downs map alike, as do the ups; for example, ACTION_DOWN during a pinch on
            // API 34 gives 7.
            switch (actionMasked) {
                case 0:
                    if (z) {
                        i = 10;
                    } else if (z2) {
                        i = 7;
                    } else {
                        i = 1;
                    }
                    break;
                case 1:
                    if (z) {
                        i = 12;
                    } else if (z2) {
                        i = 9;
                    } else {
                        i = 2;
                    }
                    break;
                case 2:
                case 7:
                    if (z) {
                        i = 11;
                    } else if (z2) {
                        i = 8;
                    } else {
                        i = 3;
                    }
                    break;
                case 5:
                    if (z) {
                        i = 10;
                    } else if (z2) {
                        i = 7;
                    } else {
                        i = 1;
                    }
                    break;
                case 6:
                    if (z) {
                        i = 12;
                    } else if (z2) {
                        i = 9;
                    } else {
                        i = 2;
                    }
                    break;
                case 8:
                    i = 6;
                    break;
                case 9:
                    i = 4;
                    break;
                case 10:
                    i = 5;
                    break;
                default:
                    break;
            }
        }
        this.changeType = i;
    }

    /**
     * Returns the MotionEvent held by the source's RawEvent holder, or null when there is no
     * source; the casts fail if the holder holds another type.
     */
    public final MotionEvent currentEvent() {
        EventSource eventSource = this.source;
        if (eventSource != null) {
            return (MotionEvent) ((RawEvent) eventSource.holder).event;
        }
        return null;
    }
}
