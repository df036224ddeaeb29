/*
 * Packs up to five captured values and a kind byte into one two-argument callback, so a single
 * class can stand in for many different lambdas. invoke switches on kind, casts the five slots to
 * the types that branch expects, and then either calls a screen composable or builds UI in place.
 * Most branches receive a Composer and an Integer of change flags. Kind 10 instead receives a
 * player reference and a Media3 event set, and acts as a playback listener. Constructors fill the
 * slots in differing orders, so the slot a value lands in must agree with the cast in its case.
 */
package unnamed;


import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.media3.common.Player;

import kotlin.Unit;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Modifier;
public final class CompositeFunction implements Callback2 {
    /**
     * Selects the branch of invoke. Any value without its own case, including 11, runs the default
     * branch.
     */
    public final byte kind;
    /**
     * The five slots have no fixed meaning: each case casts them to its own types. Several cases
     * pass fifth to the called function before fourth.
     */
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;
    public final Object fifth;

    /**
     * Kind 8 form. The int argument is not stored, since invoke supplies its own fixed flags.
     */
    public CompositeFunction(NotificationRuleState first, ScreenState second, ComposerRef fifth, Action fourth, NotificationSettings third, int changed) {
        kind = 8;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.fourth = fourth;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Compared with rememberedValue results below to detect a slot where nothing has been
        // remembered yet.
        final Object empty = ComposerSentinels.EMPTY;
        final Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.first;
                SearchFilter filter = (SearchFilter) this.second;
                SearchResultsState results = (SearchResultsState) this.third;
                Action onAction = (Action) this.fourth;
                ComposerRef onClick = (ComposerRef) this.fifth;
                Composer scope = (Composer) composer;
                ((Integer) changed).getClass();
                ScreenComposablesKt.SearchResultsSection(modifier, filter, results, onAction, onClick, scope, Actions.updateChangedFlags(1));
                return unit;
            }
            case 1: {
                CoverSearchState coverSearch = (CoverSearchState) this.first;
                Action gradientBrush = (Action) this.fourth;
                Action startX = (Action) this.second;
                Action startY = (Action) this.third;
                ComposerRef endX = (ComposerRef) this.fifth;
                Composer scope = (Composer) composer;
                ((Integer) changed).getClass();
                ScreenComposablesKt.CoverActionsSection(coverSearch, gradientBrush, startX, startY, endX, scope, Actions.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                EditUserState userState = (EditUserState) this.first;
                ValidationErrors validationErrors = (ValidationErrors) this.second;
                ScreenState appSettings = (ScreenState) this.third;
                ComposerRef snackbarHostState = (ComposerRef) this.fifth;
                ComposerRef userFlows = (ComposerRef) this.fourth;
                Composer scope = (Composer) composer;
                ((Integer) changed).getClass();
                // Same restart pattern as cases 0 and 1, with the fixed base flags 385. The
                // incoming Integer again only goes through a null check.
                UiHelpers.editUserScreen(userState, validationErrors, appSettings, snackbarHostState, userFlows, scope, Actions.updateChangedFlags(385));
                return unit;
            }
            case 3: {
                Callback2 onSubmit = (Callback2) this.first;
                Callback2 onNavigate = (Callback2) this.second;
                ComposableLambda content = (ComposableLambda) this.third;
                Callback2 onLogin = (Callback2) this.fourth;
                Callback2 onForgotPassword = (Callback2) this.fifth;
                Composer scope = (Composer) composer;
                ((Integer) changed).getClass();
                FormComposables.credentialsForm(onSubmit, onNavigate, content, onLogin, onForgotPassword, scope, Actions.updateChangedFlags(385));
                return unit;
            }
            case 4: {
                LoginState loginState = (LoginState) this.first;
                LoginLoadingState loginLoadingState = (LoginLoadingState) this.second;
                ScreenState loginOnSubmit = (ScreenState) this.third;
                ComposerRef loginOnForgotPassword = (ComposerRef) this.fifth;
                ComposerRef loginOnNavigate = (ComposerRef) this.fourth;
                Composer scope = (Composer) composer;
                ((Integer) changed).getClass();
                ComposeHelpers.LoginScreenContent(loginState, loginLoadingState, loginOnSubmit, loginOnForgotPassword, loginOnNavigate, scope, Actions.updateChangedFlags(385));
                return unit;
            }
            case 5: {
                SectionHeader header = (SectionHeader) this.first;
                ScreenState screenState = (ScreenState) this.second;
                ScreenNavigator navigator = (ScreenNavigator) this.third;
                ScreenContext context = (ScreenContext) this.fourth;
                String label = (String) this.fifth;
                Composer scope = (Composer) composer;
                int dirtyValue = (Integer) changed;
                // shouldExecute is told the parameters changed unless the two low flag bits equal
                // 2, and bit 0 is passed along with it. When it returns false, skipToGroupEnd
                // keeps what the previous composition emitted for this group.
                if (scope.shouldExecute((dirtyValue & 3) != 2, dirtyValue & 1)) {
                    // Bitwise or rather than ||, so all three changed checks run and each one
                    // records its current value for the next comparison.
                    boolean invalid = scope.changedInstance(navigator) | scope.changedInstance(context) | scope.changed(label);
                    Object onClick = scope.rememberedValue();
                    // The click handler is rebuilt only on first composition or when navigator,
                    // context or label changed. screenState is captured but is not part of the
                    // key, so a new screenState alone keeps the old handler.
                    if (invalid || onClick == empty) {
                        onClick = new ClickHandler(navigator, context, screenState, label, (byte) 13);
                        scope.updateRememberedValue(onClick);
                    }
                    // The second argument is null. The handler is cast back to ComposerRef because
                    // rememberedValue is untyped.
                    ShelfHelpers.sectionRow(header, null, screenState, (ComposerRef) onClick, scope, 384);
                } else {
                    scope.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                SubtitleTracks tracks = (SubtitleTracks) this.first;
                TrackSelection selectedSubtitle = (TrackSelection) this.second;
                TrackStyle style = (TrackStyle) this.third;
                ScreenState screenState = (ScreenState) this.fourth;
                ScreenNavigator navigator = (ScreenNavigator) this.fifth;
                Composer scope = (Composer) composer;
                int dirtyValue = (Integer) changed;
                if (scope.shouldExecute((dirtyValue & 3) != 2, dirtyValue & 1)) {
                    // Only navigator keys this handler. Case 7 builds the same handler type with
                    // byte 6 instead of 9.
                    boolean invalid = scope.changedInstance(navigator);
                    Object onSelected = scope.rememberedValue();
                    if (invalid || onSelected == empty) {
                        onSelected = new TrackSelectedHandler(navigator, (byte) 9);
                        scope.updateRememberedValue(onSelected);
                    }
                    SubtitleComposables.subtitleTrackList(tracks, null, selectedSubtitle, style, screenState, (Action) onSelected, scope, 24576);
                } else {
                    scope.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                AudioTracks audioTracks = (AudioTracks) this.first;
                TrackSelection selectedTrack = (TrackSelection) this.second;
                TrackStyle style = (TrackStyle) this.third;
                ScreenState screenState = (ScreenState) this.fourth;
                ScreenNavigator navigator = (ScreenNavigator) this.fifth;
                Composer scope = (Composer) composer;
                int dirtyValue = (Integer) changed;
                if (scope.shouldExecute((dirtyValue & 3) != 2, dirtyValue & 1)) {
                    boolean invalid = scope.changedInstance(navigator);
                    Object onSelected = scope.rememberedValue();
                    if (invalid || onSelected == empty) {
                        onSelected = new TrackSelectedHandler(navigator, (byte) 6);
                        scope.updateRememberedValue(onSelected);
                    }
                    // The audio counterpart of case 6, with the same remember logic and the same
                    // fixed flags 24576.
                    PlayerComposables.audioTrackList(audioTracks, null, selectedTrack, style, screenState, (Action) onSelected, scope, 24576);
                } else {
                    scope.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                NotificationRuleState ruleState = (NotificationRuleState) this.first;
                ScreenState navController = (ScreenState) this.second;
                ComposerRef scaffoldModifier = (ComposerRef) this.fifth;
                Action topBarTitle = (Action) this.fourth;
                NotificationSettings settings = (NotificationSettings) this.third;
                Composer scope = (Composer) composer;
                ((Integer) changed).getClass();
                ScreenComposablesKt.NotificationRuleScreen(ruleState, navController, scaffoldModifier, topBarTitle, settings, scope, Actions.updateChangedFlags(49));
                return unit;
            }
            case 9: {
                Modifier modifier = (Modifier) this.first;
                MutableState state = (MutableState) this.second;
                ComposableLambda content = (ComposableLambda) this.third;
                OverlayContent overlay = (OverlayContent) this.fourth;
                ComposerRef onClick = (ComposerRef) this.fifth;
                Composer scope = (Composer) composer;
                int dirtyValue = (Integer) changed;
                if (scope.shouldExecute((dirtyValue & 3) != 2, dirtyValue & 1)) {
                    // No keys are checked here, so the updater built around state on first
                    // composition is kept for as long as this slot lives.
                    Object updater = scope.rememberedValue();
                    if (updater == empty) {
                        updater = new ValueUpdater(state, (byte) 3);
                        scope.updateRememberedValue(updater);
                    }
                    // Emits one layout node holding the content and the overlay
                    Modifier observed = UiHelpers.withLayoutCallback(modifier, (Action) updater);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutConstants.DEFAULT_ALIGNMENT, true);
                    // The composite key hash is narrowed from long to int before it is stored on
                    // the node.
                    int keyHash = Long.hashCode(scope.getCompositeKeyHashCode());
                    CompositionLocalMap locals = scope.getCurrentCompositionLocalMap();
                    Modifier materialized = ShelfHelpers.materializeModifier(scope, observed);
                    ComposeUiNode.Companion.getClass();
                    // startReusableNode must be matched by endNode below. Everything emitted
                    // between the two becomes a child of this node.
                    scope.startReusableNode();
                    // Inserting means the node is new in this composition, so it is created.
                    // Otherwise the existing node is reused.
                    if (scope.getInserting()) {
                        scope.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        scope.useNode();
                    }
                    NodeUpdater.updateIfChanged(LayoutConstants.SET_MEASURE_POLICY, scope, measurePolicy);
                    NodeUpdater.updateIfChanged(LayoutConstants.SET_LOCALS, scope, locals);
                    Integer boxedKeyHash = keyHash;
                    NodeUpdater.updateIfChanged(LayoutConstants.SET_KEY_HASH, scope, boxedKeyHash);
                    NodeUpdater.initRootNode(scope);
                    NodeUpdater.updateIfChanged(LayoutConstants.SET_MODIFIER, scope, materialized);
                    // content is composed before the overlay, so the overlay is the later child of
                    // the box.
                    content.invoke(scope, 0);
                    overlay.render(onClick, scope, 6);
                    scope.endNode();
                } else {
                    scope.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                EpisodeRepository repository = (EpisodeRepository) this.first;
                Player player = (Player) this.second;
                Episode episode = (Episode) this.third;
                EndAction endAction = (EndAction) this.fourth;
                EventListener listener = (EventListener) this.fifth;
                // In this kind the two invoke arguments are not a Composer and flags, but a player
                // reference and a Media3 event set.
                PlayerRef playerRef = (PlayerRef) composer;
                Player.Events events = (Player.Events) changed;
                // Playback state 4 is Player.STATE_ENDED. In any other state, only the listener
                // forwarding at the end runs.
                if (player.getPlaybackState() == 4) {
                    String sourceUrl = episode.sourceUrl;
                    Segment segment = episode.segment;
                    // With a blank source URL the segment decides. Length is end minus start in
                    // seconds, truncated, and position is whole seconds. Example: start 10.0 and
                    // end 95.5 give length 85, and a position of 85,400 ms gives 85, so the end
                    // counts as reached.
                    boolean blank = StringChecks.isBlank(sourceUrl);
                    SegmentType noType = null;
                    if (blank) {
                        double start = segment != null ? segment.start : 0.0;
                        long length = segment != null ? (long) (segment.end - start) : 0L;
                        boolean reachedEnd = player.getCurrentPosition() / 1000L >= length;
                        // A null segment gives length 0 and a null type, which is not Last, so the
                        // end action runs whenever playback ends.
                        boolean notLast = (segment != null ? segment.type : noType) != SegmentType.Last;
                        if (reachedEnd && notLast) {
                            endAction.run();
                        }
                    } else {
                        CoroutineDispatcherRef dispatcher = DispatcherHolder.DEFAULT;
                        // With a source URL, the work goes to a coroutine launched on a
                        // main-context scope, and this call returns without waiting for it.
                        CoroutineLaunch.launch(ScopeFactory.create(ContextHolder.MAIN), null, new SuspendBlock(repository, episode, null, (byte) 19), 3);
                    }
                }
                // Events are forwarded every time, whatever the playback state and whichever
                // branch ran above.
                listener.onEvents(playerRef, events);
                return unit;
            }
            default: {
                // Reached by kind 11 and by any kind not matched above. The fixed base flags are
                // 49, as in case 8.
                PlayerScreenState playerState = (PlayerScreenState) this.first;
                ScreenState screenState = (ScreenState) this.second;
                Action onAction = (Action) this.fourth;
                Action onSecondaryAction = (Action) this.third;
                ComposerRef onClick = (ComposerRef) this.fifth;
                Composer scope = (Composer) composer;
                ((Integer) changed).getClass();
                PlayerComposables.playerScreen(playerState, screenState, onAction, onSecondaryAction, onClick, scope, Actions.updateChangedFlags(49));
                return unit;
            }
        }
    }

    /**
     * Kind 1 form. The two middle Action arguments go to second and third, which case 1 reads as
     * startX and startY.
     */
    public CompositeFunction(CoverSearchState first, Action fourth, Action second, Action third, ComposerRef fifth, int changed) {
        kind = 1;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
    }

    /**
     * Caller-chosen kind. It must name a case whose casts accept these argument types, or invoke
     * fails with a ClassCastException.
     */
    public CompositeFunction(FormState first, FormErrors second, ScreenState third, ComposerRef fifth, ComposerRef fourth, int changed, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
    }

    /**
     * Kind 11, served by the default branch. The Action given as fourth is passed to playerScreen
     * before the one given as third.
     */
    public CompositeFunction(PlayerScreenState first, ScreenState second, Action fourth, Action third, ComposerRef fifth, int changed) {
        kind = 11;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
    }

    /**
     * General form. The kind byte alone decides how invoke casts the slots, so it must match the
     * values passed.
     */
    public CompositeFunction(Object first, Object second, Object third, ComposableLambda fourth, ComposableLambda fifth, int changed, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Untyped form for any kind. As with the other general constructor, the casts in invoke fail
     * at call time if kind and slot contents disagree.
     */
    public CompositeFunction(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
