/*
 * Recognizes a gesture along two independent tracks: pointer events come in through onStepUpdate
 * and samples through onProcess. On a Main stage, each track starts by marking its first input and
 * storing it in activeSingle or activeMulti. On later Main stages it either abandons, keeps
 * waiting, or reports recognition and clears the tracker. The Final stage abandons when a
 * different input claims the gesture, and it turns a "recognized" status back to "idle".
 * abandonRecognition is the shared reset used by stop, detach and both tracks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RecognitionController extends BaseController {
    /**
     * Pointer event tracked from the Main stage that started the gesture until recognition or
     * abandonment; null while this track is idle.
     */
    public Event activeSingle;
    /**
     * Sample tracked by the onProcess path in the same way; cleared by recognition or by
     * abandonRecognition(true).
     */
    public Sample activeMulti;

    @Override // unnamed.BaseController
    public final void onStop() {
        // Passes true, so only the sample track is reset and activeSingle is left as it is.
        abandonRecognition(true);
    }

    @Override // unnamed.BaseController
    public final void onStepUpdate(PointerEventState pet, Stage stage, long pass) {
        super.onStepUpdate(pet, stage, pass);
        if (stage == Stage.Main) {
            Event tracked = this.activeSingle;
            if (tracked == null) {
                // Tracking starts only when PointerChecks.isSingle accepts the state. The first
                // pointer is consumed and stored even when disabled, but listeners hear of it only
                // when enabled.
                if (PointerChecks.isSingle(pet, true, false)) {
                    Event first = pet.pointers.get(0);
                    first.consume();
                    this.activeSingle = first;
                    if (this.enabled) {
                        this.status = "waiting";
                        notifyWaitingSingle(first);
                        return;
                    }
                    return;
                }
                return;
            }
            List<Event> pointers = pet.pointers;
            int size = pointers.size();
            int index = 0;
            // Finds the first pointer not yet done; if one exists, recognition cannot finish in
            // this pass.
            while (index < size) {
                if (!Pointers.isDone(pointers.get(index))) {
                    long elapsed = toElapsed(pass);
                    int size2 = pointers.size();
                    int inner = 0;
                    while (inner < size2) {
                        Event event = pointers.get(inner);
                        // A pointer that is still active, or that Pointers.isNear accepts for the
                        // elapsed time, abandons the single track. If no pointer qualifies, the
                        // method returns and keeps waiting.
                        if (!(event.isActive() || Pointers.isNear(event, pass, elapsed))) {
                            inner++;
                        } else {
                            abandonRecognition(false);
                            return;
                        }
                    }
                    return;
                }
                index++;
            }
            // every pointer is done: the gesture is recognized
            pointers.get(0).consume();
            // Listeners are told of recognition only when enabled, but the tracker is cleared in
            // both cases.
            if (this.enabled) {
                this.status = "recognized";
                Event event = this.activeSingle;
                // Reports the timestamp of the pointer captured when tracking began, not the
                // latest one; false selects the single-pointer track.
                notifyRecognized(event.timestamp, false);
                notifyFinished();
            }
            this.activeSingle = null;
        } else if (stage == Stage.Final) {
            Event tracked = this.activeSingle;
            if (tracked != null) {
                List<Event> pointers = pet.pointers;
                int size = pointers.size();
                int index = 0;
                while (index < size) {
                    Event event = pointers.get(index);
                    // A different active pointer reaching the Final stage means another input took
                    // over, so the single track is dropped.
                    if (event.isActive() && event != tracked) {
                        abandonRecognition(false);
                        break;
                    }
                    index++;
                }
            }
            // Resetting here means "recognized" is visible only between the Main and Final stages
            // of the same pass.
            if (Objects2.equal(this.status, "recognized")) {
                this.status = "idle";
            }
        }
    }

    /**
     * The flag chooses which tracker to clear. Listeners are notified and status returns to "idle"
     * either way, even when nothing was tracked.
     */
    public final void abandonRecognition(boolean multiPointer) {
        if (multiPointer) {
            this.activeMulti = null;
        } else {
            this.activeSingle = null;
        }
        notifyAbandoned(multiPointer);
        this.status = "idle";
    }

    @Override // unnamed.BaseController
    public final void onProcess(DrmOwner drmOwner, Stage stage) {
        // Casts the owner's items; a list of any other runtime class throws ClassCastException
        // here.
        ArrayList<Sample> list = (ArrayList<Sample>) drmOwner.items;
        clearBuffers();
        // The listener is created once, on the first call made while enabled, and kept in the
        // inherited field so later calls skip this step.
        if (this.enabled && this.listener == null) {
            Listener listener = new Listener(this);
            addListener(listener);
            this.listener = listener;
        }
        if (stage == Stage.Main) {
            Sample sample = this.activeMulti;
            if (sample == null) {
                // Any down sample triggers tracking, but the first sample in the list is the one
                // marked and stored, even when the down sample comes later.
                for (Sample candidate : list) {
                    if (Samples.isDown(candidate)) {
                        Sample first = list.get(0);
                        first.marked = true;
                        this.activeMulti = first;
                        if (this.enabled) {
                            this.status = "waiting";
                            notifyWaiting(first);
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            for (Sample current : list) {
                // Samples that are unmarked, valid and not tentative are skipped; the first sample
                // that fails this test decides the outcome of the pass.
                if (!current.marked && current.valid && !current.tentative) {
                    continue;
                }
                float threshold = ((Threshold) Lookup.get(this, ThresholdKeys.threshold)).getValue();
                for (Sample other : list) {
                    long timestamp = other.timestamp;
                    Sample tracked = this.activeMulti;
                    // Example: with threshold 300, a toMillis gap of 400 from the tracked sample
                    // is tooFar, and a gap of 250 is not.
                    boolean tooFar = Math.abs(KeyEvent2.toMillis(KeyEvent2.diff(timestamp, tracked.timestamp))) > threshold;
                    if (other.marked || tooFar) {
                        abandonRecognition(true);
                        return;
                    }
                }
                return;
            }
            // Reached only when every sample passed the skip test; with an empty list, get(0)
            // throws IndexOutOfBoundsException.
            list.get(0).marked = true;
            if (this.enabled) {
                this.status = "recognized";
                Sample tracked = this.activeMulti;
                notifyRecognized(tracked.timestamp, true);
                notifyFinished();
            }
            this.activeMulti = null;
        } else if (stage == Stage.Final) {
            Sample tracked = this.activeMulti;
            if (tracked != null) {
                for (Sample other : list) {
                    if (other.marked && other != tracked) {
                        abandonRecognition(true);
                        break;
                    }
                }
            }
            if (Objects2.equal(this.status, "recognized")) {
                this.status = "idle";
            }
        }
    }

    @Override // unnamed.BaseController
    public final void onDetach() {
        SourceConfig config = this.config;
        if (config != null) {
            // A pending request is released through the config only when both exist; the field is
            // cleared regardless.
            PendingRequest pendingRequest = this.pending;
            if (pendingRequest != null) {
                config.dispatch(new PendingRequestRelease(pendingRequest));
            }
        }
        this.pending = null;
        // Detach resets only the single-pointer track; activeMulti stays set.
        abandonRecognition(false);
    }

    public RecognitionController(SourceConfig sourceConfig, Options options, boolean enabled, boolean enableTentative, String label, Clock clock, ComposerRef composerRef) {
        super(sourceConfig, options, enabled, enableTentative, label, clock, composerRef);
    }
}
