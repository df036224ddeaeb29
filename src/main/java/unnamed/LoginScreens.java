/*
 * Composes the login route. It resolves a ConnectionViewModel from the current
 * ViewModelStoreOwner, collects its state flow, and remembers a coroutine scope, a context helper,
 * the hosting Activity, a permission-result launcher and a permission requester. Two effects
 * follow: one keyed on the load state, and a permission task tied to the model, helper and
 * requester. Then loginContent draws the current LoginState with a reference to the model's
 * onEvent, and SignInMessages gets the model, state and scope. Every remembered slot follows one
 * pattern: the value is reused unless the slot is empty or one of its inputs changed.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;
import android.app.Activity;
import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.coroutines.CoroutineContext;

// The login screen's route (view model, permissions, effects), out of the R8-merged ComposeHelpers.
public abstract class LoginScreens extends ComposeHelpers {
    /**
     * messageHost and onLoggedIn are null-checked before the group opens. The model is resolved
     * from the current ViewModelStoreOwner, with a creation callback that carries args.
     */
    public static final void loginScreen(ConnectionArgs args, ConnectionViewModel viewModel, MessageHost messageHost,
            Function0 onLoggedIn, Function0 onOpenSettings, Composer composer, int changed) {
        messageHost.getClass();
        onLoggedIn.getClass();
        composer.startRestartGroup(1987713616);
        // Each argument has a three-bit slot after the force bit. args is in bits 1–3 (4 changed,
        // 2 same), and the view-model slot gets a fixed 0x10. onLoggedIn is in bits 10–12
        // (2048/1024) and onOpenSettings in bits 13–15 (16384/8192). Bits 7–9 hold only what the
        // caller passed in changed.
        int dirty = changed | (composer.changed(args) ? 4 : 2) | 0x10
                | (composer.changedInstance(onLoggedIn) ? 2048 : 1024)
                | (composer.changedInstance(onOpenSettings) ? 16384 : 8192);
        ConnectionViewModel restartViewModel;
        // parametersChanged is true unless dirty masked by 0x2493 equals 9362. For example, with
        // all checked arguments unchanged and changed = 0, dirty is 2 | 16 | 1024 | 8192 = 9234,
        // which still differs. So skipping also needs bit 128 from the caller.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            int flags;
            ConnectionViewModel model;
            // When the caller sets bit 1 of changed and the defaults are still valid, the passed
            // viewModel is reused and the default block is skipped. Otherwise the model is
            // resolved from the owner below. Both paths clear bits 4–6, the view-model slot, in
            // flags.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                flags = dirty & ~0x70;
                model = viewModel;
            } else {
                // argsInvalid decides whether the remembered creation callback is rebuilt. A slot
                // value of 4 gives 1 through (dirty & 6) == 4. A slot value of 2 gives 0, since 2
                // ^ 6 = 4 is not above 4. A slot value of 0 gives 6 > 4, so composer.changed(args)
                // decides.
                int argsInvalid = (dirty & 0xe ^ 6) > 4 && composer.changed(args) || (dirty & 6) == 4 ? 1 : 0;
                Object callbackValue = composer.rememberedValue();
                if (argsInvalid != 0 || callbackValue == empty) {
                    callbackValue = new ViewModelArgsLambda(args, (byte) 17);
                    composer.updateRememberedValue(callbackValue);
                }
                Function1 creationCallback = (Function1) callbackValue;
                ViewModelStoreOwner owner = ViewModelStoreOwners.current(composer);
                // A missing owner is fatal here.
                if (owner == null) {
                    CommonLambdas.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelProvider.Factory factory = LayoutHelpers.rememberFactory(OwnerUtils.factoryOf(owner), composer);
                CreationExtras extras = OwnerUtils.withCallback(OwnerUtils.extrasOf(owner), creationCallback);
                model = (ConnectionViewModel) ComposeNodeOps.resolveViewModel(Reflection.getOrCreateKotlinClass(ConnectionViewModel.class),
                        owner, factory, extras, composer);
                flags = dirty & ~0x70;
            }
            composer.endDefaults();
            // state follows model.state, and the reads below always see its current value.
            State state = FlowStates.collectAsState(model.stateFlow, composer);
            Object scopeValue = composer.rememberedValue();
            // Only the empty check guards this slot, so the scope is created on the first
            // composition of this group and kept across recompositions.
            if (scopeValue == empty) {
                scopeValue = RuntimeHelpers.createScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            ProvidableCompositionLocal localContext = AndroidLocals.localContext;
            Context context = (Context) composer.consume(localContext);
            boolean contextChanged = composer.changed(context);
            Object helperValue = composer.rememberedValue();
            if (contextChanged || helperValue == empty) {
                helperValue = new ContextHelper(context);
                composer.updateRememberedValue(helperValue);
            }
            ContextHelper helper = (ContextHelper) helperValue;
            // The sink is rebuilt only for a new model instance. It is then wrapped in a State,
            // which the result handler and the requester below read.
            boolean modelChanged = composer.changedInstance(model);
            Object sinkValue = composer.rememberedValue();
            if (modelChanged || sinkValue == empty) {
                sinkValue = new EventSinkLambda(model, (byte) 26);
                composer.updateRememberedValue(sinkValue);
            }
            Callback2 permissionCallback = (Callback2) sinkValue;
            permissionCallback.getClass();
            State currentCallback = StateFactory.rememberUpdated(permissionCallback, composer);
            Context activityContext = (Context) composer.consume(localContext);
            boolean activityContextChanged = composer.changed(activityContext);
            Object activityValue = composer.rememberedValue();
            if (activityContextChanged || activityValue == empty) {
                // The Activity is remembered per context and looked up again when the context
                // changes. findActivity fails when the context chain contains no Activity.
                activityValue = findActivity(activityContext);
                composer.updateRememberedValue(activityValue);
            }
            Activity activity = (Activity) activityValue;
            // A new contract object is built on every pass; it is not remembered.
            PermissionContract contract = new PermissionContract((byte) 1);
            // The result handler reads the callback through currentCallback. It is rebuilt when
            // the activity instance or that State changes.
            boolean resultChanged = composer.changedInstance(activity) | composer.changed(currentCallback);
            Object resultValue = composer.rememberedValue();
            if (resultChanged || resultValue == empty) {
                resultValue = new PermissionResult(activity, currentCallback, (byte) 14);
                composer.updateRememberedValue(resultValue);
            }
            ManagedActivityResultLauncher launcher = ModifierHelpers.rememberLauncher(contract, (Function1) resultValue, composer);
            boolean requesterContextChanged = composer.changed(activityContext);
            boolean requesterChanged = composer.changed(activity) | requesterContextChanged | composer.changed(launcher);
            Object requesterValue = composer.rememberedValue();
            // The requester is rebuilt when the activity, the context or the launcher changes.
            if (requesterChanged || requesterValue == empty) {
                // The requester pairs a request lambda (context, callback State, launcher) with a
                // settings lambda that needs only the context. Its openSettings is what
                // loginContent receives below.
                requesterValue = new PermissionRequester(
                        new RequestLambda(activityContext, currentCallback, launcher, (byte) 20),
                        new SettingsLambda(activityContext, (byte) 2));
                composer.updateRememberedValue(requesterValue);
            }
            PermissionRequester requester = (PermissionRequester) requesterValue;
            FocusManager focusController = (FocusManager) composer.consume(CompositionLocals.focusManager);
            LoadState loadState = ((LoginState) state.getValue()).loadState;
            // The login effect is keyed on loadState, so it restarts whenever the load state
            // changes. Its lambda is rebuilt when state, scope, model or focus changes, or when
            // onLoggedIn's slot reads 2048.
            boolean effectChanged = composer.changed(state) | composer.changedInstance(scope)
                    | composer.changedInstance(model) | composer.changedInstance(focusController)
                    | (flags & 0x1c00) == 2048;
            Object loginEffect = composer.rememberedValue();
            if (effectChanged || loginEffect == empty) {
                loginEffect = new LoginEffectLambda(model, focusController, onLoggedIn, state, scope, messageHost, null);
                composer.updateRememberedValue(loginEffect);
            }
            RuntimeHelpers.launchedEffect((Callback2) loginEffect, composer, loadState);
            // (flags & 0xe000) == 16384 holds when the onOpenSettings slot marks it changed, so a
            // new callback instance rebuilds the permission effect.
            boolean permissionChanged = composer.changedInstance(model) | composer.changedInstance(focusController)
                    | (flags & 0xe000) == 16384 | composer.changedInstance(helper) | composer.changed(requester);
            Object permissionEffect = composer.rememberedValue();
            if (permissionChanged || permissionEffect == empty) {
                permissionEffect = new PermissionEffectLambda(model, focusController, onOpenSettings, helper, requester,
                        null, (byte) 3);
                composer.updateRememberedValue(permissionEffect);
            }
            Callback2 permissionTask = (Callback2) permissionEffect;
            // The permission task is a LaunchedEffectImpl remembered directly. It starts its block
            // when remembered and cancels it when forgotten, so a change of model, helper or
            // requester restarts it in the composition's apply coroutine context.
            CoroutineContext effectContext = composer.getApplyCoroutineContext();
            boolean taskChanged = composer.changed(model) | composer.changed(helper) | composer.changed(requester);
            Object taskValue = composer.rememberedValue();
            if (taskChanged || taskValue == empty) {
                taskValue = new LaunchedEffectImpl(effectContext, permissionTask);
                composer.updateRememberedValue(taskValue);
            }
            LaunchedEffectImpl task = (LaunchedEffectImpl) taskValue;
            LoginState value = (LoginState) state.getValue();
            // loginContent gets requester.openSettings as its settings callback. The
            // onOpenSettings parameter is passed on only to the permission effect and the restart
            // lambda.
            SettingsLambda openSettings = requester.openSettings;
            boolean referenceChanged = composer.changedInstance(model);
            Object eventValue = composer.rememberedValue();
            if (referenceChanged || eventValue == empty) {
                // A reference to model.onEvent, remembered per model instance so that loginContent
                // receives the same callback across recompositions.
                eventValue = new FunctionRef(1, model, ConnectionViewModel.class, "onEvent",
                        "onEvent(Ldev/example/shelfdroid/core/data/screen/login/LoginEvent;)V", 0, (byte) 27);
                composer.updateRememberedValue(eventValue);
            }
            // 384 sets bits 7 and 8, the slot of the third argument, the constant redirect URI.
            // The trailing 0 passes no default bits.
            LoginComposables.loginContent(value, focusController, "audiobookshelf://oauth", openSettings,
                    (Function1) (ReferenceBase) eventValue, composer, 384, 0);
            SignInMessages.messages(model, state, scope, composer, 0);
            // The model in use is kept, so the restart lambda passes it back as viewModel.
            restartViewModel = model;
        } else {
            composer.skipToGroupEnd();
            restartViewModel = viewModel;
        }
        // When endRestartGroup returns a scope, it stores a ScreenRestart built from these
        // arguments, the model in use and the original changed flags.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new ScreenRestart(args, restartViewModel, messageHost, onLoggedIn,
                    onOpenSettings, changed, (byte) 4));
        }
    }
}
