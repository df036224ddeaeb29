/*
 * Performs one teardown step, chosen by mode, on a single target object. The steps include
 * unregistering a result launcher's key, dismissing a dialog or sheet and disposing its
 * composition, and removing a view from its window. Others finish an action mode, close a channel,
 * cancel a job, unhook listeners or subscriptions, or shut down an executor. The task keeps no
 * state of its own, so each run call repeats the teardown on the target. A mode that matches no
 * case completes the target as a continuation with null.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;

import dev.halim.shelfdroid.R;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.Job;

/**
 * Cleanup action whose target type depends on mode. A target that does not match the cast for its
 * mode makes run throw ClassCastException.
 * Mode 7 (the metadata providers screen's dispose) is moved out into MetadataProviderDispose.
 */
public final class CleanupTask implements Task {
    public final byte mode;
    public final Object target;

    public CleanupTask(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (mode) {
            case 0:
                // A null launcher means the holder was never set up; the code then raises an
                // IllegalState error instead of cleaning anything.
                ActivityLauncher activityLauncher = ((LauncherHolder) target).launcher;
                if (activityLauncher != null) {
                    ResultRegistry resultRegistry = activityLauncher.registry;
                    String str = activityLauncher.key;
                    Bundle bundle = resultRegistry.pendingResults;
                    LinkedHashMap linkedHashMap = resultRegistry.parsedPendingResults;
                    // Throws NullPointerException if the launcher has no key.
                    str.getClass();
                    // The request-code mapping is removed in both directions only when the key is
                    // not among the launched keys; the callback is dropped either way.
                    if (!resultRegistry.launchedKeys.contains(str)) {
                        Integer num = (Integer) resultRegistry.keyToRequestCode.remove(str);
                        if (num != null) {
                            resultRegistry.requestCodeToKey.remove(num);
                        }
                    }
                    resultRegistry.keyToCallback.remove(str);
                    // Pending results for the key are dropped from both the parsed map and the
                    // saved bundle, each with a warning that names the key and the dropped value.
                    if (linkedHashMap.containsKey(str)) {
                        Log.w("ActivityResultRegistry",
                                "Dropping pending result for request " + str + ": " + linkedHashMap.get(str));
                        linkedHashMap.remove(str);
                    }
                    if (bundle.containsKey(str)) {
                        Log.w("ActivityResultRegistry",
                                "Dropping pending result for request " + str + ": "
                                        + (ActivityResult) BaseHolderUtil.getParcelable(bundle, str, ActivityResult.class));
                        bundle.remove(str);
                    }
                    if (resultRegistry.keyToLifecycleContainers.get(str) != null) {
                        KindDispatcher.throwClassCast();
                        return;
                    }
                    return;
                }
                IllegalState.raise("Launcher has not been initialized");
                return;
            case 1:
                DialogHost dialogHost = (DialogHost) target;
                dialogHost.dismiss();
                // The dialog is dismissed first, then its content composition is disposed.
                dialogHost.layout.disposeComposition();
                return;
            case 2:
                AttachableView attachableView = (AttachableView) target;
                attachableView.disposeComposition();
                // Clears the lifecycle owner tag after disposal, then removes the view from the
                // window at once rather than later.
                attachableView.setTag(R.id.view_tree_lifecycle_owner, null);
                attachableView.windowManager.removeViewImmediate(attachableView);
                return;
            case 3:
                ActionModeHost actionModeHost = (ActionModeHost) target;
                Controller controller = actionModeHost.controller;
                Session session = controller.session;
                // Any session is finished before the controller is cleared. The action mode is
                // then finished and its reference dropped, so a later run finds nothing left to
                // finish.
                if (session != null) {
                    session.finish();
                }
                controller.clear();
                ActionMode actionMode = actionModeHost.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                actionModeHost.actionMode = null;
                return;
            case 4:
                // Closes the channel held in the holder's value, and does nothing when that value
                // is null.
                CloseableChannel closeableChannel = (CloseableChannel) ((ChannelHolder) target).channel.getValue();
                if (closeableChannel != null) {
                    closeableChannel.close();
                    return;
                }
                return;
            case 5:
                // A null job means there is nothing to cancel; otherwise the job is cancelled with
                // no cause.
                Job job = ((JobHolder) target).job;
                if (job != null) {
                    job.cancel(null);
                    return;
                }
                return;
            case 6:
                ((Presenter) target).release();
                return;
            case 8:
                LayoutListener layoutListener = (LayoutListener) target;
                View view = layoutListener.view;
                // The global layout listener is removed only while it is marked registered, and
                // the flag is cleared so it is not removed twice. The attach-state listener is
                // removed every time.
                if (layoutListener.registered) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                    layoutListener.registered = false;
                }
                view.removeOnAttachStateChangeListener(layoutListener);
                return;
            case 9:
                ((Container) target).value = null;
                return;
            case 10:
                Tracker tracker = (Tracker) target;
                Subscription subscription = tracker.subscription;
                // Turns off the current subscription before detaching it from the tracker.
                if (subscription != null) {
                    subscription.active = false;
                }
                tracker.subscription = null;
                return;
            case 11:
                Registration registration = (Registration) target;
                // Marks the registration disposed with a zero count and removes it from its owner,
                // then disposes the next link and unlinks it.
                registration.disposed = true;
                registration.count = 0;
                registration.owner.registrations.remove(registration);
                Registration registration2 = registration.next;
                if (registration2 != null) {
                    registration2.dispose();
                }
                registration.next = null;
                return;
            case 12:
                SheetHost sheetHost = (SheetHost) target;
                sheetHost.dismiss();
                sheetHost.layout.disposeComposition();
                return;
            case 13:
                Resource resource = (Resource) target;
                // AutoCloseable resources are simply closed, executors get an orderly shutdown,
                // and anything else goes to Errors.fail.
                if (resource instanceof AutoCloseable) {
                    resource.close();
                    return;
                } else if ((Object) resource instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) (Object) resource;
                    // The common fork-join pool is never shut down, and an executor that has
                    // already terminated is left alone.
                    if (executorService != ForkJoinPool.commonPool()) {
                        boolean isTerminated = executorService.isTerminated();
                        boolean interrupted = false;
                        if (!isTerminated) {
                            executorService.shutdown();
                            // Waits in one-day steps until the executor terminates. The first
                            // interrupt escalates to shutdownNow, but the wait goes on; later
                            // interrupts are swallowed. The thread's interrupt flag is restored
                            // once the executor has terminated.
                            while (true) {
                                try {
                                    if (isTerminated) {
                                        break;
                                    }
                                    isTerminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                                } catch (InterruptedException unused) {
                                    if (!interrupted) {
                                        executorService.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    Errors.fail();
                    return;
                }
            case 14:
                SelectionState selectionState = (SelectionState) target;
                // Resets the selection, then hides it by setting showing to false.
                selectionState.reset();
                selectionState.showing.setValue(Boolean.FALSE);
                return;
            default:
                ((Continuation) ((BaseHolder) target)).complete(null);
                return;
        }
    }
}
