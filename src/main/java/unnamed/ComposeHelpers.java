/*
 * Static helpers for the UI layer: design-token constants and prebuilt composable lambdas fixed
 * once at class load, small string and date formatters, comparators for packed longs and nullable
 * values, and a few composables that emit layout nodes by hand through the Composer. Schedule data
 * takes one path: withSchedules builds a summary from ScheduleData and maps each ScheduleInfo
 * through toUiItem, which formats the last-fired time with the caller's formatter, before copying
 * both into the screen state. The four node-emitting composables share one pattern. Each starts a
 * restart group, reads dirty bits to decide whether to run or skip, creates or reuses a node, sets
 * its policy, locals, key hash and modifier in that order, emits children, then registers a lambda
 * that re-invokes it with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.state.ToggleableState;
import kotlin.jvm.internal.Reflection;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;

import androidx.compose.runtime.CompositionContext;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Job;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.coroutines.CoroutineContext;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Alignment;
import kotlinx.coroutines.internal.Symbol;
import okhttp3.HttpUrl;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.Density;

public abstract class ComposeHelpers {
    /**
     * Allocated with 91 entries; Java fills them with 0.0 until something writes into them.
     */
    public static final float[] floatTable = new float[91];
    /**
     * This initializer runs before the static block because of textual order, so the alias fields
     * assigned there already see CornerFull.
     */
    public static final ShapeKeyTokens cornerFullShape = ShapeKeyTokens.CornerFull;
    /**
     * Plain float values in dp-sized units, assigned in the static block below; several later
     * fields repeat these numbers under other names.
     */
    public static final float spacing8;
    public static final float thickness1;
    /**
     * Each content lambda is a ComposableLambdaImpl built once at class load, so every composition
     * shares the same instance.
     */
    public static final ComposableLambda buttonContent;
    public static final ComposableLambda labelContent;
    public static final ComposableLambda labelContentSecondary;
    public static final ComposableLambda labelContentTertiary;
    public static final ComposableLambda buttonContentSecondary;
    public static final ComposableLambda labelContentQuaternary;
    public static final ComposableLambda iconContent;
    public static final ComposableLambda titleContent;
    public static final ComposableLambda iconContentSecondary;
    public static final ComposableLambda headerContent;
    public static final ComposableLambda actionContent;
    public static final ComposableLambda actionContentSecondary;
    public static final ComposableLambda actionContentTertiary;
    public static final ColorSchemeKeyTokens surfaceContainerHighColor;
    public static final float height568;
    public static final ShapeKeyTokens cornerExtraLargeShape;
    public static final float width360;
    public static final float height40;
    /**
     * Alias fields are copied from their base field, or from an earlier alias, in the static
     * block, so each alias always holds the same token as its base.
     */
    public static final ShapeKeyTokens cornerFullShapeAlias;
    public static final float width40;
    public static final TypographyKeyTokens bodyLargeStyle;
    public static final ColorSchemeKeyTokens primaryColor;
    public static final ColorSchemeKeyTokens onPrimaryColor;
    public static final float size40;
    public static final ColorSchemeKeyTokens primaryColorAlias;
    public static final float thickness1Alias;
    public static final ColorSchemeKeyTokens primaryColorSecondAlias;
    public static final ColorSchemeKeyTokens onSurfaceColor;
    public static final float height120;
    public static final ColorSchemeKeyTokens onSurfaceVariantColor;
    public static final TypographyKeyTokens headlineLargeStyle;
    public static final ColorSchemeKeyTokens onSurfaceVariantColorAlias;
    public static final TypographyKeyTokens labelLargeStyle;
    public static final ColorSchemeKeyTokens secondaryContainerColor;
    public static final ColorSchemeKeyTokens onSecondaryContainerColor;
    public static final float height128;
    public static final TypographyKeyTokens titleLargeStyle;
    public static final ColorSchemeKeyTokens onSurfaceVariantColorSecondAlias;
    public static final TypographyKeyTokens titleSmallStyle;
    public static final ColorSchemeKeyTokens onSurfaceColorAlias;
    public static final TypographyKeyTokens bodyLargeStyleAlias;
    public static final float size36;
    public static final float size72;
    public static final TypographyKeyTokens bodyLargeStyleSecondAlias;
    public static final ColorSchemeKeyTokens primaryColorThirdAlias;
    public static final ColorSchemeKeyTokens onPrimaryColorAlias;
    public static final ShapeKeyTokens cornerFullShapeSecondAlias;
    public static final ColorSchemeKeyTokens onSurfaceVariantColorThirdAlias;
    public static final ColorSchemeKeyTokens surfaceContainerLowColor;
    public static final float thickness1SecondAlias;
    public static final ShapeKeyTokens cornerMediumShape;
    public static final ColorSchemeKeyTokens surfaceColor;
    /**
     * enabledAlpha and disabledAlpha hold the same two values that alphaFor returns, 1.0 and 0.38.
     */
    public static final float enabledAlpha;
    public static final float disabledAlpha;
    public static final float spacing8Alias;
    public static final float scaleOne;
    public static final float width3;
    public static final float scaleOneAlias;
    public static final FactoryLambda defaultFactory;
    public static final SharedFunction sharedFunction;
    /**
     * Each Symbol is a distinct marker object; code compares against it by identity, and the name
     * only shows up in its string form.
     */
    public static final Symbol stateReg;
    public static final Symbol stateCompleted;
    public static final Symbol stateCancelled;
    public static final Symbol noResult;
    public static final Symbol paramClause0;
    public static final ShapeKeyTokens cornerFullShapeThirdAlias;
    public static final float margin8;
    public static final float margin24;
    /**
     * Five separate Object instances, so each is equal only to itself and must be tested with ==.
     */
    public static final Object sentinel;
    public static final Object pendingSentinel;
    public static final Object closedSentinel;
    public static final Object emptySentinel;
    public static final Object doneSentinel;
    public static final SharedFunction scopeLock;

    static {
        // Fields are assigned in dependency order: every alias is set after the field it copies.
        // Moving an alias above its source would copy a not-yet-assigned value (null or 0).
        spacing8 = 8.0F;
        thickness1 = 1.0F;
        ButtonContentLambda buttonLambda = new ButtonContentLambda((byte) 8);
        // The int is the lambda's composition key and false marks it untracked. The key must stay
        // fixed, since Compose matches groups across recompositions by key.
        buttonContent = new ComposableLambdaImpl(75080066, false, buttonLambda);
        LabelContentLambda labelLambda = new LabelContentLambda((byte) 15);
        labelContent = new ComposableLambdaImpl(1104656794, false, labelLambda);
        LabelContentLambda labelLambdaSecondary = new LabelContentLambda((byte) 16);
        labelContentSecondary = new ComposableLambdaImpl(-1071259527, false, labelLambdaSecondary);
        LabelContentLambda labelLambdaTertiary = new LabelContentLambda((byte) 17);
        labelContentTertiary = new ComposableLambdaImpl(175442966, false, labelLambdaTertiary);
        ButtonContentLambda buttonLambdaSecondary = new ButtonContentLambda((byte) 9);
        buttonContentSecondary = new ComposableLambdaImpl(-1182927738, false, buttonLambdaSecondary);
        LabelContentLambda labelLambdaQuaternary = new LabelContentLambda((byte) 18);
        labelContentQuaternary = new ComposableLambdaImpl(1069668658, false, labelLambdaQuaternary);
        IconContentLambda iconLambda = new IconContentLambda((byte) 6);
        iconContent = new ComposableLambdaImpl(885076118, false, iconLambda);
        TitleContentLambda titleLambda = new TitleContentLambda((byte) 22);
        titleContent = new ComposableLambdaImpl(-286063483, false, titleLambda);
        IconContentLambda iconLambdaSecondary = new IconContentLambda((byte) 7);
        iconContentSecondary = new ComposableLambdaImpl(-360220916, false, iconLambdaSecondary);
        HeaderContentLambda headerLambda = new HeaderContentLambda((byte) 7);
        headerContent = new ComposableLambdaImpl(-72183599, false, headerLambda);
        ActionContentLambda actionLambda = new ActionContentLambda((byte) 23);
        actionContent = new ComposableLambdaImpl(640754418, false, actionLambda);
        ActionContentLambda actionLambdaSecondary = new ActionContentLambda((byte) 24);
        actionContentSecondary = new ComposableLambdaImpl(2042452059, false, actionLambdaSecondary);
        ActionContentLambda actionLambdaTertiary = new ActionContentLambda((byte) 25);
        actionContentTertiary = new ComposableLambdaImpl(1648295620, false, actionLambdaTertiary);
        surfaceContainerHighColor = ColorSchemeKeyTokens.SurfaceContainerHigh;
        height568 = 568.0F;
        cornerExtraLargeShape = ShapeKeyTokens.CornerExtraLarge;
        width360 = 360.0F;
        height40 = 40.0F;
        // Reads cornerFullShape, which was already set by its own field initializer before this
        // block ran.
        cornerFullShapeAlias = cornerFullShape;
        width40 = 40.0F;
        bodyLargeStyle = TypographyKeyTokens.BodyLarge;
        primaryColor = ColorSchemeKeyTokens.Primary;
        onPrimaryColor = ColorSchemeKeyTokens.OnPrimary;
        size40 = 40.0F;
        primaryColorAlias = primaryColor;
        thickness1Alias = 1.0F;
        primaryColorSecondAlias = primaryColorAlias;
        onSurfaceColor = ColorSchemeKeyTokens.OnSurface;
        height120 = 120.0F;
        onSurfaceVariantColor = ColorSchemeKeyTokens.OnSurfaceVariant;
        headlineLargeStyle = TypographyKeyTokens.HeadlineLarge;
        onSurfaceVariantColorAlias = onSurfaceVariantColor;
        labelLargeStyle = TypographyKeyTokens.LabelLarge;
        secondaryContainerColor = ColorSchemeKeyTokens.SecondaryContainer;
        onSecondaryContainerColor = ColorSchemeKeyTokens.OnSecondaryContainer;
        height128 = 128.0F;
        titleLargeStyle = TypographyKeyTokens.TitleLarge;
        onSurfaceVariantColorSecondAlias = onSurfaceVariantColorAlias;
        titleSmallStyle = TypographyKeyTokens.TitleSmall;
        onSurfaceColorAlias = onSurfaceColor;
        bodyLargeStyleAlias = bodyLargeStyle;
        size36 = 36.0F;
        size72 = 72.0F;
        bodyLargeStyleSecondAlias = bodyLargeStyleAlias;
        primaryColorThirdAlias = primaryColorSecondAlias;
        onPrimaryColorAlias = onPrimaryColor;
        cornerFullShapeSecondAlias = cornerFullShapeAlias;
        onSurfaceVariantColorThirdAlias = onSurfaceVariantColorSecondAlias;
        surfaceContainerLowColor = ColorSchemeKeyTokens.SurfaceContainerLow;
        thickness1SecondAlias = 1.0F;
        cornerMediumShape = ShapeKeyTokens.CornerMedium;
        surfaceColor = ColorSchemeKeyTokens.Surface;
        enabledAlpha = 1.0F;
        disabledAlpha = 0.38F;
        spacing8Alias = 8.0F;
        scaleOne = 1.0F;
        width3 = 3.0F;
        scaleOneAlias = 1.0F;
        // Built once and shared through this static field rather than allocated per call.
        defaultFactory = new FactoryLambda((byte) 29);
        sharedFunction = new SharedFunction((byte) 5);
        stateReg = new Symbol("STATE_REG");
        stateCompleted = new Symbol("STATE_COMPLETED");
        stateCancelled = new Symbol("STATE_CANCELLED");
        noResult = new Symbol("NO_RESULT");
        paramClause0 = new Symbol("PARAM_CLAUSE_0");
        cornerFullShapeThirdAlias = cornerFullShapeSecondAlias;
        margin8 = 8.0F;
        margin24 = 24.0F;
        sentinel = new Object();
        pendingSentinel = new Object();
        closedSentinel = new Object();
        emptySentinel = new Object();
        doneSentinel = new Object();
        // Unlike sharedFunction, this is a separate SharedFunction instance built with a different
        // byte argument.
        scopeLock = new SharedFunction((byte) 23);
    }

    /**
     * Walks the chain of ContextWrapper base contexts until it reaches an Activity. For example,
     * an Activity wrapped twice resolves after two recursive calls. A context that is neither an
     * Activity nor a wrapper reaches CommonLambdas.fail.
     */
    public static final Activity findActivity(Context context) {
        // Throws NullPointerException on a null context before any unwrapping.
        context.getClass();
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            // The base context is null-checked the same way before the recursive call.
            baseContext.getClass();
            return findActivity(baseContext);
        }
        CommonLambdas.fail("Can't find activity from context");
        // The caller gets null only if CommonLambdas.fail returns instead of throwing.
        return null;
    }

    // The float is stored in the upper 32 bits.
    public static final float unpackFloat(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /**
     * Bits 1 and 0 of the packed value act as flags, independent of the float held in the upper
     * half.
     */
    public static final boolean hasSecondBit(long packed) {
        return (packed & 2L) != 0L;
    }

    public static final boolean hasFirstBit(long packed) {
        return (packed & 1L) != 0L;
    }

    /**
     * Maps one ScheduleInfo into the row model. The last-fired text comes from the caller's
     * formatter and falls back to "" when there is no timestamp or the formatter returns null. The
     * status is NeverFired without a timestamp, LastAttemptFailed when lastFailed is set, and
     * LastFired otherwise. The parts are joined one per line, and a ScheduleDetails copy keeps the
     * raw fields for later use.
     */
    public static ScheduleUiItem toUiItem(ScheduleInfo info, Function1 formatter) {
        Long lastFiredAt = info.lastFiredAt;
        String lastFiredText;
        // The formatter runs only for a non-null timestamp, so it never receives null.
        if (lastFiredAt == null || (lastFiredText = (String) formatter.invoke(lastFiredAt)) == null) {
            lastFiredText = "";
        }
        String start = info.start;
        String end = info.end;
        return new ScheduleUiItem(info.id, info.title, info.detail,
                CollectionUtils.joinToString(info.parts, "\n", null, null, null, 62),
                info.lastFiredAt == null ? FireStatus.NeverFired
                        : info.lastFailed ? FireStatus.LastAttemptFailed : FireStatus.LastFired,
                lastFiredText, String.valueOf(info.runCount), start, end,
                new ScheduleDetails(info.id, info.kind, info.title, info.parts, start, end, info.detail, info.extra));
    }

    /**
     * The zone is fixed to UTC so a millisecond value is shown as its UTC calendar day whatever
     * the device zone is. With an English default locale, 0 gives "1 January 1970". A new
     * SimpleDateFormat is made on each call, so callers share no formatter state.
     */
    public static final String formatLongDate(long millis) {
        DateFormat format = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted = format.format(new Date(millis));
        formatted.getClass();
        return formatted;
    }

    /**
     * Same UTC handling as formatLongDate with a shorter pattern: 0 gives "Jan 1, 1970" under an
     * English default locale.
     */
    public static final String formatShortDate(long millis) {
        DateFormat format = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted = format.format(new Date(millis));
        formatted.getClass();
        return formatted;
    }

    /**
     * Drops every '\n' and '\r' and keeps all other characters in order, so "a\r\nb" becomes "ab"
     * and an empty string stays empty.
     */
    public static final String removeLineBreaks(String text) {
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < text.length(); index++) {
            char charAt = text.charAt(index);
            if (charAt != '\n' && charAt != '\r') {
                builder.append(charAt);
            }
        }
        return builder.toString();
    }

    /**
     * Draws a full-width row, centered vertically: a divider, the localized "or" text, then a
     * second divider. Both dividers have weight 1, so they split the width left after the text
     * equally.
     */
    public static final void orDivider(int changed, Composer composer) {
        composer.startRestartGroup(-941710577);
        // This composable has no parameters, so only the changed flags decide: a nonzero value
        // forces a run, while zero lets the composer skip when nothing it reads was invalidated.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            Modifier fillWidth = SizeModifiers.fillMaxWidth;
            Alignment.Vertical centerVertically = LayoutConstants.centerVertically;
            MeasurePolicy rowPolicy = RowPolicies.create(Arrangements.rowArrangement, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiUtils.materialize(composer, fillWidth);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            // On first composition a new layout node is created; on later passes the existing node
            // at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.nodeConstructor);
            } else {
                composer.useNode();
            }
            // Policy, locals, key hash and modifier are written to the node before any child is
            // emitted, so children attach to a fully set-up parent.
            ComposeNodeOps.set(LayoutConstants.setMeasurePolicy, composer, rowPolicy);
            ComposeNodeOps.set(LayoutConstants.setLocalMap, composer, localMap);
            Integer keyHash = hashCode;
            ComposeNodeOps.set(LayoutConstants.setKeyHash, composer, keyHash);
            ComposeNodeOps.updateKeyHash(composer);
            ComposeNodeOps.set(LayoutConstants.setModifier, composer, materialized);
            // A weight of 1.0 passes the positive check and is below Float.MAX_VALUE, so the
            // element gets weight 1 with fill set to true.
            if (!(1.0F > 0.0)) {
                ArgumentChecks.fail("invalid weight; must be greater than zero");
            }
            UiUtils.divider(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 0.0F, 0L,
                    composer, 0, 6);
            String text = ResourceStrings.stringResource(dev.halim.shelfdroid.R.string.or, composer);
            // 16 is the horizontal padding on each side of the text, keeping it clear of both
            // dividers.
            Modifier padding = ModifierHelpers.padding(Modifier.Companion, 16.0F, 0.0F, 2);
            TextStyle style = ((TypeScale) composer.consume(TypeScaleLocals.localTypeScale)).labelStyle;
            TextComposables.text(text, padding, ((Palette) composer.consume(PaletteLocals.localPalette)).secondaryText,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064);
            if (!(1.0F > 0.0)) {
                ArgumentChecks.fail("invalid weight; must be greater than zero");
            }
            UiUtils.divider(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), 0.0F, 0L,
                    composer, 0, 6);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Registers a lambda that calls orDivider again with the same changed value when this
            // scope is invalidated.
            restartScope.updateScope((Function2) new IntRestartLambda(changed, (byte) 6));
        }
    }

    /**
     * Emits a box-layout node around the given modifier and runs content inside it, skipping the
     * whole body when neither argument changed.
     */
    public static final void simpleBox(Modifier modifier, Callback2 content, Composer composer, int changed) {
        composer.startRestartGroup(1090521195);
        // Bits for modifier sit in the low slot (4 means changed, 2 means same) and bits for
        // content in the next slot (32 or 16). With both unchanged and changed equal to 0, dirty
        // is 18.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
        // Masking with 0x13 keeps the two "same" bits and bit 0. For dirty 18 the result is 18, so
        // the body may skip; if the modifier changed, dirty is 4|16 = 20 and the masked value is
        // 16, so the body runs.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object policyValue = composer.rememberedValue();
            // The measure policy is stored in the slot table on first composition and read back
            // afterwards, so the same instance is reused.
            if (policyValue == Composer.Companion.getEmpty()) {
                policyValue = DefaultPolicies.boxPolicy;
                composer.updateRememberedValue(policyValue);
            }
            MeasurePolicy policy = (MeasurePolicy) policyValue;
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiUtils.materialize(composer, modifier);
            ComposeUiNode.Companion.getClass();
            // After the shifts and masks, flags >> 6 & 0xe equals dirty >> 3 & 0xe, which is
            // content's own slot. For example, dirty 0x24 (both changed) passes 4 to content.
            int flags = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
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
            content.invoke(composer, flags >> 6 & 0xe);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new PairArgLambda((byte) 1, changed, modifier, content));
        }
    }

    /**
     * Emits a column with 2 units of spacing and start alignment: the label in the caption style
     * and secondary text color, then the value in the value style.
     */
    public static final void labeledValue(String label, String value, Composer composer, int changed) {
        composer.startRestartGroup(-1318279118);
        // The label's bits go in the low slot and the value's bits in the next. The same 0x13 !=
        // 18 test as in simpleBox decides whether to run or skip.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(value) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            MeasurePolicy policy = ColumnPolicies.create(new SpacedArrangement(2.0F, true, new CommonLambdas((byte) 5)),
                    LayoutConstants.start, composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiUtils.materialize(composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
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
            ProvidableCompositionLocal typeScale = TypeScaleLocals.localTypeScale;
            TextStyle labelStyle = ((TypeScale) composer.consume(typeScale)).captionStyle;
            // dirty & 0xe hands the label's change bits to its Text call, so that text can skip on
            // its own when only the value changed.
            TextComposables.text(label, null, ((Palette) composer.consume(PaletteLocals.localPalette)).secondaryText,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, dirty & 0xe, 0, 131066);
            // dirty >> 3 & 0xe moves the value's slot down to the low slot that this Text call
            // reads.
            TextComposables.text(value, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    ((TypeScale) composer.consume(typeScale)).valueStyle, composer, dirty >> 3 & 0xe, 24960, 110590);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope((Function2) new LabelRestart((byte) 2, changed, label, value));
        }
    }

    /**
     * Shows the "from" and "to" dates as two labeledValue rows inside a padded, full-width column
     * with 8 units of spacing. A null bound is shown as the localized "not set" string.
     */
    public static final void dateRangeSummary(Long startMillis, Long endMillis, Composer composer, int changed) {
        composer.startRestartGroup(1480363256);
        // Each Long is compared as a whole object, so a change from null to a value sets that
        // argument's changed bit.
        int dirty = (composer.changed(startMillis) ? 4 : 2) | changed | (composer.changed(endMillis) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier padded = ModifierHelpers.paddingAxes(SizeModifiers.fillMaxWidth, 24.0F, 8.0F);
            MeasurePolicy policy = ColumnPolicies.create(new SpacedArrangement(8.0F, true, new CommonLambdas((byte) 5)),
                    LayoutConstants.start, composer, 6);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = UiUtils.materialize(composer, padded);
            ComposeUiNode.Companion.getClass();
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
            String fromLabel = ResourceStrings.stringResource(dev.halim.shelfdroid.R.string.from, composer);
            String endText = null;
            String startText;
            // A non-null start is formatted in UTC by formatShortDate; for example, 0 becomes "Jan
            // 1, 1970" in English.
            if (startMillis != null) {
                startText = formatShortDate(startMillis);
            } else {
                startText = null;
            }
            // Both branches open a replace group with its own key. The formatted path opens an
            // empty one so the slot table keeps a consistent group at this spot when a value flips
            // between null and non-null.
            if (startText == null) {
                startText = ComposeShortcuts.replaceGroupString(composer, 793102254,
                        dev.halim.shelfdroid.R.string.not_set, composer, false);
            } else {
                composer.startReplaceGroup(793100766);
                composer.endReplaceGroup();
            }
            // Passing 0 for the changed flags leaves labeledValue to compare its strings itself.
            labeledValue(fromLabel, startText, composer, 0);
            String toLabel = ResourceStrings.stringResource(dev.halim.shelfdroid.R.string.to, composer);
            // endText starts as null, so a null endMillis falls through to the "not set" branch
            // below.
            if (endMillis != null) {
                endText = formatShortDate(endMillis);
            }
            if (endText == null) {
                endText = ComposeShortcuts.replaceGroupString(composer, 793107982,
                        dev.halim.shelfdroid.R.string.not_set, composer, false);
            } else {
                composer.startReplaceGroup(793106556);
                composer.endReplaceGroup();
            }
            labeledValue(toLabel, endText, composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Re-invokes dateRangeSummary with the same two Longs and changed flags on
            // recomposition.
            restartScope.updateScope((Function2) new PairArgLambda((byte) 17, changed, startMillis, endMillis));
        }
    }

    /**
     * Builds the summary: the title, or "" when it is null, and the active and total counts as
     * decimal strings. Each schedule becomes a row through toUiItem in iteration order, and the
     * result is a copy of state with the summary and rows put in. The same summary object is
     * passed for two of the copy's arguments.
     */
    public static ScheduleScreenState withSchedules(ScheduleScreenState state, ScheduleData data, Function1 formatter) {
        // Throws NullPointerException if the state or the data is null.
        state.getClass();
        data.getClass();
        String title;
        ScheduleSummary summary = new ScheduleSummary((title = data.title) == null ? "" : title,
                String.valueOf(data.activeCount), String.valueOf(data.totalCount));
        Iterable schedules = data.schedules;
        ArrayList items = new ArrayList<>(UiUtils.sizeOrDefault(schedules, 10));
        for (ScheduleInfo info : (Iterable<ScheduleInfo>) schedules) {
            items.add(toUiItem(info, formatter));
        }
        return ScheduleScreenState.copy(state, null, summary, summary, items, 35);
    }

    /**
     * Orders packed values. First, values with bit 0 set sort before those without it. Then the
     * floats are compared by sign of their difference. When both floats are non-negative and bit 1
     * differs, the value with bit 1 set comes first whatever the floats are. Example: both have
     * bit 0 clear, floats 2.0 and 5.0, bit 1 equal, gives -1. With floats 5.0 and 2.0 but only the
     * first having bit 1, it still gives -1.
     */
    public static final int comparePacked(long first, long second) {
        boolean firstFlag = hasFirstBit(first);
        if (firstFlag != hasFirstBit(second)) {
            if (firstFlag) {
                return -1;
            }
            return 1;
        }
        // Math.signum of a NaN difference is NaN, which casts to 0, so a NaN float compares as
        // equal here.
        int sign = (int) Math.signum(unpackFloat(first) - unpackFloat(second));
        // A negative float on either side keeps plain float order, so bit 1 is only consulted when
        // both floats are at least zero.
        if (Math.min(unpackFloat(first), unpackFloat(second)) < 0.0F || hasSecondBit(first) == hasSecondBit(second)) {
            return sign;
        }
        if (hasSecondBit(first)) {
            return -1;
        }
        return 1;
    }

    /**
     * Nulls sort first: the same reference (including two nulls) gives 0, a null first gives -1
     * and a null second gives 1. Otherwise it defers to first.compareTo(second), so both values
     * must be mutually comparable.
     */
    public static int compareNullable(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * Stops at the first '\n' or '\r'. An empty string returns false.
     */
    public static final boolean containsLineBreak(String text) {
        for (int index = 0; index < text.length(); index++) {
            char charAt = text.charAt(index);
            if (charAt == '\n' || charAt == '\r') {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the first entry in the current Configuration's locale list, read inside its own
     * replace group.
     */
    public static final Locale currentLocale(Composer composer) {
        composer.startReplaceGroup(2088426481);
        Locale locale = ((Configuration) composer.consume(AndroidLocals.localConfiguration)).getLocales().get(0);
        composer.endReplaceGroup();
        return locale;
    }

    public static final float alphaFor(boolean enabled) {
        if (enabled) {
            return 1.0F;
        }
        return 0.38F;
    }

    public static final String getStringRes(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /**
     * The group is opened and closed on composer while the string is read through inner; the
     * boolean is not read.
     */
    public static final String stringResourceInGroup(Composer composer, int key, int id, Composer inner, boolean unused) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, inner, 0);
        composer.endReplaceGroup();
        return text;
    }

    /**
     * Opens and closes an empty group with the given key, then returns the exception without
     * throwing it.
     */
    public static final NoWhenBranchMatchedException noWhenBranch(Composer composer, int key, boolean unused) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }

    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /**
     * Hands the flags to the runtime's updateChangedFlags, which adjusts changed bits before they
     * are passed on in a restart call.
     */
    public static final int bits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static final Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int mask) {
        return ComposeBridgeH.padding(modifier, horizontal, vertical);
    }

    public static final Modifier paddingEach(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return ComposeBridgeH.padding(modifier, start, top, end, bottom);
    }

    /**
     * Does nothing when not inserting and the remembered value already equals hash. For example, a
     * remembered 42 with hash 42 is a no-op. Otherwise the new hash is stored first and then block
     * is applied on inner with it.
     */
    public static final void setCompositeKeyHash(int hash, Composer composer, Function2 block, Composer inner) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
            composer.updateRememberedValue(Integer.valueOf(hash));
            inner.apply(Integer.valueOf(hash), block);
        }
    }

    /**
     * Passes true for tracked, and the lambda is remembered under key so recomposition gets the
     * same instance back.
     */
    public static final ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /**
     * Returns everything in the builder, not just the two new parts: a builder holding "a" with
     * "b" and "c" gives "abc". The builder keeps the appended text afterwards.
     */
    public static final String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static final Modifier withFocus(Modifier modifier, FocusRequester focusRequester) {
        return FocusRequesterModifierKt.focusRequester(modifier, focusRequester);
    }

    public static final Modifier paddingValues(Modifier modifier, PaddingValues padding) {
        return PaddingKt.padding(modifier, padding);
    }

    // An icon's content (a composable lambda of the composer and its changed flags) shown in place.
    public static final void renderIcon(Function2 icon, Composer composer, int changed) {
        // The changed flags are passed on as given, so the icon's own skip logic sees the caller's
        // bits.
        icon.invoke(composer, changed);
    }

    // The messages of a form field's validation failures, one a line (the library schedule's cron field).
    public static final String joinMessages(List errors, Composer composer) {
        StringBuilder text = new StringBuilder();
        for (Object error : errors) {
            // A newline is added only when the builder is already non-empty, so ["a", "b"] gives
            // "a\nb" and an empty list gives "". If the first message is empty, no newline comes
            // before the second one.
            text.append(text.length() == 0 ? "" : "\n").append(ValidationMessages.message((ValidationError) error));
        }
        return text.toString();
    }
}
