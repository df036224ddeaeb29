/*
 * Builds the login screen from a LoginState and hands each user action to an onEvent callback.
 * loginContent first resolves its defaulted parameters. It then derives the header text, the
 * permission message, the access choices and whether the password form shows. It emits a padded
 * box holding a loading overlay and a centered column whose top part loginHeader draws, and a
 * confirm dialog follows the box. The remembered dialog flag is shared by the header's
 * change-server action and the dialog's callbacks. Both functions register restart lambdas
 * carrying their resolved arguments, and every rememberedValue read must keep its order, because
 * the composer returns stored values by position.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLinkStyles;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import okhttp3.HttpUrl;

// The login screen's content and header composables, out of the R8-merged ComposeHelpers.
public abstract class LoginComposables {

    /**
     * Message, markup and discovery status are each optional. A missing one opens an empty replace
     * group whose key is one below the present case's key, so both outcomes stay distinct. The
     * markup is parsed once per markup and link-style pair, with links underlined in the palette
     * accent color.
     */
    public static final void loginHeader(LoginHeaderInfo info, Function0 onChangeServer, Modifier modifier,
            Composer composer, int changed) {
        composer.startRestartGroup(1459396467);
        // Only the info argument is compared here: it adds 4 when changed and 2 when not, 0x180 is
        // always set, and the 0x30 bits come only from the caller. Traced with changed = 48, an
        // unchanged info gives 0x1B2, and 0x1B2 & 0x93 = 146, so the body may be skipped. A
        // changed info gives 0x1B4, which masks to 144, so the body runs.
        int dirty = changed | (composer.changed(info) ? 4 : 2) | 0x180;
        Modifier actualModifier;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The link color is the palette accent of the current composition. The remembered link
            // styles are rebuilt only when that color differs from the last composition or nothing
            // is stored yet. An unchanged palette therefore reuses the same TextLinkStyles object,
            // which also keeps the markup's remembered key stable.
            long linkColor = ((Palette) composer.consume(PaletteLocals.localPalette)).accent;
            boolean colorChanged = composer.changed(linkColor);
            Object stylesValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (colorChanged || stylesValue == empty) {
                stylesValue = new TextLinkStyles(ComposeBridgeC.underlinedSpan(linkColor), null, null, null);
                composer.updateRememberedValue(stylesValue);
            }
            TextLinkStyles linkStyles = (TextLinkStyles) stylesValue;
            Alignment.Horizontal centerHorizontally = LayoutConstants.centerHorizontally;
            MeasurePolicy policy = ColumnPolicies.create(Arrangements.headerArrangement, centerHorizontally, composer,
                    48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier emptyModifier = Modifier.Companion;
            Modifier materialized = UiUtils.materialize(composer, emptyModifier);
            ComposeUiNode.Companion.getClass();
            // Opens the column's layout node. A new node is created on first insertion and the
            // existing one is reused afterwards, then the measure policy, composition locals, key
            // hash and modifier are written in this order. The node stays open for the children
            // below until endNode closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(LayoutConstants.setMeasurePolicy, composer, policy);
            ComposeNodeOps.set(LayoutConstants.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            ComposeNodeOps.set(LayoutConstants.setKeyHash, composer, keyHash);
            ComposeNodeOps.updateKeyHash(composer);
            ComposeNodeOps.set(LayoutConstants.setModifier, composer, materialized);
            String message = info.message;
            // Without a message, the change-server button is not drawn either, because the text,
            // the button bound to onChangeServer and the spacer of 16 all sit in this branch.
            if (message == null) {
                composer.startReplaceGroup(-1582552882);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1582552881);
                TextComposables.text(message, SizeModifiers.fillMaxWidth, 0L, 0L, null, 0L, ComposeBridgeC2.textAlign(3), 0L,
                        0, false, 0, 0, null, composer, 48, 0, 261116);
                Buttons.textButton(onChangeServer, null, false, null, null, null, Arrangements.changeButtonContent,
                        composer, 805306374, 510);
                Spacers.spacerThenEnd(emptyModifier, 16.0F, composer, false);
            }
            String markup = info.markup;
            if (markup == null) {
                composer.startReplaceGroup(-1582178805);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1582178804);
                // Both changed checks use a non-short-circuit |, so each runs on every composition
                // and the composer compares markup and link styles in the same sequence each time.
                // A new palette accent therefore re-parses the markup even when the text is
                // unchanged.
                boolean markupChanged = composer.changed(markup) | composer.changed(linkStyles);
                Object styledValue = composer.rememberedValue();
                if (markupChanged || styledValue == empty) {
                    AnnotatedString.Companion saver = AnnotatedString.Companion;
                    styledValue = TextAndTags.fromMarkup(markup, linkStyles, 4);
                    composer.updateRememberedValue(styledValue);
                }
                TextComposables.styledText((AnnotatedString) styledValue, SizeModifiers.fillMaxWidth, 0L, 0L, 0L,
                        ComposeBridgeC2.textAlign(3), 0L, 0, false, 0, 0, null, null, null, composer, 48, 0, 523260);
                Spacers.spacerThenEnd(emptyModifier, 12.0F, composer, false);
            }
            DiscoveryStatus status = info.discoveryStatus;
            if (status == null) {
                composer.startReplaceGroup(-1581832318);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1581832317);
                // Status ordinals 0, 1 and 2 select the three discovery strings. Any other ordinal
                // fails through noBranch.
                int ordinal = status.ordinal();
                int messageId;
                // Ordinal 0 picks the methods-unconfirmed text, 1 the variant that suggests trying
                // the local network, and 2 the local-unavailable text.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenErrors.noBranch();
                            return;
                        }
                        messageId = dev.halim.shelfdroid.R.string.login_discovery_local_unavailable;
                    } else {
                        messageId = dev.halim.shelfdroid.R.string.login_discovery_methods_unconfirmed_try_local_network;
                    }
                } else {
                    messageId = dev.halim.shelfdroid.R.string.login_discovery_methods_unconfirmed;
                }
                TextComposables.text(ResourceStrings.stringResource(messageId, composer), SizeModifiers.fillMaxWidth,
                        0L, 0L, null, 0L, ComposeBridgeC2.textAlign(3), 0L, 0, false, 0, 0, null, composer, 48, 0, 261116);
                Spacers.spacerThenEnd(emptyModifier, 12.0F, composer, false);
            }
            // Closes the column node opened above, so every text, button and spacer emitted
            // between the two calls becomes its child.
            composer.endNode();
            actualModifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        // endRestartGroup gives null when there is no scope to keep. Otherwise the stored lambda
        // lets the composer rerun this group alone with the same info, callback and original
        // changed flags. It gets the plain Modifier after a full run, or the caller's modifier
        // after a skip.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new MultiArgLambda(info, onChangeServer, actualModifier, changed, (byte) 28));
        }
    }

    /**
     * The defaults mask marks omitted arguments: 2 for the focus manager, 4 for the redirect URI,
     * 8 for the settings callback and 0x10 for onEvent. Each argument gets a two-state flag in
     * dirty, with the higher value meaning it differs from the last composition, or a fixed value
     * when it is defaulted.
     */
    public static final void loginContent(LoginState state, FocusManager focusController, String redirectUri,
            Function0 onOpenSettings, Function1 onEvent, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-726747008);
        // state is compared by instance, so a new LoginState object with equal contents still
        // counts as changed (4 rather than 2).
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        int focusFlag;
        FocusManager actualFocus;
        if ((defaults & 2) == 0) {
            actualFocus = focusController;
            if (composer.changedInstance(focusController)) {
                focusFlag = 32;
            } else {
                focusFlag = 16;
            }
        } else {
            actualFocus = focusController;
            focusFlag = 16;
        }
        int dirtyFocus = dirty | focusFlag;
        int uriDefault = defaults & 4;
        String actualUri;
        if (uriDefault != 0) {
            dirtyFocus |= 0x180;
            actualUri = redirectUri;
        } else if ((changed & 0x180) == 0) {
            actualUri = redirectUri;
            dirtyFocus |= composer.changed(redirectUri) ? 256 : 128;
        } else {
            actualUri = redirectUri;
        }
        int settingsDefault = defaults & 8;
        int dirtySettings;
        Function0 actualOpenSettings;
        if (settingsDefault != 0) {
            dirtySettings = dirtyFocus | 0xc00;
            actualOpenSettings = onOpenSettings;
        } else {
            actualOpenSettings = onOpenSettings;
            dirtySettings = dirtyFocus | (composer.changedInstance(onOpenSettings) ? 2048 : 1024);
        }
        int eventDefault = defaults & 0x10;
        Function1 actualOnEvent;
        int dirtyAll;
        if (eventDefault != 0) {
            dirtyAll = dirtySettings | 0x6000;
            actualOnEvent = onEvent;
        } else {
            actualOnEvent = onEvent;
            dirtyAll = dirtySettings | (composer.changedInstance(onEvent) ? 16384 : 8192);
        }
        // With changed = 0, nothing new and no defaults, dirtyAll sums 2 + 16 + 128 + 1024 + 8192
        // = 9362, which the mask leaves at 9362, so the body may be skipped. A new state instance
        // gives 9364, which masks to 9360, so the body runs.
        if (composer.shouldExecute((dirtyAll & 0x2493) != 9362, dirtyAll & 1)) {
            composer.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            // When the caller sets changed bit 1 and the composer still holds valid defaults, the
            // stored defaults group is skipped and the parameters keep their values. Otherwise
            // each omitted argument is resolved below. In both cases a defaulted focus manager has
            // its 0x70 bits cleared.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirtyAll &= ~0x70;
                }
            } else {
                if ((defaults & 2) != 0) {
                    // An omitted focus manager is taken from the focus-manager composition local
                    // of the current composition.
                    actualFocus = (FocusManager) composer.consume(CompositionLocals.focusManager);
                    dirtyAll &= ~0x70;
                }
                // An omitted redirect URI falls back to a fixed custom-scheme URI, which both
                // OpenID actions below receive.
                actualUri = uriDefault != 0 ? "audiobookshelf://oauth" : actualUri;
                if (settingsDefault != 0) {
                    // An omitted settings callback becomes a no-op lambda remembered with no key,
                    // so the same instance is reused for the composition's lifetime. onEvent's
                    // default below works the same way.
                    Object noOp = composer.rememberedValue();
                    if (noOp == empty) {
                        noOp = new NoOpActionLambda((byte) 10);
                        composer.updateRememberedValue(noOp);
                    }
                    actualOpenSettings = (Function0) noOp;
                }
                if (eventDefault != 0) {
                    Object noOp = composer.rememberedValue();
                    if (noOp == empty) {
                        noOp = new NoOpEventLambda((byte) 3);
                        composer.updateRememberedValue(noOp);
                    }
                    actualOnEvent = (Function1) noOp;
                }
            }
            composer.endDefaults();
            Object targetsValue = composer.rememberedValue();
            if (targetsValue == empty) {
                FocusRequester.Companion defaultTarget = FocusRequester.Companion;
                targetsValue = FocusTargets.instance;
                composer.updateRememberedValue(targetsValue);
            }
            ((FocusTargets) targetsValue).getClass();
            FocusRequester serverFocus = new FocusRequester();
            FocusRequester usernameFocus = new FocusRequester();
            FocusRequester passwordFocus = new FocusRequester();
            // The logout dialog's visibility lives in a remembered mutable state that starts false
            // and survives recomposition. The change-server, logout and dismiss lambdas all
            // capture this same object.
            Object dialogValue = composer.rememberedValue();
            if (dialogValue == empty) {
                dialogValue = StateFactory.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(dialogValue);
            }
            MutableState showLogoutDialog = (MutableState) dialogValue;
            SecureRandom random = RandomSource.random;
            state.getClass();
            String serverUrl = state.serverUrl;
            String alternateUrl = state.alternateUrl;
            ServerError error = state.error;
            List methods = state.methods;
            boolean locked = state.locked;
            LoginMethodState methodState = state.methodState;
            boolean methodsLoaded = methodState instanceof MethodsLoaded;
            LoginMethod localMethod = LoginMethod.Local;
            boolean showPassword;
            // Username and password fields are hidden only after the methods have loaded without
            // Local. While the methods are still loading, the fields stay visible.
            if (methodsLoaded && !methods.contains(localMethod)) {
                showPassword = false;
            } else {
                showPassword = true;
            }
            String refreshFailed = ResourceStrings.stringResource(
                    dev.halim.shelfdroid.R.string.failed_to_refresh_token_relogin_required, composer);
            String headerMessage = ResourceStrings.stringResource(
                    dev.halim.shelfdroid.R.string.reenter_password_to_continue, composer);
            refreshFailed.getClass();
            headerMessage.getClass();
            TokenStatus tokenStatus = state.tokenStatus;
            int tokenCase;
            // A null tokenStatus gives no header message. Case 1 uses the refresh-failed text,
            // case 2 keeps the re-enter-password text, and any other mapped value fails through
            // noBranch.
            if (tokenStatus == null) {
                tokenCase = -1;
            } else {
                // The ordinal goes through a switch map, so cases 1 and 2 are the map's entries
                // and not raw TokenStatus ordinals.
                tokenCase = LoginSwitchMaps.$SwitchMap$unnamed$TokenStatus[tokenStatus.ordinal()];
            }
            if (tokenCase != -1) {
                if (tokenCase != 1) {
                    if (tokenCase != 2) {
                        WhenErrors.noBranch();
                        return;
                    }
                } else {
                    headerMessage = refreshFailed;
                }
            } else {
                headerMessage = null;
            }
            // The header is built from the chosen token text, state.notice and
            // state.discoveryStatus. When all three are null, loginHeader draws no text and no
            // change-server button.
            LoginHeaderInfo headerInfo = new LoginHeaderInfo(headerMessage, state.notice, state.discoveryStatus);
            String permissionDenied = ResourceStrings.stringResource(
                    dev.halim.shelfdroid.R.string.local_network_permission_denied, composer);
            String permanentlyDenied = ResourceStrings.stringResource(
                    dev.halim.shelfdroid.R.string.local_network_permission_permanently_denied, composer);
            permissionDenied.getClass();
            permanentlyDenied.getClass();
            PermissionStatus permission = state.permission;
            int permissionCase;
            // A null permission gives no message. Case 1 uses the denied text, and case 2 the
            // permanently-denied text, which is the only one built with true.
            if (permission == null) {
                permissionCase = -1;
            } else {
                permissionCase = LoginSwitchMaps.$SwitchMap$unnamed$PermissionStatus[permission.ordinal()];
            }
            PermissionMessage permissionMessage;
            if (permissionCase != -1) {
                if (permissionCase != 1) {
                    if (permissionCase != 2) {
                        WhenErrors.noBranch();
                        return;
                    }
                    permissionMessage = new PermissionMessage(permanentlyDenied, true);
                } else {
                    permissionMessage = new PermissionMessage(permissionDenied, 2);
                }
            } else {
                permissionMessage = new PermissionMessage(null, 3);
            }
            // The options list has a fixed order, Internet then LocalNetwork. The selector shows
            // them in this order, and the search for the selected option below walks them in the
            // same order.
            AccessOption[] options = new AccessOption[2];
            String internetLabel = ResourceStrings.stringResource(dev.halim.shelfdroid.R.string.server_access_internet,
                    composer);
            String localLabel = ResourceStrings.stringResource(
                    dev.halim.shelfdroid.R.string.server_access_local_network, composer);
            internetLabel.getClass();
            localLabel.getClass();
            options[0] = new AccessOption(AccessMode.Internet, internetLabel);
            options[1] = new AccessOption(AccessMode.LocalNetwork, localLabel);
            List accessOptions = UiUtils.listOf(options);
            // editable is passed to the server input, the access selector and the username input.
            boolean editable = !locked;
            Boolean lockedKey = locked;
            Boolean passwordKey = showPassword;
            // The effect lambda is rebuilt when the state instance, showPassword or either focus
            // requester differs from the last composition. The non-short-circuit | makes all four
            // checks run every time.
            boolean focusEffectChanged = composer.changedInstance(state) | composer.changed(showPassword)
                    | composer.changed(passwordFocus) | composer.changed(serverFocus);
            Object focusEffect = composer.rememberedValue();
            if (focusEffectChanged || focusEffect == empty) {
                focusEffect = new FocusEffectLambda(state, showPassword, passwordFocus, serverFocus, null);
                composer.updateRememberedValue(focusEffect);
            }
            // The focus effect restarts whenever locked or showPassword changes.
            RuntimeHelpers.launchedEffect2(lockedKey, passwordKey, (Callback2) focusEffect, composer);
            Modifier fillSize = SizeModifiers.fillMaxSize;
            // The outer box fills the screen, is padded by the safe-drawing window insets, and
            // holds the overlay and then the column as its children.
            Modifier boxModifier = CompositionHelpers.windowPadding(fillSize, CompositionHelpers.safeDrawing);
            MeasurePolicy boxPolicy = BoxPolicies.policy(LayoutConstants.topStart, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = UiUtils.materialize(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            // Uses the same node-opening sequence as loginHeader: create on insertion, reuse
            // otherwise, then set the policy, locals, key hash and modifier. The column below
            // reuses these setter locals.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeConstructor = NodeFactories.nodeConstructor;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = LayoutConstants.setMeasurePolicy;
            ComposeNodeOps.set(setMeasurePolicy, composer, boxPolicy);
            Function2 setLocalMap = LayoutConstants.setLocalMap;
            ComposeNodeOps.set(setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            Function2 setKeyHash = LayoutConstants.setKeyHash;
            ComposeNodeOps.set(setKeyHash, composer, keyHash);
            ComposeNodeOps.updateKeyHash(composer);
            Function2 setModifier = LayoutConstants.setModifier;
            ComposeNodeOps.set(setModifier, composer, boxMaterialized);
            // The overlay shows while login is loading or while the methods are loading.
            ComposeCommon.loadingOverlay(state.loadState instanceof LoadingState || methodState instanceof MethodsLoading,
                    ModifierHelpers.composableBlock(1022952344, new LoadingLambda((byte) 20), composer), composer, 48);
            // The column fills the box with padding of 16 on every side and centers its children
            // horizontally. Its key hash is set with a single ComposeShortcuts.setKeyHash call.
            Modifier columnModifier = ModifierHelpers.paddingAll(fillSize, 16.0F);
            Alignment.Horizontal centerHorizontally = LayoutConstants.centerHorizontally;
            MeasurePolicy columnPolicy = ColumnPolicies.create(Arrangements.centeredArrangement, centerHorizontally,
                    composer, 54);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = UiUtils.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(setMeasurePolicy, composer, columnPolicy);
            ComposeNodeOps.set(setLocalMap, composer, columnLocals);
            ComposeShortcuts.setKeyHash(columnHash, composer, setKeyHash, composer);
            ComposeNodeOps.set(setModifier, composer, columnMaterialized);
            // The change-server lambda is remembered without a key. It captures only the
            // remembered dialog state, whose identity never changes, so one instance serves every
            // composition.
            Object changeServerValue = composer.rememberedValue();
            if (changeServerValue == empty) {
                changeServerValue = new DismissLambda(showLogoutDialog, (byte) 14);
                composer.updateRememberedValue(changeServerValue);
            }
            // The 48 passed as changed lands in the header's 0x30 bits, so only the info
            // comparison decides whether the header reruns.
            loginHeader(headerInfo, (Function0) changeServerValue, null, composer, 48);
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            Modifier serverModifier = TextAndTags.testTag(ModifierHelpers.focusTarget(fillWidth, serverFocus),
                    "server");
            String serverText = state.serverUrl;
            // eventFlags keeps onEvent's flag bits. It equals 16384 only when onEvent was compared
            // and found new. An unchanged onEvent gives 8192 and a defaulted one gives 0x6000, and
            // in both cases the callbacks that test eventFlags keep their stored lambda.
            int eventFlags = dirtyAll & 0xe000;
            // The server-field callback also captures the focus manager, so it is rebuilt when
            // either onEvent or the focus manager instance changes.
            boolean serverChanged = eventFlags == 16384 | composer.changedInstance(actualFocus);
            Object serverChange = composer.rememberedValue();
            if (serverChanged || serverChange == empty) {
                serverChange = new FieldChangeLambda(actualOnEvent, actualFocus, (byte) 0);
                composer.updateRememberedValue(serverChange);
            }
            Function1 serverCallback = (Function1) serverChange;
            String serverLabel = ResourceStrings.stringResource(dev.halim.shelfdroid.R.string.server_address, composer);
            String serverPlaceholder = ResourceStrings.stringResource(dev.halim.shelfdroid.R.string.placeholder_server,
                    composer);
            String serverError;
            // Only InvalidServerUrl gets an error text under the server field. hasError below is
            // true for any non-null error, so other server errors mark the field without a
            // message.
            if (error == ServerError.InvalidServerUrl) {
                serverError = ComposeShortcuts.replaceGroupString(composer, -1746143687,
                        dev.halim.shelfdroid.R.string.invalid_server_url, composer, false);
            } else {
                composer.startReplaceGroup(-1746070496);
                composer.endReplaceGroup();
                serverError = null;
            }
            boolean hasError = error != null;
            KeyboardConfig serverKeyboard = new KeyboardConfig(5, 6, 115);
            boolean serverFocusChanged = composer.changedInstance(actualFocus);
            Object serverNext = composer.rememberedValue();
            // The next-focus lambda is bound to the current focus manager and is rebuilt when that
            // manager instance changes.
            if (serverFocusChanged || serverNext == empty) {
                serverNext = new NextFocusLambda(actualFocus, (byte) 14);
                composer.updateRememberedValue(serverNext);
            }
            Inputs.textInput(serverModifier, editable, serverText, serverCallback, serverLabel, serverPlaceholder,
                    serverError, hasError, serverKeyboard, null, null, (Function0) serverNext, null, composer, 805306368,
                    0, 11296);
            Modifier emptyModifier = Modifier.Companion;
            LayoutHelpers.spacer(composer, SizeModifiers.height(emptyModifier, 8.0F));
            String accessLabel = ResourceStrings.stringResource(dev.halim.shelfdroid.R.string.server_access, composer);
            Iterator iterator = accessOptions.iterator();
            AccessOption selected;
            // An option matching state.access must exist. An access value other than Internet or
            // LocalNetwork fails with noSuchElement and ends the function.
            do {
                if (!iterator.hasNext()) {
                    CollectionErrors.noSuchElement("Collection contains no element matching the predicate.");
                    return;
                }
                selected = (AccessOption) iterator.next();
            } while (selected.access != state.access);
            // The selection callback captures only onEvent, so eventFlags alone decides whether it
            // is rebuilt.
            int selectInvalid = eventFlags == 16384 ? 1 : 0;
            Object selectValue = composer.rememberedValue();
            if (selectInvalid != 0 || selectValue == empty) {
                selectValue = new SelectLambda(actualOnEvent, (byte) 5);
                composer.updateRememberedValue(selectValue);
            }
            Function1 onSelect = (Function1) selectValue;
            // The selector's second callback is a no-op remembered once without a key.
            Object selectorNoOp = composer.rememberedValue();
            if (selectorNoOp == empty) {
                selectorNoOp = new NoOpEventLambda((byte) 4);
                composer.updateRememberedValue(selectorNoOp);
            }
            RuntimeHelpers.optionSelector(fillWidth, accessOptions, accessLabel, selected, onSelect, editable,
                    (Function1) selectorNoOp, composer, 1572870, 0);
            // A null message, which a null permission produces, opens only an empty group, so
            // neither the text nor the settings button shows.
            String permissionText = permissionMessage.message;
            if (permissionText == null) {
                composer.startReplaceGroup(-1745219702);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1745219701);
                LayoutHelpers.spacer(composer, SizeModifiers.height(emptyModifier, 12.0F));
                Modifier textWidth = SizeModifiers.fillMaxWidth;
                TextComposables.text(permissionText, textWidth, 0L, 0L, null, 0L, ComposeBridgeC2.textAlign(3), 0L, 0, false,
                        0, 0, null, composer, 48, 0, 261116);
                // The settings button appears only with a message whose showSettings is set.
                if (permissionMessage.showSettings) {
                    composer.startReplaceGroup(-239680704);
                    LayoutHelpers.spacer(composer, SizeModifiers.height(emptyModifier, 8.0F));
                    // The button's flags forward onOpenSettings' change bits: dirtyAll's 0xe00
                    // bits are shifted down by 9 and masked with 0xe. A changed callback (2048)
                    // becomes 4 and an unchanged one (1024) becomes 2, and either is ORed with the
                    // fixed 0x30000030.
                    Buttons.outlinedButton(actualOpenSettings, textWidth, false, null, null, null, null,
                            Arrangements.settingsButtonContent, composer, dirtyAll >> 9 & 0xe | 0x30000030, 508);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-239465440);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            LoginMethod openIdMethod = LoginMethod.OpenId;
            // This group holds the username field, the password field, the login button and the
            // animated OpenID block. Its key differs from both other branches, so switching
            // branches replaces the whole group.
            if (showPassword) {
                composer.startReplaceGroup(-1744637862);
                // The username field's test tag is the localized username string, so the tag
                // follows the device language. The password field below is tagged the same way.
                Modifier usernameModifier = ModifierHelpers.focusTarget(TextAndTags.testTag(emptyModifier,
                        ResourceStrings.stringResource(dev.halim.shelfdroid.R.string.username, composer)),
                        usernameFocus);
                String username = state.username;
                // Like the server callback, the username callback captures the focus manager, but
                // it passes 1 as its byte argument where the server callback passed 0.
                boolean usernameChanged = eventFlags == 16384 | composer.changedInstance(actualFocus);
                Object usernameChange = composer.rememberedValue();
                if (usernameChanged || usernameChange == empty) {
                    usernameChange = new FieldChangeLambda(actualOnEvent, actualFocus, (byte) 1);
                    composer.updateRememberedValue(usernameChange);
                }
                Function1 usernameCallback = (Function1) usernameChange;
                String usernameLabel = ResourceStrings.stringResource(dev.halim.shelfdroid.R.string.username, composer);
                KeyboardConfig usernameKeyboard = new KeyboardConfig(1, 6, 115);
                boolean usernameFocusChanged = composer.changedInstance(actualFocus);
                Object usernameNext = composer.rememberedValue();
                if (usernameFocusChanged || usernameNext == empty) {
                    usernameNext = new NextFocusLambda(actualFocus, (byte) 15);
                    composer.updateRememberedValue(usernameNext);
                }
                Inputs.textInput(usernameModifier, editable, username, usernameCallback, usernameLabel, null, null,
                        false, usernameKeyboard, null, null, (Function0) usernameNext, null, composer, 805306368, 0,
                        11744);
                LayoutHelpers.spacer(composer, SizeModifiers.height(emptyModifier, 8.0F));
                Modifier passwordModifier = ModifierHelpers.focusTarget(TextAndTags.testTag(emptyModifier,
                        ResourceStrings.stringResource(dev.halim.shelfdroid.R.string.password, composer)),
                        passwordFocus);
                String password = state.password;
                // The password callback captures only onEvent, so unlike the username and server
                // callbacks it is not rebuilt when the focus manager changes.
                int passwordInvalid = eventFlags == 16384 ? 1 : 0;
                Object passwordChange = composer.rememberedValue();
                if (passwordInvalid != 0 || passwordChange == empty) {
                    passwordChange = new SelectLambda(actualOnEvent, (byte) 6);
                    composer.updateRememberedValue(passwordChange);
                }
                Function1 passwordCallback = (Function1) passwordChange;
                String passwordLabel = ResourceStrings.stringResource(dev.halim.shelfdroid.R.string.password, composer);
                KeyboardConfig passwordKeyboard = new KeyboardConfig(7, 7, 115);
                int submitInvalid = eventFlags == 16384 ? 1 : 0;
                Object passwordSubmit = composer.rememberedValue();
                if (submitInvalid != 0 || passwordSubmit == empty) {
                    // The password field's submit action and the login button below use separately
                    // remembered SubmitLambda instances with different byte arguments, 5 and 6.
                    // Each is rebuilt only when onEvent changes.
                    passwordSubmit = new SubmitLambda(actualOnEvent, (byte) 5);
                    composer.updateRememberedValue(passwordSubmit);
                }
                Inputs.passwordInput(passwordModifier, false, false, password, passwordCallback, passwordLabel,
                        passwordKeyboard, (Function0) passwordSubmit, null, null, null, null, composer, 12582912,
                        15686);
                LayoutHelpers.spacer(composer, SizeModifiers.height(emptyModifier, 16.0F));
                int loginInvalid = eventFlags == 16384 ? 1 : 0;
                Object loginValue = composer.rememberedValue();
                if (loginInvalid != 0 || loginValue == empty) {
                    loginValue = new SubmitLambda(actualOnEvent, (byte) 6);
                    composer.updateRememberedValue(loginValue);
                }
                Buttons.button((Function0) loginValue, TextAndTags.testTag(SizeModifiers.fillMaxWidth,
                        ResourceStrings.stringResource(dev.halim.shelfdroid.R.string.login, composer)), false, null,
                        null, null, null, null, Arrangements.loginButtonContent, composer, 805306368, 508);
                boolean showOpenId;
                // OpenID is offered next to the password form only when both Local and OpenId are
                // loaded and the URL has scheme "https". The URL is the alternate URL, or the
                // server URL when there is none. An unparsable URL gives null and hides the
                // option.
                if (methodsLoaded && (methods.contains(localMethod) && methods.contains(openIdMethod))) {
                    // Example: with both methods loaded, an alternate URL whose scheme is http
                    // hides the option even if the server URL uses https, because the alternate
                    // URL is checked first.
                    String url = alternateUrl == null ? serverUrl : alternateUrl;
                    HttpUrl.Companion emptyUrl = HttpUrl.Companion;
                    HttpUrl parsed = HttpUrl.parse(url);
                    if (Equality.areEqual(parsed != null ? parsed.scheme() : null, "https")) {
                        showOpenId = true;
                    } else {
                        showOpenId = false;
                    }
                } else {
                    showOpenId = false;
                }
                // The OpenID block's content lambda is created anew on each composition, capturing
                // onEvent, the resolved redirect URI and the state, and is shown according to
                // showOpenId.
                VisibilityAnimations.animatedVisibility(showOpenId, null, null, null, null,
                        ModifierHelpers.composableBlock(946001521, new OpenIdLambda(actualOnEvent, actualUri, state),
                                composer),
                        composer, 1572870);
                composer.endReplaceGroup();
            } else if (methodsLoaded && !methods.contains(localMethod) && methods.contains(openIdMethod)) {
                String url = alternateUrl != null ? alternateUrl : serverUrl;
                HttpUrl.Companion emptyUrl = HttpUrl.Companion;
                HttpUrl parsed = HttpUrl.parse(url);
                if (Equality.areEqual(parsed != null ? parsed.scheme() : null, "https")) {
                    composer.startReplaceGroup(-1742408435);
                    // Rebuilt when onEvent's slot reads 16384 or redirectUri's slot reads 256.
                    int openIdInvalid = (eventFlags == 16384 ? 1 : 0) | ((dirtyAll & 0x380) == 256 ? 1 : 0);
                    Object openIdValue = composer.rememberedValue();
                    if (openIdInvalid != 0 || openIdValue == empty) {
                        openIdValue = new OpenIdClickLambda(actualOnEvent, actualUri, (byte) 11);
                        composer.updateRememberedValue(openIdValue);
                    }
                    Function0 onOpenId = (Function0) openIdValue;
                    Modifier openIdWidth = SizeModifiers.fillMaxWidth;
                    // The button label is a composable block built from the state.
                    ComposableLambda openIdLabel = ModifierHelpers.composableBlock(1756947472,
                            new LoginButtonLambda(state, (byte) 1), composer);
                    Buttons.button(onOpenId, openIdWidth, false, null, null, null, null, null, openIdLabel, composer,
                            805306416, 508);
                    composer.endReplaceGroup();
                } else {
                    // Both fallback cases share one group key, so moving between them keeps the
                    // same empty group.
                    composer.startReplaceGroup(-1742146082);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(-1742146082);
                composer.endReplaceGroup();
            }
            // Closes the column first, then the outer box.
            composer.endNode();
            composer.endNode();
            // The logout dialog sits outside the box. The header's change-server action opens it,
            // and its own remembered lambda dismisses it.
            boolean dialogVisible = (Boolean) showLogoutDialog.getValue();
            String dialogTitle = ResourceStrings.stringResource(
                    dev.halim.shelfdroid.R.string.use_different_server_or_account, composer);
            String dialogText = ResourceStrings.stringResource(
                    dev.halim.shelfdroid.R.string.dialog_use_different_server_or_account_text, composer);
            String logoutLabel = ResourceStrings.stringResource(dev.halim.shelfdroid.R.string.logout, composer);
            // The logout lambda captures onEvent and the dialog state and is rebuilt only when
            // onEvent changes. The dismiss lambda below captures only the dialog state and is
            // remembered once.
            int logoutInvalid = eventFlags == 16384 ? 1 : 0;
            Object logoutValue = composer.rememberedValue();
            if (logoutInvalid != 0 || logoutValue == empty) {
                logoutValue = new LogoutLambda(actualOnEvent, showLogoutDialog, (byte) 4);
                composer.updateRememberedValue(logoutValue);
            }
            Function0 onLogout = (Function0) logoutValue;
            Object dismissValue = composer.rememberedValue();
            if (dismissValue == empty) {
                dismissValue = new DismissLambda(showLogoutDialog, (byte) 15);
                composer.updateRememberedValue(dismissValue);
            }
            // dialogVisible was read from the mutable state during this composition, so a change
            // to showLogoutDialog recomposes and passes the new value.
            Dialogs.confirmDialog(null, dialogVisible, dialogTitle, dialogText, logoutLabel, null, onLogout,
                    (Function0) dismissValue, composer, 12582912, 33);
        } else {
            // On a skip, the parameters keep the values the caller passed. Defaults are not
            // resolved, and the values reach the restart lambda unchanged.
            composer.skipToGroupEnd();
        }
        // The restart lambda carries the resolved focus manager, URI and callbacks together with
        // the original changed and defaults masks, so restarting this group alone runs with the
        // same arguments.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new LoginContentRestart(state, actualFocus, actualUri, actualOpenSettings,
                    actualOnEvent, changed, defaults));
        }
    }
}
