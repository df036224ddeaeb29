/*
 * Implements one callback interface as many small actions, chosen by the type byte fixed at
 * construction. In b, each case casts the argument and the two stored objects to the types it
 * expects, then runs. The cases place a layout element, attach a composition to a view's
 * lifecycle, and register entries that return a dx object. Others delete stored user rows that are
 * missing from a kept list, bind a user's fields to a statement, flush an accumulated value,
 * update a locked map, or run a task. Case 0 builds a case-1 action, so those two work as a pair.
 */
package unnamed;

import android.os.Looper;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.util.ArrayList;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.cash.sqldelight.Query;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.db.SqlDriver;
import androidx.lifecycle.Lifecycle;
import androidx.compose.ui.layout.Placeable;

public final class DispatchedAction implements pf2 {
    public final Object first;
    public final Object second;
    public final byte type;

    public DispatchedAction(final Object first, final Object second, final byte type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object b(final Object o) {

        final byte type = this.type;
        switch (type) {
            // Any type byte not listed, including values above 10, places the first object at
            // offset 0,0 and passes the second object's y as the z-index.
            default: {
                final Placeable element = (Placeable) this.first;
                final aj7 config = (aj7) this.second;
                ((Placeable.PlacementScope) o).place(element, 0, 0, config.y);
                return Unit.INSTANCE;
            }
            case 10: {
                final ai7 composition = (ai7) this.first;
                final ComposableLambda content = (ComposableLambda) this.second;
                final vp0 owners = (vp0) o;
                // Once the composition's m flag is set, this case does nothing.
                if (!composition.m) {
                    final aj3 lifecycleOwner = owners.d();
                    final View view = owners.a;
                    final Lifecycle lifecycle = lifecycleOwner.h();
                    composition.o = content;
                    // With no lifecycle recorded yet, the observer is added on the view's looper
                    // thread. From another thread the work is posted to the view as an m64.
                    // Otherwise the lifecycle is stored and this composition becomes its observer.
                    if (composition.n == null) {
                        if (!Intrinsics.areEqual((Object) Looper.myLooper(), (Object) view.getHandler().getLooper())) {
                            view.post(new m64(composition, lifecycle, (byte) 8));
                        } else {
                            composition.n = lifecycle;
                            lifecycle.addObserver(composition);
                        }
                    } else if (lifecycle.getCurrentState().compareTo(si3.CREATED) >= 0) {
                        final sq0 original = composition.l;
                        original.B(new ComposableLambdaImpl(-1723985096, true, new sh4(composition, owners, content, (byte) 15)));
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                final xg7 holder = (xg7) this.first;
                final View view = (View) this.second;
                final qi1 effectScope = (qi1) o;
                holder.a(view);
                return new dx(holder, view, (byte) 12);
            }
            case 8: {
                final z04 holder = (z04) this.first;
                final ArrayList list = (ArrayList) this.second;
                ((f07) o).getClass();
                final zm3 userQueries = (zm3) holder.n;
                final String[] tables = new String[1];
                tables[0] = "UserEntity";
                final SqlDriver driver = (SqlDriver) userQueries.a;
                final us6 mapper = new us6((byte) 24);
                driver.getClass();
                // Reads every id from UserEntity through SQLDelight. The one-element table array
                // names the table this query depends on.
                final Query query = QueryKt.Query(1824122127, tables, driver, "UserEntity.sq", "allIds", "SELECT id FROM UserEntity", mapper);
                final Iterable storedIds = query.executeAsList();
                final ArrayList keptIds = new ArrayList(xk0.B(list, 10));
                for (Object next : list) {
                    keptIds.add(((t77) next).a);
                }
                // Each stored id not found in the kept ids is deleted through B. For example,
                // stored [u1, u2, u3] with kept [u2] deletes u1 and u3.
                final ArrayList staleIds = new ArrayList();
                for (Object next2 : storedIds) {
                    if (!keptIds.contains((String) next2)) {
                        staleIds.add(next2);
                    }
                }
                for (Object next3 : staleIds) {
                    userQueries.B((String) next3);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                final t77 user = (t77) this.first;
                final zm3 queries = (zm3) this.second;
                final pf statement = (pf) o;
                statement.getClass();
                // Binds the user's fields to parameter slots 0 to 9 in order. Slots 3, 8 and 9
                // first convert their value through converters held by the queries' b object, and
                // slots 4 and 5 use d, which takes the index first.
                statement.e(user.a, 0);
                statement.e(user.b, 1);
                statement.e(user.c, 2);
                statement.e(((c51) ((z04) queries.b).l).b(user.d), 3);
                statement.d(4, user.e);
                statement.d(5, user.f);
                statement.e(user.g, 6);
                statement.e(user.h, 7);
                statement.e(((c51) ((z04) queries.b).m).b(user.i), 8);
                statement.e(((c51) ((z04) queries.b).n).b(user.j), 9);
                return Unit.INSTANCE;
            }
            case 6: {
                final e57 accumulator = (e57) this.first;
                final pf2 callback = (pf2) this.second;
                ((Long) o).getClass();
                // The accumulated value is read and reset to zero before the callback, so each
                // amount is passed on once. For example, e at 3.5 sends 3.5 and leaves e at 0. The
                // Long argument is only null-checked.
                final float value = accumulator.e;
                accumulator.e = 0.0f;
                callback.b(value);
                return Unit.INSTANCE;
            }
            case 5: {
                final p73 store = (p73) this.first;
                final p27 key = (p27) this.second;
                final s27 value = (s27) o;
                final f05 lock = (f05) store.k;
                // While holding the store's lock, a value whose c() is true is put under the key;
                // otherwise the key's entry is removed. The previous or removed value is
                // discarded.
                synchronized (lock) {
                    final boolean present = value.c();
                    final wu3 entries = (wu3) store.l;
                    if (present) {
                        final s27 previous = (s27) entries.b(key, value);
                    } else {
                        final s27 removed = (s27) entries.c(key);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final u07 host = (u07) this.first;
                final n07 child = (n07) this.second;
                final qi1 effectScope = (qi1) o;
                // Unlike cases 3 and 2, this case adds nothing to the host before returning its
                // dx.
                return new dx(host, child, (byte) 10);
            }
            case 3: {
                final u07 host = (u07) this.first;
                final u07 child = (u07) this.second;
                final qi1 effectScope = (qi1) o;
                // The child is appended to the host's k list before the dx for the pair is
                // returned.
                host.k.add(child);
                return new dx(host, child, (byte) 9);
            }
            case 2: {
                final u07 host = (u07) this.first;
                final r07 entry = (r07) this.second;
                final qi1 effectScope = (qi1) o;
                // The entry is appended to the host's j list before the dx for the pair is
                // returned.
                host.j.add(entry);
                return new dx(host, entry, (byte) 11);
            }
            case 1: {
                final Object ownerThread = this.first;
                final CoroutineScope scope = (CoroutineScope) this.second;
                final nf2 task = (nf2) o;
                // When called on the thread recorded by case 0, the task runs inline. From any
                // other thread it is wrapped in a pn and handed to to.a0 with the scope.
                if (ownerThread == Thread.currentThread()) {
                    task.a();
                } else {
                    to.a0(scope, null, new pn(task, null, (byte) 21), 3);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final pp0 target = (pp0) this.first;
                final CoroutineScope scope = (CoroutineScope) this.second;
                final qi1 effectScope = (qi1) o;
                // Records the calling thread so that the case-1 action built here runs tasks
                // directly when later called on this same thread. That action goes to the target's
                // J wrapped in me6, and a t4 for the target is returned.
                final Thread currentThread = Thread.currentThread();
                ((dv5) target).J(new me6(new DispatchedAction(currentThread, scope, (byte) 1)));
                return new t4(target, (byte) 15);
            }
        }
    }
}
