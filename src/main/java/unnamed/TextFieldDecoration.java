/*
 * Holds a text-field decoration's state and callbacks and builds two things from them.
 * buildModifier chains the theme spec, a binding element, pointer input, a focus handler and
 * semantics, all sharing one new DecorationState. Content is a restartable composable. While
 * readOnly is true it runs a remembered effect and drives a visibility transition toward shown.
 * While that transition is shown or heading there, it keeps a size state and a positioner and
 * shows a popup whose body is a MenuContent lambda.
 */
package unnamed;


import androidx.compose.ui.graphics.Shape;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import java.util.WeakHashMap;
import kotlin.Unit;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function2;

public final class TextFieldDecoration {
    public final LayoutSpec theme;

    public final boolean enabled;

    public final MutableState value;
    public final String label;
    public final String placeholder;

    public final String supportingText;

    public final TransformationSpec visualTransformation;
    public final MutableState textState;

    public final Action onEvent;

    public final InteractionChannel interactionSource;
    public final InteractionChannel indicatorSource;

    public TextFieldDecoration(LayoutSpec theme, boolean enabled, MutableState value,
                               String label, String placeholder, String supportingText,
                               TransformationSpec visualTransformation, MutableState textState,
                               Action onEvent, InteractionChannel interactionSource, InteractionChannel indicatorSource) {

        this.theme = theme;
        this.enabled = enabled;
        this.value = value;
        this.label = label;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.visualTransformation = visualTransformation;
        this.textState = textState;
        this.onEvent = onEvent;
        this.interactionSource = interactionSource;
        this.indicatorSource = indicatorSource;
    }

    /**
     * The theme string is passed to the binding, the pointer-input lambda, the focus handler and
     * the semantics builder. A new DecorationState is made on each call and serves as the
     * pointerInput key, so the pointer block restarts when the new state does not equal the
     * previous one.
     */
    public static Modifier buildModifier(TextFieldDecoration m, Modifier owner, String theme) {
        // The theme spec is applied first, so every element added below follows it in the chain.
        owner = ComposeSupport.applySpec(owner, m.theme);

        MutableState textState = m.textState;
        Modifier themeState = new BindingElement(new BindingLambda(theme, textState, (byte)4));

        owner = owner.then(themeState);

        boolean enabled = m.enabled;
        Action onEvent = m.onEvent;

        DecorationState state = new DecorationState(onEvent, textState, theme, enabled);

        MutableState value = m.value;
        String label = m.label;
        String placeholder = m.placeholder;
        String supportingText = m.supportingText;
        TransformationSpec visualTransformation = m.visualTransformation;

        EventLambda boundImpl = new EventLambda(theme, state, (byte)1);

        // Pointer input starts a fresh chain from Modifier.Companion, focus and semantics are
        // layered onto it, and the whole chain is appended to owner at the end.
        Modifier keyEvents = SuspendingPointerInputFilterKt.pointerInput(Modifier.Companion, state, boundImpl);
        Modifier modifier = FocusSupport.onFocus(keyEvents, new FocusHandler(theme, state, enabled, value));

        return owner.then(
                SemanticsSupport.semantics(
                        modifier, false,
                        new SemanticsBuilder(
                                theme, enabled, label,
                                placeholder, supportingText,
                                state, visualTransformation
                        )
                )
        );
    }

