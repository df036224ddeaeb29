/*
 * Each variant from 0 to 9 emits one layout node with a box measure policy and its own modifier
 * and alignment, then composes function2 inside that node. Any other variant instead renders
 * function2 through Renderer with a style derived from Colors.body. Every branch first asks the
 * composer whether it must run and otherwise skips to the end of its group.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * One two-argument composable body per variant. Every branch takes a Composer and a Number of
 * flags, wraps function2 and returns Unit.INSTANCE.
 */
public final class LazyComposeFunction implements FlowFunction2 {
   /**
    * Selects the body in invoke; any value outside 0 to 9 takes the default branch.
    */
   public final byte variant;
   /**
    * Content composed inside each node, always invoked with changed flags of 0.
    */
   public final FlowFunction2 function2;

   public LazyComposeFunction(FlowFunction2 flowFunction2, byte b) {
      this.variant = b;
      this.function2 = flowFunction2;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      // In every branch the flags argument is an Integer-compatible Number whose low bits carry
      // Compose change information.
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer)obj;
            int i = ((Number)obj2).intValue();
            // The first argument is false only when the low two bits equal 2: flags 2 or 6 allow
            // skipping, flags 0, 1 or 3 force execution.
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
               float f = ComposeHelpers.edgePadding;
               // The node is contentWidth plus twice edgePadding wide and 40 high; with padding 16
               // and content 200 that is 232 by 40.
               long size = Dimens.packSize(ComposeHelpers.contentWidth + (f + f), 40.0f);
               SizeSpec fill = Sizes.fill;
               Modifier modifier = Sizes.size(ModifierCompanion.INSTANCE, PackedSize.width(size), PackedSize.height(size));
               // Children of this node are centered, unlike the start or end alignment of the
               // other variants.
               MeasurePolicy policy = PolicyFactory.boxPolicy(ComposeKeys.centerAlignment, false);
               // Composite key hash of this position, stored on the node below when it changed.
               int hash = ComposeScreens.getCompositionHash(composer);
               CompositionLocalMap persistentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = CoreUtils.materialize(composer, modifier);
               ComposeUiNode.Companion.getClass();
               // Every startNode here is matched by the endNode after the content; without the
               // pair the node tree would be unbalanced.
               composer.startNode();
               // A new layout node is created only while inserting; on recomposition the existing
               // node is reused.
               if (composer.getInserting()) {
                  composer.createNode(NodeFactories.createLayoutNode);
               } else {
                  composer.useNode();
               }
               // The policy and composition locals are written only when they differ from the
               // node's current values.
               ShelfHelpers.updateIfChanged(ComposeKeys.setPolicy, composer, policy);
               ShelfHelpers.updateIfChanged(ComposeKeys.setLocals, composer, persistentCompositionLocalMap);
               Function2 layoutBlock = ComposeKeys.setHash;
               // The hash is written on insertion or when the remembered value no longer matches.
               if (composer.getInserting() || !PrefKeys.areEqual(composer.rememberedValue(), hash)) {
                  MiscUtils.emitLabelled(hash, composer, hash, layoutBlock);
               }
               // The materialized modifier is applied before the children compose.
               ShelfHelpers.updateIfChanged(ComposeKeys.setModifier, composer, materialized);
               this.function2.invoke(composer, 0);
               composer.endNode();
            } else {
               // Nothing changed and skipping is allowed, so the whole group is left as it was.
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)obj;
            int i = ((Number)obj2).intValue();
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
               // Aligns with Alignments.standard, then chains an AlignmentModifier with
               // childAlignment; children sit at the start.
               Modifier alignmentModifier = Modifiers.aligned(ModifierCompanion.INSTANCE, Alignments.standard).chain(new AlignmentModifier(ComposeKeys.childAlignment));
               MeasurePolicy policy = PolicyFactory.boxPolicy(ComposeKeys.startAlignment, false);
               int hash = ComposeScreens.getCompositionHash(composer);
               CompositionLocalMap persistentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = CoreUtils.materialize(composer, alignmentModifier);
               ComposeUiNode.Companion.getClass();
               composer.startNode();
               if (composer.getInserting()) {
                  composer.createNode(NodeFactories.createLayoutNode);
               } else {
                  composer.useNode();
               }
               ShelfHelpers.updateIfChanged(ComposeKeys.setPolicy, composer, policy);
               ShelfHelpers.updateIfChanged(ComposeKeys.setLocals, composer, persistentCompositionLocalMap);
               Function2 layoutBlock = ComposeKeys.setHash;
               if (composer.getInserting() || !PrefKeys.areEqual(composer.rememberedValue(), hash)) {
                  MiscUtils.emitLabelled(hash, composer, hash, layoutBlock);
               }
               ShelfHelpers.updateIfChanged(ComposeKeys.setModifier, composer, materialized);
               this.function2.invoke(composer, 0);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer)obj;
            int i = ((Number)obj2).intValue();
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
               // Starts from FloatModifier(1.0, false) aligned with Alignments.weighted, unlike
               // case 3, which passes true.
               Modifier alignmentModifier = Modifiers.aligned(new FloatModifier(1.0f, false), Alignments.weighted).chain(new AlignmentModifier(ComposeKeys.childAlignment));
               MeasurePolicy policy = PolicyFactory.boxPolicy(ComposeKeys.startAlignment, false);
               int hash = ComposeScreens.getCompositionHash(composer);
               CompositionLocalMap persistentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = CoreUtils.materialize(composer, alignmentModifier);
               ComposeUiNode.Companion.getClass();
               composer.startNode();
               if (composer.getInserting()) {
                  composer.createNode(NodeFactories.createLayoutNode);
               } else {
                  composer.useNode();
               }
               ShelfHelpers.updateIfChanged(ComposeKeys.setPolicy, composer, policy);
               ShelfHelpers.updateIfChanged(ComposeKeys.setLocals, composer, persistentCompositionLocalMap);
               Function2 layoutBlock = ComposeKeys.setHash;
               if (composer.getInserting() || !PrefKeys.areEqual(composer.rememberedValue(), hash)) {
                  MiscUtils.emitLabelled(hash, composer, hash, layoutBlock);
               }
               ShelfHelpers.updateIfChanged(ComposeKeys.setModifier, composer, materialized);
               this.function2.invoke(composer, 0);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer)obj;
            int i = ((Number)obj2).intValue();
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
               // With the constant weight 1.0 this check passes and the clamp below leaves 1.0
               // unchanged.
               if (!(1.0f > 0.0)) {
                  Checks.illegalArgument("invalid weight; must be greater than zero");
               }
               // The node's modifier is only the FloatModifier with true, so no alignment modifier
               // is applied.
               Modifier floatModifier = new FloatModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
               MeasurePolicy policy = PolicyFactory.boxPolicy(ComposeKeys.startAlignment, false);
               int hash = ComposeScreens.getCompositionHash(composer);
               CompositionLocalMap persistentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = CoreUtils.materialize(composer, floatModifier);
               ComposeUiNode.Companion.getClass();
               composer.startNode();
               if (composer.getInserting()) {
                  composer.createNode(NodeFactories.createLayoutNode);
               } else {
                  composer.useNode();
               }
               ShelfHelpers.updateIfChanged(ComposeKeys.setPolicy, composer, policy);
               ShelfHelpers.updateIfChanged(ComposeKeys.setLocals, composer, persistentCompositionLocalMap);
               Function2 layoutBlock = ComposeKeys.setHash;
               if (composer.getInserting() || !PrefKeys.areEqual(composer.rememberedValue(), hash)) {
                  MiscUtils.emitLabelled(hash, composer, hash, layoutBlock);
               }
               ShelfHelpers.updateIfChanged(ComposeKeys.setModifier, composer, materialized);
               this.function2.invoke(composer, 0);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 4: {
            Composer composer = (Composer)obj;
            int i = ((Number)obj2).intValue();
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
               // The only variant whose children sit at the end alignment, on an empty modifier.
               MeasurePolicy policy = PolicyFactory.boxPolicy(ComposeKeys.endAlignment, false);
               int hash = ComposeScreens.getCompositionHash(composer);
               CompositionLocalMap persistentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = CoreUtils.materialize(composer, ModifierCompanion.INSTANCE);
               ComposeUiNode.Companion.getClass();
               composer.startNode();
               if (composer.getInserting()) {
                  composer.createNode(NodeFactories.createLayoutNode);
               } else {
                  composer.useNode();
               }
               ShelfHelpers.updateIfChanged(ComposeKeys.setPolicy, composer, policy);
               ShelfHelpers.updateIfChanged(ComposeKeys.setLocals, composer, persistentCompositionLocalMap);
               Function2 layoutBlock = ComposeKeys.setHash;
               if (composer.getInserting() || !PrefKeys.areEqual(composer.rememberedValue(), hash)) {
                  MiscUtils.emitLabelled(hash, composer, hash, layoutBlock);
               }
               ShelfHelpers.updateIfChanged(ComposeKeys.setModifier, composer, materialized);
               this.function2.invoke(composer, 0);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 5: {
            Composer composer = (Composer)obj;
            int i = ((Number)obj2).intValue();
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
               // Applies a bounded size built from PrefKeys.minHeight and 0.0 as its two dimension
               // arguments, with 2 as the last argument.
               Modifier modifier = Sizes.bounded(ModifierCompanion.INSTANCE, PrefKeys.minHeight, 0.0f, 2);
               MeasurePolicy policy = PolicyFactory.boxPolicy(ComposeKeys.startAlignment, false);
               int hash = ComposeScreens.getCompositionHash(composer);
               CompositionLocalMap persistentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = CoreUtils.materialize(composer, modifier);
               ComposeUiNode.Companion.getClass();
               composer.startNode();
               if (composer.getInserting()) {
                  composer.createNode(NodeFactories.createLayoutNode);
               } else {
                  composer.useNode();
               }
               ShelfHelpers.updateIfChanged(ComposeKeys.setPolicy, composer, policy);
               ShelfHelpers.updateIfChanged(ComposeKeys.setLocals, composer, persistentCompositionLocalMap);
               Function2 layoutBlock = ComposeKeys.setHash;
               if (composer.getInserting() || !PrefKeys.areEqual(composer.rememberedValue(), hash)) {
                  MiscUtils.emitLabelled(hash, composer, hash, layoutBlock);
               }
               ShelfHelpers.updateIfChanged(ComposeKeys.setModifier, composer, materialized);
               this.function2.invoke(composer, 0);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 6: {
            Composer composer = (Composer)obj;
            int i = ((Number)obj2).intValue();
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
               // Cases 6, 7, 8 and 9 emit identical nodes: start alignment on an empty modifier.
               MeasurePolicy policy = PolicyFactory.boxPolicy(ComposeKeys.startAlignment, false);
               int hash = ComposeScreens.getCompositionHash(composer);
               CompositionLocalMap persistentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = CoreUtils.materialize(composer, ModifierCompanion.INSTANCE);
               ComposeUiNode.Companion.getClass();
               composer.startNode();
               if (composer.getInserting()) {
                  composer.createNode(NodeFactories.createLayoutNode);
               } else {
                  composer.useNode();
               }
               ShelfHelpers.updateIfChanged(ComposeKeys.setPolicy, composer, policy);
               ShelfHelpers.updateIfChanged(ComposeKeys.setLocals, composer, persistentCompositionLocalMap);
               Function2 layoutBlock = ComposeKeys.setHash;
               if (composer.getInserting() || !PrefKeys.areEqual(composer.rememberedValue(), hash)) {
                  MiscUtils.emitLabelled(hash, composer, hash, layoutBlock);
               }
               ShelfHelpers.updateIfChanged(ComposeKeys.setModifier, composer, materialized);
               this.function2.invoke(composer, 0);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 7: {
            Composer composer = (Composer)obj;
            int i = ((Number)obj2).intValue();
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
               // Same body as case 6.
               MeasurePolicy policy = PolicyFactory.boxPolicy(ComposeKeys.startAlignment, false);
               int hash = ComposeScreens.getCompositionHash(composer);
               CompositionLocalMap persistentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = CoreUtils.materialize(composer, ModifierCompanion.INSTANCE);
               ComposeUiNode.Companion.getClass();
               composer.startNode();
               if (composer.getInserting()) {
                  composer.createNode(NodeFactories.createLayoutNode);
               } else {
                  composer.useNode();
               }
               ShelfHelpers.updateIfChanged(ComposeKeys.setPolicy, composer, policy);
               ShelfHelpers.updateIfChanged(ComposeKeys.setLocals, composer, persistentCompositionLocalMap);
               Function2 layoutBlock = ComposeKeys.setHash;
               if (composer.getInserting() || !PrefKeys.areEqual(composer.rememberedValue(), hash)) {
                  MiscUtils.emitLabelled(hash, composer, hash, layoutBlock);
               }
               ShelfHelpers.updateIfChanged(ComposeKeys.setModifier, composer, materialized);
               this.function2.invoke(composer, 0);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 8: {
            Composer composer = (Composer)obj;
            int i = ((Number)obj2).intValue();
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
               // Same body as case 6.
               MeasurePolicy policy = PolicyFactory.boxPolicy(ComposeKeys.startAlignment, false);
               int hash = ComposeScreens.getCompositionHash(composer);
               CompositionLocalMap persistentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = CoreUtils.materialize(composer, ModifierCompanion.INSTANCE);
               ComposeUiNode.Companion.getClass();
               composer.startNode();
               if (composer.getInserting()) {
                  composer.createNode(NodeFactories.createLayoutNode);
               } else {
                  composer.useNode();
               }
               ShelfHelpers.updateIfChanged(ComposeKeys.setPolicy, composer, policy);
               ShelfHelpers.updateIfChanged(ComposeKeys.setLocals, composer, persistentCompositionLocalMap);
               Function2 layoutBlock = ComposeKeys.setHash;
               if (composer.getInserting() || !PrefKeys.areEqual(composer.rememberedValue(), hash)) {
                  MiscUtils.emitLabelled(hash, composer, hash, layoutBlock);
               }
               ShelfHelpers.updateIfChanged(ComposeKeys.setModifier, composer, materialized);
               this.function2.invoke(composer, 0);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 9: {
            Composer composer = (Composer)obj;
            int i = ((Number)obj2).intValue();
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
               // Same body as case 6.
               MeasurePolicy policy = PolicyFactory.boxPolicy(ComposeKeys.startAlignment, false);
               int hash = ComposeScreens.getCompositionHash(composer);
               CompositionLocalMap persistentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = CoreUtils.materialize(composer, ModifierCompanion.INSTANCE);
               ComposeUiNode.Companion.getClass();
               composer.startNode();
               if (composer.getInserting()) {
                  composer.createNode(NodeFactories.createLayoutNode);
               } else {
                  composer.useNode();
               }
               ShelfHelpers.updateIfChanged(ComposeKeys.setPolicy, composer, policy);
               ShelfHelpers.updateIfChanged(ComposeKeys.setLocals, composer, persistentCompositionLocalMap);
               Function2 layoutBlock = ComposeKeys.setHash;
               if (composer.getInserting() || !PrefKeys.areEqual(composer.rememberedValue(), hash)) {
                  MiscUtils.emitLabelled(hash, composer, hash, layoutBlock);
               }
               ShelfHelpers.updateIfChanged(ComposeKeys.setModifier, composer, materialized);
               this.function2.invoke(composer, 0);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)obj;
            int i = ((Number)obj2).intValue();
            if (composer.shouldExecute((i & 3) != 2, i & 1)) {
               // No node is emitted; the body style is resolved for this composer, copied through
               // Handle.copy and passed to Renderer with function2.
               Renderer.render(Handle.copy(Tiles.resolve(Colors.body, composer), 0L, 0L, null, null, 0L, 0L, null, 16744447), this.function2, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
