/*
 * Runs one of many small two-argument suspend blocks, chosen by label, from a single class. Each
 * invocation goes through h, which asks r for a fresh task with the same label and argument and
 * then runs t on it with Unit. r decides whether the new task's input is the invocation value or
 * this task's own input, and t reads input and argument to do the work. The blocks touch view
 * models, Compose state, jobs, lifecycles, a SQL-backed flow, subscription registries and a node
 * tree.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.coroutines.FlowQuery;
import app.cash.sqldelight.db.SqlDriver;
import androidx.lifecycle.Lifecycle;

/**
 * One class carries many small suspend blocks. The label picks which branch r, h and t run.
 * argument is fixed at construction; input is filled in by r or by the four-argument constructor.
 * Case 2 (a download folder's delete) is moved out into DownloadFolderDelete, case 10 (the player's position
 * follower) into PositionFollower.
 */
public final class CoroutineTask extends ml6 implements dg2 {
    public final byte label;
    public Object input;
    public final Object argument;

    /**
     * Leaves input null; r sets it right after construction for labels 1, 4, 5, 7, 8, 12 and 14.
     */
    public CoroutineTask(Object argument, Continuation continuation, byte label) {
        super(2, continuation);
        this.label = label;
        this.argument = argument;
    }

    @Override
    public final Object h(Object value, Object continuation) {
        byte kind = this.label;
        Unit unit = Unit.INSTANCE;
        // Labels 4, 5 and 7 return what t produces (a Boolean or the blocking call's result);
        // every other label runs t only for its effect and returns Unit.
        switch (kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) value;
                ((CoroutineTask) r((Continuation) continuation, scope)).t(unit);
                return unit;
            }
            case 1: {
                HomeEvent event = (HomeEvent) value;
                ((CoroutineTask) r((Continuation) continuation, event)).t(unit);
                return unit;
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope) value;
                ((CoroutineTask) r((Continuation) continuation, scope)).t(unit);
                return unit;
            }
            case 4: {
                CoroutineScope scope = (CoroutineScope) value;
                return ((CoroutineTask) r((Continuation) continuation, scope)).t(unit);
            }
            case 5: {
                VersionedState state = (VersionedState) value;
                return ((CoroutineTask) r((Continuation) continuation, state)).t(unit);
            }
            case 6: {
                CoroutineScope scope = (CoroutineScope) value;
                ((CoroutineTask) r((Continuation) continuation, scope)).t(unit);
                return unit;
            }
            case 7: {
                CoroutineScope scope = (CoroutineScope) value;
                return ((CoroutineTask) r((Continuation) continuation, scope)).t(unit);
            }
            case 8: {
                CoroutineScope scope = (CoroutineScope) value;
                ((CoroutineTask) r((Continuation) continuation, scope)).t(unit);
                return unit;
            }
            case 9: {
                CoroutineScope scope = (CoroutineScope) value;
                ((CoroutineTask) r((Continuation) continuation, scope)).t(unit);
                return unit;
            }
            case 11: {
                CoroutineScope scope = (CoroutineScope) value;
                ((CoroutineTask) r((Continuation) continuation, scope)).t(unit);
                return unit;
            }
            case 12: {
                ScreenEvent event = (ScreenEvent) value;
                ((CoroutineTask) r((Continuation) continuation, event)).t(unit);
                return unit;
            }
            case 13: {
                CoroutineScope scope = (CoroutineScope) value;
                ((CoroutineTask) r((Continuation) continuation, scope)).t(unit);
                return unit;
            }
            case 14: {
                CoroutineScope scope = (CoroutineScope) value;
                ((CoroutineTask) r((Continuation) continuation, scope)).t(unit);
                return unit;
            }
            case 15: {
                CoroutineScope scope = (CoroutineScope) value;
                ((CoroutineTask) r((Continuation) continuation, scope)).t(unit);
                return unit;
            }
            // Reached for label 16, which r uses for the node-update block, and for any label
            // without its own case.
            default: {
                CoroutineScope scope = (CoroutineScope) value;
                ((CoroutineTask) r((Continuation) continuation, scope)).t(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation r(Continuation continuation, Object value) {
        byte kind = this.label;
        Object arg = this.argument;
        // Two patterns: labels 0, 3, 6, 9, 11, 13, 15 and the default copy this task's input into
        // the new task and ignore value, while labels 1, 4, 5, 7, 8, 12 and 14 store value as the
        // new task's input. For the first group, input must already be set through the
        // four-argument constructor before h runs.
        switch (kind) {
            case 0:
                return new CoroutineTask((ResultHolder) this.input, (pf2) arg, continuation, (byte) 0);
            case 1: {
                CoroutineTask task = new CoroutineTask((HomeViewModel) arg, continuation, (byte) 1);
                task.input = value;
                return task;
            }
            case 3:
                return new CoroutineTask((String) this.input, (MutableState) arg, continuation, (byte) 3);
            case 4: {
                CoroutineTask task = new CoroutineTask((JobSlot) arg, continuation, (byte) 4);
                task.input = value;
                return task;
            }
            case 5: {
                CoroutineTask task = new CoroutineTask((VersionedState) arg, continuation, (byte) 5);
                task.input = value;
                return task;
            }
            case 6:
                return new CoroutineTask((un2) this.input, (tc1) arg, continuation, (byte) 6);
            case 7: {
                CoroutineTask task = new CoroutineTask((BlockingCall) arg, continuation, (byte) 7);
                task.input = value;
                return task;
            }
            case 8: {
                CoroutineTask task = new CoroutineTask((ti3) arg, continuation, (byte) 8);
                task.input = value;
                return task;
            }
            case 9:
                return new CoroutineTask((ArrayList) this.input, (ItemGroup) arg, continuation, (byte) 9);
            case 11:
                return new CoroutineTask((dp0) this.input, (si3) arg, continuation, (byte) 11);
            case 12: {
                CoroutineTask task = new CoroutineTask((ScreenEventSink) arg, continuation, (byte) 12);
                task.input = value;
                return task;
            }
            case 13:
                return new CoroutineTask((StartupTask) this.input, (MutableState) arg, continuation, (byte) 13);
            case 14: {
                CoroutineTask task = new CoroutineTask((CacheStore) arg, continuation, (byte) 14);
                task.input = value;
                return task;
            }
            case 15:
                return new CoroutineTask((Subscription) this.input, (SubscriptionRegistry) arg, continuation, (byte) 15);
            default:
                // Builds label 16 rather than copying this.label, so a template with any unlisted
                // label produces a node-update task.
                return new CoroutineTask((NodeUpdate) this.input, (ArrayList) arg, continuation, (byte) 16);
        }
    }

    @Override
    public final Object t(Object obj) {
        // Wraps every label's block, so whatever a block throws is passed to sneakyThrow.
        try {
            byte kind = this.label;
            int i = 0;
            Unit unit = Unit.INSTANCE;
            Object arg = this.argument;
            switch (kind) {
                case 0: {
                    jj1.b0(obj);
                    ResultState state = ((ResultHolder) this.input).result;
                    // Only a SuccessState result is forwarded; any other state leaves the callback
                    // uncalled.
                    if (state instanceof SuccessState) {
                        ((pf2) arg).b(((SuccessState) state).value);
                    }
                    return unit;
                }
                case 1: {
                    HomeEvent event = (HomeEvent) this.input;
                    jj1.b0(obj);
                    ((HomeViewModel) arg).handleAction(new HomeEventAction(event));
                    return unit;
                }
                case 3:
                    jj1.b0(obj);
                    ((MutableState) arg).setValue(Boolean.valueOf(ij6.u0((String) this.input)));
                    return unit;
                case 4: {
                    jj1.b0(obj);
                    CoroutineScope scope = (CoroutineScope) this.input;
                    JobSlot slot = (JobSlot) arg;
                    // The previous job is taken out of the slot first and handed to the new
                    // JobTask, so the slot is empty while the new task is built.
                    Job previous = (Job) slot.job.getAndSet(null);
                    AtomicReference jobRef = slot.job;
                    lh6 launched = to.a0(scope, null, new JobTask(previous, slot, null, (byte) 1), 3);
                    // Publishes the new job only if the slot is still empty and then returns true.
                    // If the compare-and-set fails because another job was stored meanwhile,
                    // returns false; if it fails but the slot reads null again, it retries. The
                    // job from to.a0 is created in either case, and this block does not cancel it
                    // on false.
                    while (true) {
                        if (jobRef.compareAndSet(null, launched)) {
                            i = 1;
                        } else if (jobRef.get() == null) {
                            continue;
                        }
                        return i != 0;
                    }
                }
                case 5: {
                    jj1.b0(obj);
                    VersionedState previous = (VersionedState) this.input;
                    // True only when the previous state is a VersionedEntry whose version is not
                    // newer than the argument's; for example, versions 3 and 5 give true, and 6
                    // and 5 give false. The argument is cast to VersionedEntry only after the
                    // first check passes.
                    return previous instanceof VersionedEntry
                            && ((VersionedEntry) previous).version <= ((VersionedEntry) (VersionedState) arg).version;
                }
                case 6:
                    jj1.b0(obj);
                    ((un2) this.input).e(new rm2(((tc1) arg).k()));
                    return unit;
                case 7: {
                    CoroutineScope scope = (CoroutineScope) this.input;
                    jj1.b0(obj);
                    CoroutineContext context = scope.getCoroutineContext();
                    BlockingCall block = (BlockingCall) arg;
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // threadState is wired up through ul1 with the scope's context before its
                        // int state at offset gw6.q is read through Unsafe.
                        gw6 threadState = new gw6();
                        threadState.p = ul1.u(ul1.p(context), true, threadState);
                        // States 0, 2 and 3 let the block run; for 0 a compare-and-swap to 0 is
                        // attempted and the read repeats if it fails. Any other state goes to
                        // gw6.p. The finally calls threadState.o after the block, whether it
                        // returns or throws.
                        while (true) {
                            Unsafe unsafe = vo.a;
                            long stateOffset = gw6.q;
                            int state = unsafe.getIntVolatile(threadState, stateOffset);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    gw6.p(state);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(threadState, stateOffset, state, 0)) {
                                continue;
                            }
                            try {
                                return block.call();
                            } finally {
                                threadState.o();
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt during the blocking call becomes a CancellationException
                        // with the interrupt as its cause, so callers see cancellation rather than
                        // a checked exception.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                    }
                }
                case 8: {
                    jj1.b0(obj);
                    CoroutineScope scope = (CoroutineScope) this.input;
                    ti3 observer = (ti3) arg;
                    Lifecycle lifecycle = observer.k;
                    // Adds the observer only when the lifecycle's current state is at or beyond
                    // INITIALIZED in that ordering; otherwise the scope's job, if the context has
                    // one, is cancelled with no cause.
                    if (lifecycle.getCurrentState().compareTo(si3.INITIALIZED) >= 0) {
                        lifecycle.addObserver(observer);
                    } else {
                        Job job = (Job) scope.getCoroutineContext().get(Job.Key);
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return unit;
                }
                case 9: {
                    jj1.b0(obj);
                    ArrayList list = (ArrayList) this.input;
                    ItemGroup group = (ItemGroup) arg;
                    // An empty list returns Unit without touching the group.
                    if (list.size() > 0) {
                        if (list.get(0) == null) {
                            group.getClass();
                            ItemList items = ItemGroups.resolve(group).items;
                            new ArrayList<>(items.count());
                            if (items.count() <= 0) {
                                throw null;
                            }
                            items.get(0).getClass();
                            KindDispatcher.throwClassCast();
                        } else {
                            KindDispatcher.throwClassCast();
                        }
                        unit = null;
                    }
                    return unit;
                }
                case 11: {
                    jj1.b0(obj);
                    dp0 owner = (dp0) this.input;
                    // The argument is stored on the owner before a() runs, so a() sees the new
                    // value.
                    owner.m = (si3) arg;
                    owner.a();
                    return unit;
                }
                case 12: {
                    ScreenEvent event = (ScreenEvent) this.input;
                    jj1.b0(obj);
                    ((ScreenEventSink) arg).dispatch(new ScreenEventAction(event));
                    return unit;
                }
                case 13: {
                    jj1.b0(obj);
                    MutableState started = (MutableState) arg;
                    // One-shot guard: the flag is set to true before StartupTask.start runs, so a
                    // later run of this block with the same state finds it true and starts
                    // nothing.
                    if (!((Boolean) started.getValue()).booleanValue()) {
                        started.setValue(Boolean.TRUE);
                        StartupTask.start((StartupTask) this.input);
                    }
                    return unit;
                }
                case 14: {
                    CoroutineScope scope = (CoroutineScope) this.input;
                    jj1.b0(obj);
                    CacheStore cacheStore = (CacheStore) arg;
                    SyncStatus status = (SyncStatus) cacheStore.syncSource.status;
                    // Combines two sources: a flow derived from the sync source's status, and a
                    // query flow reporting whether any LocalSessionEntity row has currentTime
                    // different from startTime and synced equal to 0.
                    da2 statusFlow = nb.u(new StatusFlow(status, (byte) 4));
                    pp0 queries = cacheStore.database.sessionQueries;
                    // Listing LocalSessionEntity as the query's table lets SQLDelight re-run the
                    // query and emit again when that table is notified of changes.
                    String[] tables = {"LocalSessionEntity"};
                    SqlDriver driver = (SqlDriver) queries.a;
                    RowMapper mapper = new RowMapper((byte) 26);
                    driver.getClass();
                    Flow queryFlow = FlowQuery.toFlow(QueryKt.Query(1590999375, tables, driver, "LocalSessionEntity.sq", "hasProgress",
                            "SELECT EXISTS(\n  SELECT 1\n  FROM LocalSessionEntity\n  WHERE currentTime != startTime AND synced = 0\n) AS hasProgress",
                            mapper));
                    zc1 dispatcher = wh1.a;
                    zb1 context = zb1.m;
                    context.getClass();
                    // The query flow is wrapped with context zb1.m before CombineBlock merges it
                    // with the status flow.
                    QueryResultFlow resultFlow = new QueryResultFlow(queryFlow, context, (byte) 23);
                    CombineBlock combine = new CombineBlock(3, null, (byte) 1);
                    AppCore combined = new AppCore(statusFlow, resultFlow, combine, (byte) 25);
                    WrappedFlow wrapped = new WrappedFlow(combined);
                    // The combined values are collected by a CoroutineTask2 bound to the cache
                    // store. The pipeline is started in the scope through to.a0, so this block
                    // returns Unit at once while collection goes on in the scope.
                    CoroutineTask2 collector = new CoroutineTask2(cacheStore, null, (byte) 29);
                    CollectingFlow flow = new CollectingFlow(wrapped, collector, (byte) 21);
                    to.a0(scope, null, new StateActionCoroutine(flow, null, (byte) 8), 3);
                    return unit;
                }
                case 15: {
                    jj1.b0(obj);
                    Subscription subscription = (Subscription) this.input;
                    // Removes the registry entry for this key once the subscription has no
                    // observers left; while observers remain, it stays registered.
                    if (subscription.observers().isEmpty()) {
                        subscription.registry.subscriptions.remove(subscription.key);
                    }
                    return unit;
                }
                default: {
                    jj1.b0(obj);
                    NodeUpdate update = (NodeUpdate) this.input;
                    ArrayList nodes = (ArrayList) arg;
                    NodeTree tree = (NodeTree) update.tree;
                    // NodeTrees.apply runs the DispatchedAction first; only after it returns are
                    // the listed nodes inserted one by one, in list order.
                    NodeTrees.apply(tree, new DispatchedAction(update, nodes, (byte) 8));
                    int size = nodes.size();
                    while (i < size) {
                        Object node = nodes.get(i);
                        i++;
                        tree.insert((TreeNode) node);
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used by r for labels whose block needs a captured value besides the argument; input is set
     * here instead of from the invocation value.
     */
    public CoroutineTask(Object input, Object argument, Continuation continuation, byte label) {
        super(2, continuation);
        this.label = label;
        this.input = input;
        this.argument = argument;
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
