/*
 * Gathers many small one-argument callbacks into a single pf2. The kind byte chosen at
 * construction selects a branch of b, and first and second carry the two captured values that the
 * branch casts back to its own types. The branches cover lifecycle observer registration,
 * reference-counted registry entries, cancelling a request once a job ends, filling lazy lists,
 * mapping a chosen label back to an option, building a text selection menu, pruning stale servers,
 * scaling sizes, and several placement and drawing steps. Most branches return Unit; some return a
 * handle or a Boolean that the caller keeps. Kinds 6, 7 and 17 and any value above 27 fall into
 * the final default branch.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Pair;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.serialization.KSerializer;
import kotlin.Unit;
import androidx.lifecycle.Lifecycle;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.layout.Placeable;

public final class ri5 implements pf2 {
    /**
     * Fixed at construction; it decides which branch of b runs on every call.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public ri5(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object b(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Registers an observer that wraps listener on the owner's lifecycle. When there is no
            // owner, the listener is set straight to the target state of ON_RESUME and a() is
            // called, so it acts as if it had resumed. The returned v3 holds owner, observer and
            // listener together for the caller.
            case 0: {
                aj3 owner = (aj3) this.first;
                dp0 listener = (dp0) this.second;
                u3 observer = new u3(listener, (byte) 2);
                if (owner != null) {
                    Lifecycle lifecycle = owner.h();
                    if (lifecycle != null) {
                        lifecycle.addObserver(observer);
                    }
                }
                if (owner == null) {
                    Lifecycle.Event event = Lifecycle.Event.ON_RESUME;
                    listener.l = event.getTargetState();
                    listener.a();
                }
                return new v3(owner, observer, listener, (byte) 3);
            }
            // Finds or creates the td7 entry for key in the registry map. Repeated calls with the
            // same key share one entry, and each call raises its c by one. Each call also returns
            // a t4 wrapping an sd7 that knows the counter, the registry and the key.
            case 1: {
                wd7 registry = (wd7) this.first;
                Object key = this.second;
                de4 entries = registry.a().b;
                Object entry = entries.g(key);
                if (entry == null) {
                    entry = new td7(key);
                    entries.n(key, entry);
                }
                td7 counter = (td7) entry;
                counter.c++;
                sd7 release = new sd7(counter, registry, key);
                return new t4(release, (byte) 13);
            }
            // Follows the same counting as case 1, but always under the fixed key ud7.l. It
            // returns a v3 that also carries the Lifecycle.
            case 2: {
                wd7 registry = (wd7) this.first;
                Lifecycle observer = (Lifecycle) this.second;
                ud7 key = ud7.l;
                de4 entries = registry.a().b;
                Object entry = entries.g(key);
                if (entry == null) {
                    entry = new td7(key);
                    entries.n(key, entry);
                }
                td7 counter = (td7) entry;
                counter.c++;
                sd7 release = new sd7(counter, registry, key);
                return new v3(release, observer, registry, (byte) 4);
            }
            // Cancels request when the job's state is an hn0, or a gz2 whose e() is true, and
            // request.b() is false. In every other case nothing happens.
            case 3: {
                hz2 job = (an0) this.first;
                sm4 request = (sm4) this.second;
                Object state = job.S();
                if ((state instanceof hn0 || state instanceof gz2 && ((gz2) state).e()) && !request.b()) {
                    request.cancel();
                }
                return unit;
            }
            // Adds one header entry through h73.j0, then one item for each element of state.l. The
            // size is read once here, so the list's length at this moment sets how many items the
            // scope creates.
            case 4: {
                vo5 state = (vo5) this.first;
                pf2 onSelect = (pf2) this.second;
                LazyListScope scope = (LazyListScope) obj;
                co5 header = new co5((byte) 0, onSelect, state);
                h73.j0(scope, null, new ComposableLambdaImpl(-1701529890, true, header), 3);
                List items = state.l;
                int size = items.size();
                n6 contentType = new n6(items, (byte) 20);
                eo5 itemContent = new eo5(items, (byte) 0);
                scope.k0(size, null, contentType, new ComposableLambdaImpl(2039820996, true, itemContent));
                return unit;
            }
            // Stores the previous value and the new value together as one b32 in holder's state,
            // so readers see both sides of the change in a single write.
            case 5: {
                pe4 holder = (pe4) this.first;
                rf7 previous = (rf7) this.second;
                rf7 current = (rf7) obj;
                b32 pair = new b32(previous, current);
                holder.a.setValue(pair);
                return unit;
            }
            // The offset passes through am4.a with selector 1 for a horizontal scrollable and 2
            // otherwise. am4.f then combines it with a sign of -1 when delta.b is set, or 1
            // otherwise, before scrollState.a receives it.
            case 8: {
                us5 scrollState = (us5) this.first;
                vs5 scrollable = (vs5) this.second;
                wl1 delta = (wl1) obj;
                float sign = delta.b ? -1.0F : 1.0F;
                long offset = delta.a;
                scrollState.a(1, am4.f(sign, scrollable.d == Orientation.Horizontal ? am4.a(offset, 0.0F, 1)
                        : am4.a(offset, 0.0F, 2)));
                return unit;
            }
            // Starts a coroutine in scope through to.a0 with an rb3 that captures target and text.
            // It returns Unit at once, without waiting for that work.
            case 9: {
                CoroutineScope scope = (CoroutineScope) this.first;
                uj0 target = (uj0) this.second;
                ui text = (ui) obj;
                to.a0(scope, null, new rb3(target, text, null, (byte) 27), 1);
                return unit;
            }
            // Applies the selection to the manager before notifying onChange, so the callback sees
            // the manager already updated.
            case 10: {
                mx5 manager = (mx5) this.first;
                pf2 onChange = (pf2) this.second;
                kw5 selection = (kw5) obj;
                manager.o(selection);
                onChange.b(selection);
                return unit;
            }
            // Builds the text selection menu. A copy item is added only when manager.k() is true,
            // and a select-all item only when the loop finds some text not fully selected.
            // menu.a() is called both before and after the items are added.
            case 11: {
                mx5 manager = (mx5) this.first;
                Context context = (Context) this.second;
                ir6 menu = (ir6) obj;
                menu.a();
                ud4 items = menu.a;
                boolean canCopy = manager.k();
                ow5 copyAction = new ow5(manager, (byte) 7);
                Resources resources = context.getResources();
                ox5 onCopy = new ox5(copyAction, null, (byte) 0);
                if (canCopy) {
                    Object copyKey = ej7.v0;
                    String copyTitle = resources.getString(android.R.string.copy);
                    items.b(new rr6(copyKey, copyTitle, android.R.attr.actionModeCopyDrawable, onCopy));
                }
                vx5 registry = manager.k;
                ArrayList selectables = registry.e(manager.m());
                // "Select all" is offered only while some non-empty text is not fully selected
                boolean allSelected = true;
                int size = selectables.size();
                for (int index = 0; index < size; index++) {
                    vc4 selectable = (vc4) selectables.get(index);
                    ui text = selectable.e();
                    if (text.l.length() != 0) {
                        kw5 selection = (kw5) registry.a().e(selectable.a);
                        // A selectable counts as fully selected only when the distance between the
                        // two selection offsets equals its text length. For example, text "hello"
                        // with offsets 1 and 5 gives 4, which is not 5, so select-all is offered.
                        // An empty selectables list leaves allSelected true, so no select-all item
                        // is added.
                        if (selection == null || Math.abs(selection.a.b - selection.b.b) != text.l.length()) {
                            allSelected = false;
                            break;
                        }
                    }
                }
                ow5 afterSelectAll = new ow5(manager, (byte) 8);
                ow5 selectAllAction = new ow5(manager, (byte) 9);
                Resources selectAllResources = context.getResources();
                ox5 onSelectAll = new ox5(selectAllAction, afterSelectAll, (byte) 0);
                if (!allSelected) {
                    Object selectAllKey = ej7.x0;
                    String selectAllTitle = selectAllResources.getString(android.R.string.selectAll);
                    items.b(new rr6(selectAllKey, selectAllTitle, android.R.attr.actionModeSelectAllDrawable,
                            onSelectAll));
                }
                menu.a();
                return unit;
            }
            case 12: {
                // Restores a value from the incoming Bundle with the captured serializer, using
                // xp5 built over the bundle and board.
                KSerializer link = (KSerializer) this.first;
                vp5 board = (vp5) this.second;
                Bundle bundle = (Bundle) obj;
                return new xp5(bundle, board).j(link);
            }
            // Finds the first option in state.e whose b equals the chosen label and sends its a
            // wrapped in p06/a16. If no option matches, or the match has a null a, the empty
            // string is sent instead.
            case 13: {
                d16 state = (d16) this.first;
                pf2 onSelect = (pf2) this.second;
                String label = (String) obj;
                Object match = null;
                Iterator iterator = state.e.iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (Intrinsics.areEqual(((cw0) candidate).b, label)) {
                        match = candidate;
                        break;
                    }
                }
                cw0 option = (cw0) match;
                String value;
                if (option == null || (value = option.a) == null) {
                    value = "";
                }
                onSelect.b(new p06(new a16(value, (byte) 1)));
                return unit;
            }
            // Works like case 13 over state.a, except that an unknown label falls back to the
            // sm3.c option rather than an empty value.
            case 14: {
                d46 state = (d46) this.first;
                pf2 onSelect = (pf2) this.second;
                String label = (String) obj;
                Object match = null;
                Iterator iterator = state.a.iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    if (Intrinsics.areEqual(((sm3) candidate).b, label)) {
                        match = candidate;
                        break;
                    }
                }
                sm3 option = (sm3) match;
                sm3 selected = option == null ? sm3.c : option;
                onSelect.b(new a46(selected.a));
                return unit;
            }
            // Looks up the map key by its value. If several keys share the label, the first entry
            // in iteration order wins. Nothing is sent when no entry matches or the matching key
            // is null.
            case 15: {
                Map labels = (Map) this.first;
                pf2 onSelect = (pf2) this.second;
                String label = (String) obj;
                Object match = null;
                for (Object candidate : labels.entrySet()) {
                    if (Intrinsics.areEqual(((Map.Entry) candidate).getValue(), label)) {
                        match = candidate;
                        break;
                    }
                }
                Map.Entry entry = (Map.Entry) match;
                if (entry != null) {
                    eh0 key = (eh0) entry.getKey();
                    if (key != null) {
                        onSelect.b(new f56(key));
                    }
                }
                return unit;
            }
            // Places the captured placeable at offset 0,0 and applies layer.R as its layer block.
            case 16: {
                Placeable placeable = (Placeable) this.first;
                j96 layer = (j96) this.second;
                PlacementScopes.placeRelativeWithLayer((Placeable.PlacementScope) obj, placeable, 0, 0, layer.R);
                return unit;
            }
            // Fills the lazy list with one item per element of state.c. Each item gets a key from
            // the qv5 selector and a content type from n6, and its content j11 captures state and
            // onSelect.
            case 18: {
                no6 state = (no6) this.first;
                pf2 onSelect = (pf2) this.second;
                LazyListScope scope = (LazyListScope) obj;
                List items = state.c;
                qv5 keySelector = new qv5((byte) 24);
                int size = items.size();
                n6 key = new n6(keySelector, items, (byte) 23);
                n6 contentType = new n6(items, (byte) 24);
                j11 itemContent = new j11(items, state, onSelect, (byte) 2);
                scope.k0(size, key, contentType, new ComposableLambdaImpl(802480018, true, itemContent));
                return unit;
            }
            // Works as a predicate over server entries. Returning true marks the entry as stale,
            // and the server's job is cancelled as a side effect.
            case 19: {
                Set activeServers = (Set) this.first;
                jq6 manager = (jq6) this.second;
                Map.Entry entry = (Map.Entry) obj;
                String server = (String) entry.getKey();
                Object info = entry.getValue();
                // an active server that is neither kept nor referenced by any connection is stale
                boolean stale = false;
                // Only ACTIVE servers that are missing from activeServers are checked. All other
                // entries are kept.
                if (((jp6) info).e == nq6.ACTIVE && !activeServers.contains(server)) {
                    Collection connections = manager.g.values();
                    boolean inUse = false;
                    Iterator iterator = connections.iterator();
                    while (iterator.hasNext()) {
                        if (Intrinsics.areEqual(((jp6) iterator.next()).a, server)) {
                            inUse = true;
                            break;
                        }
                    }
                    stale = !inUse;
                }
                if (stale) {
                    // The job is taken out of manager.j before it is cancelled. A server with no
                    // job there is just reported as stale.
                    Job job = (Job) manager.j.remove(server);
                    if (job != null) {
                        job.cancel(null);
                    }
                }
                return stale;
            }
            // ma6 packs width into its high 32 bits and height into its low 32 bits as float bits.
            // For example, a 100x50 size at scale 2 becomes 200x100. The state is written only
            // when that result differs from the value it already holds.
            case 20: {
                yh6 scale = (yh6) this.first;
                MutableState sizeState = (MutableState) this.second;
                ma6 size = (ma6) obj;
                float floatValue = ((Number) scale.getValue()).floatValue();
                float width = Float.intBitsToFloat((int) (size.a >> 32)) * floatValue;
                float height = Float.intBitsToFloat((int) (size.a & 0xffffffffL)) * floatValue;
                if (Float.intBitsToFloat((int) (((ma6) sizeState.getValue()).a >> 32)) != width
                        || Float.intBitsToFloat((int) (((ma6) sizeState.getValue()).a & 0xffffffffL)) != height) {
                    long widthBits = Float.floatToRawIntBits(width);
                    long packed = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
                    sizeState.setValue(new ma6(packed));
                }
                return unit;
            }
            // Computes the shape's outline for the draw scope's size and layout direction, then
            // registers a kind-22 drawing step that draws that outline.
            case 21: {
                q66 shape = (q66) this.first;
                is6 colorState = (is6) this.second;
                xc0 drawScope = (xc0) obj;
                Outline outline = shape.a(drawScope.k.d(), drawScope.k.getLayoutDirection(), drawScope);
                ri5 drawOutline = new ri5(outline, colorState, (byte) 22);
                return drawScope.a(new s(drawOutline, (byte) 24));
            }
            case 22: {
                Outline outline = (Outline) this.first;
                is6 colorState = (is6) this.second;
                // Reads the color from colorState at draw time, so every draw uses the latest
                // color and not one captured when the step was created.
                ap1.n((ln1) obj, outline, ((bl0) colorState.a.get()).a);
                return unit;
            }
            // Ignores obj and returns a dx built from the captured state and value.
            case 23: {
                MutableState state = (MutableState) this.first;
                id4 value = (id4) this.second;
                return new dx(state, value, (byte) 7);
            }
            // Combines insets chosen by the bit mask sides.h(): bit 1 adds b, bit 2 adds c and bit
            // 4 adds d, each joined onto the running result with c(), while base a is always used
            // when present. For example, a mask of 5 gives a.c(b), then .c(null), then .c(d).
            // source.a() is read again for each bit.
            case 24: {
                ti holder = (ti) this.first;
                ou4 sides = ((ak3) this.second).b;
                er6 modifier = (er6) obj;
                zj3 source = (zj3) holder.a;
                iv6 insets = source.a();
                pg6 base = insets != null ? insets.a : null;
                pg6 combined = null;
                if ((sides.h() & 1) != 0) {
                    iv6 current = source.a();
                    if (current != null) {
                        combined = current.b;
                    }
                }
                if (base != null) {
                    combined = base.c(combined);
                }
                pg6 withSecond = null;
                if ((sides.h() & 2) != 0) {
                    iv6 current = source.a();
                    if (current != null) {
                        withSecond = current.c;
                    }
                }
                if (combined != null) {
                    withSecond = combined.c(withSecond);
                }
                pg6 third = null;
                if ((sides.h() & 4) != 0) {
                    iv6 current = source.a();
                    if (current != null) {
                        third = current.d;
                    }
                }
                Object result = withSecond != null ? withSecond.c(third) : third;
                qh5 reference = new qh5();
                modifier.b = modifier.a.b(new t3(reference, holder, result, (byte) 27));
                return unit;
            }
            case 25: {
                hv6 state = (hv6) this.first;
                ti selection = (ti) this.second;
                em5 builder = (em5) obj;
                ui text = state.b;
                MutableState layoutState = state.a;
                dv6 layout = (dv6) layoutState.getValue();
                cv6 input;
                ui layoutText;
                if (layout != null && (input = layout.a) != null) {
                    layoutText = input.a;
                } else {
                    layoutText = null;
                }
                yd path = null;
                // A highlight is built only when the current layout was made for this same text,
                // so a layout left over from older text draws nothing.
                if (Intrinsics.areEqual(text, layoutText)) {
                    dv6 current = (dv6) layoutState.getValue();
                    if (current != null) {
                        jc4 paragraphs = current.b;
                        ti visibleRange = hv6.c(selection, current);
                        if (visibleRange != null) {
                            int end = visibleRange.c;
                            int start = visibleRange.b;
                            path = current.j(start, end);
                            nh5 startBox = current.b(start);
                            int last = end - 1;
                            nh5 endBox = current.b(last);
                            // When start and end-1 give the same paragraphs.d value, left is the
                            // smaller of their boxes' a. Otherwise left is 0.
                            float left = paragraphs.d(start) == paragraphs.d(last) ? Math.min(endBox.a, startBox.a)
                                    : 0.0F;
                            float top = startBox.b;
                            // The XOR flips the sign bit of both packed floats, which negates
                            // them. For example, left 12 and top 30 turn into the offset -12,-30,
                            // which shifts the path so its corner sits at the origin.
                            path.j(((long) Float.floatToRawIntBits(left) << 32
                                    | Float.floatToRawIntBits(top) & 0xffffffffL) ^ 0x8000000080000000L);
                        }
                    }
                }
                if (path != null) {
                    gv6 outline = new gv6(path);
                    builder.l(outline);
                    builder.f(true);
                }
                return unit;
            }
            // Places each fixed item at its stored mw2 position. Each lazy item's position is
            // evaluated only now, at placement time, and a null position places the item at a zero
            // offset.
            case 26: {
                List fixedItems = (List) this.first;
                List lazyItems = (List) this.second;
                Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
                if (fixedItems != null) {
                    int size = fixedItems.size();
                    for (int index = 0; index < size; index++) {
                        Pair pair = (Pair) fixedItems.get(index);
                        PlacementScopes.placeRelative(scope, (Placeable) pair.getFirst(), ((mw2) pair.getSecond()).a);
                    }
                }
                if (lazyItems != null) {
                    int size = lazyItems.size();
                    for (int index = 0; index < size; index++) {
                        Pair pair = (Pair) lazyItems.get(index);
                        Placeable placeable = (Placeable) pair.getFirst();
                        nf2 position = (nf2) pair.getSecond();
                        PlacementScopes.placeRelative(scope, placeable, position != null ? ((mw2) position.a()).a : 0L);
                    }
                }
                return unit;
            }
            // Draws a round control with a handle. The radius is half of ds0.L scaled by
            // widget.i() relative to ds0.G, so a scale equal to ds0.G gives exactly half of ds0.L.
            // The handle ends at the center plus radius times cos and sin of the angle from
            // widget.f. For example, an angle of 0 puts the handle end one radius to the right of
            // the center.
            case 27: {
                d9 widget = (d9) this.first;
                bx6 colors = (bx6) this.second;
                s33 drawScope = (s33) obj;
                float centerX = drawScope.A(Float.intBitsToFloat((int) (sx6.p(widget) >> 32)));
                float centerY = drawScope.A(Float.intBitsToFloat((int) (sx6.p(widget) & 0xffffffffL)));
                // Packs centerX into the high 32 bits and centerY into the low 32 bits, the same
                // layout the widget's position uses.
                long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                float halfSize = drawScope.A(ds0.L) / 2.0F;
                float scale = widget.i();
                bf0 density = drawScope.k;
                float radius = halfSize * density.V(scale) / density.V(ds0.G);
                long color = colors.b;
                ln1.C(drawScope, bl0.b, radius, center, null, 0, 56);
                drawScope.a();
                ln1.C(drawScope, color, radius, center, null, 11, 56);
                float strokeWidth = drawScope.A(ds0.M);
                float dx = radius * (float) Math.cos(((Number) widget.f.d()).floatValue());
                float dy = (float) Math.sin(((Number) widget.f.d()).floatValue()) * radius;
                long dxBits = Float.floatToRawIntBits(dx);
                long handle = am4.d(center, Float.floatToRawIntBits(dy) & 0xffffffffL | dxBits << 32);
                ln1.T(drawScope, color, ua7.w(density.d()), handle, strokeWidth, 0, 240);
                ln1.C(drawScope, color, drawScope.A(ds0.J) / 2.0F, ua7.w(density.d()), null, 0, 120);
                ln1.C(drawScope, colors.e, radius, center, null, 4, 56);
                return unit;
            }
            // Ignores obj, launches a yf4 for target in scope, and returns a new le of kind 3.
            default: {
                CoroutineScope scope = (CoroutineScope) this.first;
                u07 target = (u07) this.second;
                to.a0(scope, null, new yf4(target, null), 1);
                return new le((byte) 3);
            }
        }
    }

    /**
     * The extra argument is not stored, so the resulting object is the same as one made with the
     * three-argument constructor.
     */
    public ri5(Object extra, Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
