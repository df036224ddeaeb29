/*
 * Runs one of four behaviours, chosen by the type byte, when called with two arguments, and uses
 * data as that case's input. Case 0 plays the Android focus-change sound on a HostView. The other
 * cases emit Compose layout nodes: a column around a content lambda, a size-bounded box with a
 * dialog semantics label, and a padded column holding a box whose content runs under two provided
 * locals. Each layout case first asks the composer whether it may skip. If not, it opens a
 * reusable node, creates or reuses it, writes the measure policy, locals, key hash and modifier,
 * then emits children and closes the node.
 */
package unnamed;


import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import android.os.Build;
import android.view.SoundEffectConstants;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import dev.halim.shelfdroid.R;
import kotlin.Unit;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;

public final class ComposableLambda3 implements Callback2 {
  /**
   * Selects the branch of invoke: 0 for the focus sound, 1 for the plain column, 2 for the dialog
   * box, and any other value for the padded column with a nested box.
   */
  public final byte type;
  /**
   * Cast per branch: HostView in case 0, ComposableLambda in case 1, SlotHolder in case 2 and
   * ValueHolder otherwise, so a mismatched object fails with ClassCastException only when invoke
   * runs.
   */
  public final Object data;

  public ComposableLambda3(Object data, byte type) {
    this.type = type;
    this.data = data;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Fetched once per call and handed to createNode in every layout branch while the composer is
    // inserting, that is, on first composition.
    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
    Modifier.Companion emptyOwner = Modifier.Companion;
    Unit unit = Unit.INSTANCE;
    Object data = this.data;
    switch (this.type) {
      case 0: {
        // In this case obj is a FocusDirection and obj2 is a Boolean telling whether focus was
        // gained.
        int direction = ((FocusDirection) obj).value;
        boolean focused = ((Boolean) obj2).booleanValue();
        Integer androidDirection = FocusDirections.toAndroidDirection(direction);
        // A direction with no Android counterpart gives null, so no sound plays, yet Unit is still
        // returned.
        if (androidDirection != null) {
          int directionValue = androidDirection.intValue();
          // From API 31 the sound can depend on the focused flag; older platforms choose the
          // constant from the direction alone.
          int soundEffect = Build.VERSION.SDK_INT >= 31 ? SoundEffectsApi31.INSTANCE.getSoundEffect(directionValue, focused)
              : SoundEffectConstants.getContantForFocusDirection(directionValue);
          ((HostView) data).playSoundEffect(soundEffect);
        }
        return unit;
      }
      case 1: {
        Composer composerScope = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Bits 0 and 1 of changed decide skipping: with changed = 2, (2 & 3) == 2 passes false, so
        // the composer may skip; with changed = 3 it passes true and the body must run.
        if (composerScope.shouldExecute((changed & 3) != 2, changed & 1)) {
          ComposableLambda modifierRef = (ComposableLambda) data;
          // Column policy: children stacked from the top and aligned to the start edge.
          MeasurePolicy columnPolicy = ColumnPolicies.create(Arrangements.TOP, LayoutDefaults.START, composerScope, 0);
          int hash = ComposeScreens.getCompositionHash(composerScope);
          LocalMap localMap = composerScope.getCurrentCompositionLocalMap();
          // Resolves the empty modifier against the current composition before it is stored on the
          // node.
          Modifier owner = CommonUtils.materialize(composerScope, emptyOwner);
          // Opens a node that endNode closes below; between them the composer creates a new node
          // when inserting or reuses the existing one on recomposition.
          composerScope.startReusableNode();
          if (composerScope.getInserting()) {
            composerScope.createNode(nodeFactory);
          } else {
            composerScope.useNode();
          }
          ShelfHelpers.updateIfChanged(LayoutDefaults.SET_MEASURE_POLICY, composerScope, columnPolicy);
          ShelfHelpers.updateIfChanged(LayoutDefaults.SET_LOCAL_MAP, composerScope, localMap);
          Function2 setKeyHash = LayoutDefaults.SET_KEY_HASH;
          // The key hash is written on insertion or whenever the remembered value no longer
          // matches this composition's hash.
          if (composerScope.getInserting() || !Objects2.areEqual(composerScope.rememberedValue(), Integer.valueOf(hash))) {
            ObjectUtils.emitLabelled(hash, composerScope, hash, setKeyHash);
          }
          ShelfHelpers.updateIfChanged(LayoutDefaults.SET_MODIFIER, composerScope, owner);
          // Children run with the column scope as receiver, so column-only modifiers are available
          // to them.
          modifierRef.invoke(ColumnScopeInstance.INSTANCE, composerScope, 6);
          composerScope.endNode();
        } else {
          // Skipping still has to move the composer past this group so that later slots stay
          // aligned.
          composerScope.skipToGroupEnd();
        }
        return unit;
      }
      case 2: {
        Composer composerScope2 = (Composer) obj;
        int changed2 = ((Number) obj2).intValue();
        SlotHolder slotHolder = (SlotHolder) data;
        if (composerScope2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
          // Label text comes from a string resource read through the composer, so it follows the
          // current locale.
          String label = LazyLayoutHelper.getString(R.string.m3c_dialog, composerScope2);
          Modifier owner = (Modifier) slotHolder.owner;
          ShadowSpec shadowSpec = ShadowDefaults.DEFAULT;
          // Bounds the size of the slot holder's modifier with 280 and 560, passing 0 in between.
          Modifier sized = SizeModifiers.sizeIn(owner, 280.0f, 0.0f, 560.0f, 10);
          boolean labelChanged = composerScope2.changed(label);
          Object remembered = composerScope2.rememberedValue();
          // The semantics action is rebuilt only when the label changed or nothing was remembered
          // yet; otherwise the same instance is reused across recompositions.
          if (labelChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new StringQuery(label, (byte) 26);
            composerScope2.updateRememberedValue(remembered);
          }
          // The size bounds come first in the chain, then the semantics carrying the label.
          Modifier withSemantics = sized.then(SemanticsModifierKt.semantics(emptyOwner, false, (Action) remembered));
          MeasurePolicy measurePolicy = BoxPolicies.create(LayoutDefaults.TOP_START, true);
          int hash2 = ComposeScreens.getCompositionHash(composerScope2);
          LocalMap localMap2 = composerScope2.getCurrentCompositionLocalMap();
          Modifier owner2 = CommonUtils.materialize(composerScope2, withSemantics);
          composerScope2.startReusableNode();
          if (composerScope2.getInserting()) {
            composerScope2.createNode(nodeFactory);
          } else {
            composerScope2.useNode();
          }
          ShelfHelpers.updateIfChanged(LayoutDefaults.SET_MEASURE_POLICY, composerScope2, measurePolicy);
          ShelfHelpers.updateIfChanged(LayoutDefaults.SET_LOCAL_MAP, composerScope2, localMap2);
          Function2 setKeyHash2 = LayoutDefaults.SET_KEY_HASH;
          if (composerScope2.getInserting() || !Objects2.areEqual(composerScope2.rememberedValue(), Integer.valueOf(hash2))) {
            ObjectUtils.emitLabelled(hash2, composerScope2, hash2, setKeyHash2);
          }
          ShelfHelpers.updateIfChanged(LayoutDefaults.SET_MODIFIER, composerScope2, owner2);
          // Emits the slot holder's content lambda inside the box.
          StringFormat.renderContent(0, (ComposableLambda) slotHolder.content, composerScope2, true);
        } else {
          composerScope2.skipToGroupEnd();
        }
        return unit;
      }
      default: {
        Composer composerScope3 = (Composer) obj;
        int changed3 = ((Number) obj2).intValue();
        Alignment topStart = LayoutDefaults.TOP_START;
        if (composerScope3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
          // Three locals are read; only the third result is kept, and it is later provided to the
          // text local.
          StateReaders.read(ScreenLocals.observedState, composerScope3);
          StateReaders.read(ScreenLocals.trackedState, composerScope3);
          Handle providedState = StateReaders.read(ScreenLocals.providedState, composerScope3);
          // The outer column is padded by the standard spacing.
          Modifier padded = PaddingModifiers.padding(emptyOwner, Spacing.STANDARD, 0.0f, 2);
          ValueHolder valueHolder = (ValueHolder) data;
          ComposableLambda content = ScreenLocals.content;
          MeasurePolicy columnPolicy3 = ColumnPolicies.create(Arrangements.TOP, LayoutDefaults.START, composerScope3, 0);
          int hash3 = ComposeScreens.getCompositionHash(composerScope3);
          LocalMap localMap3 = composerScope3.getCurrentCompositionLocalMap();
          Modifier owner3 = CommonUtils.materialize(composerScope3, padded);
          composerScope3.startReusableNode();
          if (composerScope3.getInserting()) {
            composerScope3.createNode(nodeFactory);
          } else {
            composerScope3.useNode();
          }
          Function2 setMeasurePolicy = LayoutDefaults.SET_MEASURE_POLICY;
          ShelfHelpers.updateIfChanged(setMeasurePolicy, composerScope3, columnPolicy3);
          Function2 setLocalMap = LayoutDefaults.SET_LOCAL_MAP;
          ShelfHelpers.updateIfChanged(setLocalMap, composerScope3, localMap3);
          Function2 setKeyHash3 = LayoutDefaults.SET_KEY_HASH;
          if (composerScope3.getInserting() || !Objects2.areEqual(composerScope3.rememberedValue(), Integer.valueOf(hash3))) {
            ObjectUtils.emitLabelled(hash3, composerScope3, hash3, setKeyHash3);
          }
          Function2 setModifier = LayoutDefaults.SET_MODIFIER;
          ShelfHelpers.updateIfChanged(setModifier, composerScope3, owner3);
          // An empty replace group with a fixed key, kept between the column's setup and its
          // nested box.
          composerScope3.startReplaceGroup(112051624);
          composerScope3.endReplaceGroup();
          Modifier boxPadding = PaddingModifiers.padding(emptyOwner, 0.0f, 4.0f, 1);
          MeasurePolicy boxPolicy = BoxPolicies.create(topStart, false);
          int hash4 = ComposeScreens.getCompositionHash(composerScope3);
          LocalMap localMap4 = composerScope3.getCurrentCompositionLocalMap();
          Modifier owner4 = CommonUtils.materialize(composerScope3, boxPadding);
          // The box node is nested in the still-open column: the endNode after provide closes the
          // box, and the last endNode closes the column.
          composerScope3.startReusableNode();
          if (composerScope3.getInserting()) {
            composerScope3.createNode(nodeFactory);
          } else {
            composerScope3.useNode();
          }
          ShelfHelpers.updateIfChanged(setMeasurePolicy, composerScope3, boxPolicy);
          ShelfHelpers.updateIfChanged(setLocalMap, composerScope3, localMap4);
          if (composerScope3.getInserting() || !Objects2.areEqual(composerScope3.rememberedValue(), Integer.valueOf(hash4))) {
            ObjectUtils.emitLabelled(hash4, composerScope3, hash4, setKeyHash3);
          }
          ShelfHelpers.updateIfChanged(setModifier, composerScope3, owner4);
          // Two entries: a timer built from the holder's long value, and the text local set to the
          // provided state. The content then runs under both.
          ProvidedEntry[] providedEntries = new ProvidedEntry[2];
          LocalKey defaultKey = LocalKeys.DEFAULT;
          providedEntries[0] = createTimer(valueHolder.value, defaultKey);
          providedEntries[1] = TextLocals.LOCAL.provides(providedState);
          LocalProvision.provide(providedEntries, content, composerScope3, 8);
          composerScope3.endNode();
          composerScope3.startReplaceGroup(112784836);
          composerScope3.endReplaceGroup();
          composerScope3.endNode();
        } else {
          composerScope3.skipToGroupEnd();
        }
        return unit;
      }
    }
  }

  /**
   * Wraps the raw long in a DurationValue and lets the given spec build the timer from it.
   */
  private static Timer createTimer(long j, ShapeSpec shapeSpec) {
    return shapeSpec.build(new DurationValue(j));
  }
}
