/*
 * Function object whose kind selects one of many unrelated one-argument conversions or actions.
 * Some kinds convert values (text, packed floats, durations, restored playback state, deletion
 * ranges around a cursor), some act on a semantics receiver, and many only check or cast their
 * argument and return Unit. Each case casts the argument to the type it expects, so a mismatched
 * argument throws ClassCastException. Kinds without their own case, such as 18 and 19, fall to the
 * default branch.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import android.util.Log;

import dev.halim.shelfdroid.download.service.ShelfDownloadService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.graphics.GraphicsLayerScope;

public final class ValueMapper implements Action {
    public final byte kind;

    public ValueMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                // String.valueOf turns null into the text "null" rather than failing.
                return String.valueOf(p0);
            }
            case 1: {
                SemanticsPropertyReceiver handle = (SemanticsPropertyReceiver) p0;
                PlaybackUtils.stop(handle, 3);
                return Unit.INSTANCE;
            }
            case 2: {
                SemanticsPropertyReceiver handle = (SemanticsPropertyReceiver) p0;
                SeekRange[] seekRanges = PlaybackUtils.SEEK_RANGES;
                // Marks the receiver with the SEEK property; the value carried is just Unit.
                handle.set(PlaybackActions.SEEK, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                KeyEvent2 event = (KeyEvent2) p0;
                // The high 32 bits hold x and the low 32 bits hold y as float bit patterns; case 4
                // builds this layout.
                long packed = event.packed;
                // This masked bit pattern marks an unspecified position.
                return (0x7fffffff7fffffffL & packed) != 9205357640488583168L
                        ? new FloatPair(Float.intBitsToFloat((int) (packed >> 32)),
                        Float.intBitsToFloat((int) (event.packed & 0xffffffffL))) : OffsetConstants.UNSPECIFIED;
            }
            case 4: {
                FloatPair offset = (FloatPair) p0;
                float x = offset.x;
                float y = offset.y;
                long high = Float.floatToRawIntBits(x);
                // Masking y's bits stops sign extension from overwriting x; e.g. x 1.0f and y 2.0f
                // pack to 0x3F80000040000000.
                long packed = Float.floatToRawIntBits(y) & 0xffffffffL | high << 32;
                return new KeyEvent2(packed);
            }
            case 5: {
                DensityHolder holder = (DensityHolder) p0;
                return holder.value;
            }
            case 6: {
                long duration = ((Long) p0).longValue();
                return new LongValue(duration);
            }
            case 7: {
                List restored = (List) p0;
                PlaybackState playbackState = new PlaybackState();
                // Slot 0 holds the saved items; each is converted through the default bridge, and
                // conversions that yield null are dropped.
                List savedItems = (List) restored.get(0);
                SessionBridge bridge = MediaItem.DEFAULT;
                ArrayList restoredItems = new ArrayList<>(savedItems.size());
                int size = savedItems.size();
                for (int i = 0; i < size; i++) {
                    Object saved = savedItems.get(i);
                    MediaItem mediaItem = (MediaItem) ((Action) bridge.converter).invoke(saved);
                    if (mediaItem != null) {
                        restoredItems.add(mediaItem);
                    }
                }
                playbackState.itemsState.setValue(restoredItems);
                Object second = restored.get(1);
                // A non-Integer in slot 1 means no selection was saved, so the selection state is
                // left as constructed.
                Integer firstIndex = second instanceof Integer ? (Integer) second : null;
                if (firstIndex != null) {
                    // Slots 2 to 7 hold the first position, first mode name, second index, second
                    // position, second mode name and the enabled flag, in that order.
                    long firstPosition = (Long) restored.get(2);
                    String firstModeName = (String) restored.get(3);
                    int secondIndex = (Integer) restored.get(4);
                    long secondPosition = (Long) restored.get(5);
                    String secondModeName = (String) restored.get(6);
                    boolean enabled = (Boolean) restored.get(7);
                    // valueOf throws IllegalArgumentException for a name that is not a
                    // PlaybackMode constant.
                    PlaybackMode firstMode = PlaybackMode.valueOf(firstModeName);
                    PlaybackMode secondMode = PlaybackMode.valueOf(secondModeName);
                    QueuePair selection = new QueuePair(new QueueItem(firstMode, firstIndex, firstPosition),
                            new QueueItem(secondMode, secondIndex, secondPosition), enabled);
                    playbackState.selectionState.setValue(selection);
                }
                return playbackState;
            }
            case 8: {
                MediaCollection collection = (MediaCollection) p0;
                collection.getClass();
                return collection.iterator();
            }
            case 9: {
                return p0;
            }
            case 10: {
                // Returns a Boolean telling whether the argument is null.
                return p0 == null;
            }
            case 11: {
                ((Boolean) p0).getClass();
                return Unit.INSTANCE;
            }
            case 12: {
                ((String) p0).getClass();
                return Unit.INSTANCE;
            }
            case 13: {
                ((Viewer) p0).getClass();
                return Unit.INSTANCE;
            }
            case 14: {
                ((Toggle) p0).getClass();
                return Unit.INSTANCE;
            }
            case 15: {
                List book = (List) p0;
                int stable = ShelfDownloadService.stable;
                book.getClass();
                // The first element supplies the label and the maximum count; the loop then counts
                // the elements whose state is 3.
                ShelfItemSummary summary = ShelfHelpers.parseItemJson((ShelfItemJson) CollectionsKt.first(book));
                int count = 0;
                if (!book.isEmpty()) {
                    Iterator iterator = book.iterator();
                    while (iterator.hasNext()) {
                        // count only turns negative after passing Integer.MAX_VALUE, and that case
                        // is reported as an overflow.
                        if (((ShelfItemJson) iterator.next()).state == 3 && ++count < 0) {
                            CollectionChecks.throwCountOverflow();
                        }
                    }
                }
                Integer maxCount = summary.count;
                // The count suffix appears only for a valid summary whose maximum is above 1; e.g.
                // label "Vol" with 2 matches and maximum 5 gives "Vol 2/5".
                return summary.isValid() && maxCount != null && maxCount.intValue() > 1
                        ? summary.label() + " " + count + "/" + maxCount : summary.label();
            }
            case 16: {
                ((EventPayload) p0).getClass();
                return Unit.INSTANCE;
            }
            case 17: {
                GraphicsLayerScope state = (GraphicsLayerScope) p0;
                // Kinds 17, 20, 22 and 23 only cast the argument, which lets null through, and
                // return Unit.
                return Unit.INSTANCE;
            }
            case 20: {
                Connection connection = (Connection) p0;
                return Unit.INSTANCE;
            }
            case 21: {
                SemanticsPropertyReceiver handle = (SemanticsPropertyReceiver) p0;
                PlaybackUtils.release(handle);
                return Unit.INSTANCE;
            }
            case 22: {
                Key code = (Key) p0;
                return Unit.INSTANCE;
            }
            case 23: {
                Connection state = (Connection) p0;
                return Unit.INSTANCE;
            }
            case 24: {
                String text = (String) p0;
                text.getClass();
                return text;
            }
            case 25: {
                ((Float) p0).getClass();
                return Unit.INSTANCE;
            }
            case 26: {
                Track track = (Track) p0;
                track.getClass();
                // Yields true for a track that is not disabled.
                return !track.disabled;
            }
            case 27: {
                ((Integer) p0).intValue();
                return LineMeasurer.SAMPLE_TEXT;
            }
            case 28: {
                TextLayoutRequest request = (TextLayoutRequest) p0;
                String text = request.content.text;
                long selection = request.selection;
                int stable = SelectionRange.stable;
                // The low 32 bits of the selection are taken as the cursor offset.
                int cursor = (int) (selection & 0xffffffffL);
                int previous;
                if (cursor > 0) {
                    BoundaryFinder finder = CodePointUtils.boundaryFinder();
                    if (finder == null) {
                        if (cursor > 0) {
                            previous = Character.offsetByCodePoints(text, cursor, -1);
                        } else {
                            previous = -1;
                        }
                    } else {
                        // The boundary finder looks back from the character before the cursor; a
                        // negative answer, or no finder at all, falls back to one code point back.
                        previous = finder.precedingBoundary(text, cursor - 1);
                        if (previous < 0) {
                            if (cursor > 0) {
                                previous = Character.offsetByCodePoints(text, cursor, -1);
                            } else {
                                previous = -1;
                            }
                        }
                    }
                } else {
                    previous = -1;
                }
                // The result deletes cursor minus previous characters before the cursor; e.g.
                // cursor 5 with boundary 3 deletes 2, while a cursor at 0 gives null.
                return previous != -1 ? new DeleteAroundCursor((int) (request.selection & 0xffffffffL) - previous, 0) : null;
            }
            default: {
                TextLayoutRequest request = (TextLayoutRequest) p0;
                String text = request.content.text;
                long selection = request.selection;
                int stable = SelectionRange.stable;
                // Mirrors kind 28 in the forward direction: it finds the next boundary after the
                // cursor and deletes up to it, e.g. cursor 3 with boundary 4 deletes 1 after; -1
                // gives null.
                int next = CodePointUtils.nextBoundary(text, (int) (selection & 0xffffffffL));
                return next != -1 ? new DeleteAroundCursor(0, next - (int) (request.selection & 0xffffffffL)) : null;
            }
        }
    }
}