    /**
     * changed and changed1 are the caller's change masks for the two parameter groups. Bit 0 of
     * changed decides whether the defaults below are applied; the masks go unchanged to the
     * restarter.
     */
    public final void Content(final boolean readOnly, final ComposerRef modifierRef, Modifier modifier, ScrollState scroll, boolean horizontalScroll, Shape shape, long color, float elevation, ComposableLambda modifierRef2, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(-126848451);
        // readOnly's slot gets 4 when the composer reports a change and 2 otherwise; the rest of
        // changed is kept as passed.
        int dirty = changed | (composer.changed(readOnly) ? 4 : 2) | 0x36c96580;

        int dirty1 = changed1;
        // Only when the caller left these bits clear is the composer asked whether the instance
        // changed; 4 or 2 is then recorded. The same is done for this in the 0x30 slot with 32 or
        // 16.
        if ((changed1 & 6) == 0) {
            boolean h = composer.changedInstance(modifierRef2);
            dirty1 = changed1 | (h ? 4 : 2);
        }

        if ((changed1 & 0x30) == 0) {
            boolean f = composer.changed(this);
            dirty1 |= f ? 32 : 16;
        }

        // The body runs when the recorded masks show something that prevents skipping, or when the
        // composer asks for it; otherwise skipToGroupEnd below skips the group.
        if (composer.shouldExecute((0x12492493 & dirty) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            composer.startDefaults();

            // Without bit 0, or when the composer reports stale defaults, the default parameters
            // are overwritten: a remembered scroll state, the theme's shape and color, the menu
            // elevation, a plain Modifier and horizontalScroll true.
            if (((changed & 1) == 0) || composer.getDefaultsInvalid()) {
                scroll = ScrollStates.remember(composer);
                elevation = MenuDefaults.elevation;
                shape = ShapeLookup.resolve(ThemeTokens.shapeToken, composer);
                color = ColorLookup.resolve(ThemeTokens.colorToken, composer);
                elevation = MenuDefaults.elevation;
                modifier = Modifier.Companion;
                horizontalScroll = true;
            } else {
                composer.skipToGroupEnd();
            }

            composer.endDefaults();
            Object remembered = composer.rememberedValue();
            // Created once per call site: a Unit state with neverEqualPolicy, so every write
            // counts as a change even though the value never differs.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = SnapshotStateKt.mutableStateOf(Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy());
                composer.updateRememberedValue(remembered);
            }

            MutableState trigger = (MutableState)remembered;
            DensityInfo density = (DensityInfo)composer.consume(CompositionLocals.densityLocal);
            WeakHashMap insets = InsetsRegistry.viewInsets;
            // Current bottom inset of the on-screen keyboard. Together with density it decides
            // when the positioner is rebuilt.
            int bottomInset = InsetsProvider.current(composer).ime.get().bottom;
            // Different replace-group keys give the two branches separate slots, so switching
            // readOnly does not reuse remembered values across them.
            if (readOnly) {
                composer.startReplaceGroup(629991660);
                Object effect = composer.rememberedValue();
                if (effect == Composer.Companion.getEmpty()) {
                    effect = new StateAction(trigger, (byte)29);
                    composer.updateRememberedValue(effect);
                }

                RequestSender.runEffect((ComposerRef)effect, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(630077189);
                composer.endReplaceGroup();
            }

            Object modifierState = composer.rememberedValue();
            if (modifierState == Composer.Companion.getEmpty()) {
                // Starts hidden, once per call site. Each recomposition then targets readOnly, so
                // the transition heads to shown exactly while readOnly is true.
                modifierState = new MutableTransitionState(false);
                composer.updateRememberedValue(modifierState);
            }

            MutableTransitionState visibility = (MutableTransitionState)modifierState;
            visibility.setTargetState(readOnly);

            // The popup stays composed while either the current or the target state is true, so it
            // remains during the transition out and goes away only when both are false.
            boolean anyValue = (Boolean)visibility.getCurrentState() || (Boolean)visibility.getTargetState();
            if (anyValue) {
                composer.startReplaceGroup(630396489);
                Object rememberedSize = composer.rememberedValue();
                Object sizeState = rememberedSize;
                if (rememberedSize == Composer.Companion.getEmpty()) {
                    sizeState = StateFactory.create(new PackedSize(PackedSize.DEFAULT));
                    composer.updateRememberedValue(sizeState);
                }

                MutableState menuSize = (MutableState)sizeState;
                // A non-short-circuit | ensures both changed calls always run, and each keeps its
                // slot in the composer.
                boolean invalid = composer.changed(density) | composer.changed(bottomInset);
                Object rememberedPositioner = composer.rememberedValue();
                Object positionerState = rememberedPositioner;
                // The positioner is rebuilt when density or the inset changed, reusing the same
                // trigger and a setter that writes menuSize.
                if (invalid || rememberedPositioner == Composer.Companion.getEmpty()) {
                    positionerState = new MenuPositioner(density, bottomInset, trigger, new StateSetter(menuSize, (byte)11));
                    composer.updateRememberedValue(positionerState);
                }

                MenuPositioner positioner = (MenuPositioner)positionerState;
                // textState must hold an AnchorType, or the cast throws; its name selects the
                // extra popup flags.
                String motionName = ((AnchorType)textState.getValue()).name;
                boolean editable = (Boolean)value.getValue();

                BooleanHolder keyboardState = VisibilityTracker.observe(0, 7, composer);
                // 393248 is this base value plus 32, used when the keyboard state reads false.
                int popupFlags = 393216;
                if (!(Boolean)keyboardState.getValue()) {
                    popupFlags = 393248;
                }

                // && binds tighter than ||, so this reads: (PrimaryEditable, or SecondaryEditable
                // with the keyboard state false) and not editable. For example, PrimaryEditable
                // with the keyboard showing and editable false gives 393216 | 8 = 393224.
                if ((motionName.equals("PrimaryEditable") || motionName.equals("SecondaryEditable") && !((Boolean)keyboardState.getValue()).booleanValue()) && !editable) {
                    popupFlags |= 8;
                }

                PopupHost.show(
                        positioner, modifierRef,
                        new PopupConfig(popupFlags, true),
                        ComposeSupport.lambda(2063119149, new MenuContent(this, modifier, horizontalScroll, visibility, menuSize, scroll, shape, color, elevation, modifierRef2), composer),
                        composer, 3120, 0
                );

                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(631807237);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }

        // Null when this group needs no restart. Otherwise the restarter captures the current
        // local values, including any defaults assigned above, together with the original masks.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new DecorationRestarter(this, readOnly, modifierRef, modifier, scroll, horizontalScroll, shape, color, elevation, modifierRef2, changed, changed1));
        }
    }

}
