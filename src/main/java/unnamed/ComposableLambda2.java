/*
 * Packs the arguments of one of ten Compose content blocks into a single Callback2, chosen by the
 * kind byte that each constructor sets, and runs that block when invoke is called with a Composer
 * and its Integer change mask. Kinds 1, 3, 4, 5, 7 and 9 pass their stored values straight to
 * another composable. Kinds 0, 2, 6 and 8 build UI inline and skip their body when the mask and
 * the composer allow it. The four Object fields are shared slots whose real types depend on kind,
 * so invoke casts them back to the types the matching constructor accepted.
 */
package unnamed;


import kotlin.jvm.functions.Function0;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.RowKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.ColumnKt;

public final class ComposableLambda2 implements Callback2 {
   /**
    * kind picks the branch of invoke, and context, content and payload are untyped slots whose
    * meaning changes with kind. flag is the one boolean each block passes on. All fields are
    * final, so one instance always renders the same block with the same captured values.
    */
   public final byte kind; public final Object context, content; public final boolean flag; public final Object payload;

   // 4
   public ComposableLambda2(Modifier payload, List content, boolean flag, Action context, int unused) {
      // invoke case 4 hands these values on to coverResults without change, and the trailing int
      // is not stored.
      this.kind = 4;
      this.payload = payload;
      this.content = content;
      this.flag = flag;
      this.context = context;
   }

   // 0
   public ComposableLambda2(String payload, boolean flag, Action context, String content) {
      this.kind = 0;
      this.payload = payload;
      this.flag = flag;
      this.context = context;
      this.content = content;
   }

   // 8
   public ComposableLambda2(Action context, SeriesEntry content, boolean flag, String payload) {
      this.kind = 8;
      this.context = context;
      this.content = content;
      this.flag = flag;
      this.payload = payload;
   }

   // 9
   public ComposableLambda2(ValueHolderSource payload, Modifier content, SyncCoroutine context, int flag, int unused) {
      this.kind = 9;
      this.payload = payload;
      this.content = content;
      this.context = context;
      // The int flag is turned into a boolean here, so any nonzero value is true. The default
      // branch of invoke turns it back into 1 or 0 for actions, so values other than 0 and 1 are
      // not kept. Example: flag 5 becomes true and is passed on as 1.
      this.flag = flag != 0;
   }

   // 6
   public ComposableLambda2(Action context, MutableState content, String payload, boolean flag) {
      this.kind = 6;
      this.context = context;
      this.flag = flag;
      this.content = content;
      this.payload = payload;
   }

   // 7
   public ComposableLambda2(LibraryViewModel payload, ComposerRef content, Action context, boolean flag, int unused) {
      this.kind = 7;
      this.payload = payload;
      this.content = content;
      this.context = context;
      this.flag = flag;
   }

   // 2
   public ComposableLambda2(boolean flag, Action context, ElementHolder payload, MutableState content) {
      this.kind = 2;
      this.flag = flag;
      this.context = context;
      this.payload = payload;
      this.content = content;
   }

   // kind chosen by the caller (1 or 3)
   public ComposableLambda2(Object payload, boolean flag, Action context, Operation content, int unused, byte kind) {
      // Callers must pass 1 or 3 with matching argument types. For 1, invoke casts payload to
      // RouteHolder and content to Action; for 3, it casts them to String and ComposerRef. A
      // mismatch only fails, with ClassCastException, when invoke runs.
      this.kind = kind;
      this.payload = payload;
      this.flag = flag;
      this.context = context;
      this.content = content;
   }

   // 5
   public ComposableLambda2(String payload, boolean flag, ComposerRef content, ComposerRef context, int unused) {
      this.kind = 5;
      this.payload = payload;
      this.flag = flag;
      this.content = content;
      // content and context are both ComposerRef. invoke passes content as the first and context
      // as the second ComposerRef to leafRow, so swapping these constructor arguments swaps their
      // roles.
      this.context = context;
   }

   @Override
   public final Object invoke(Object scope, Object changedFlags) {
      // scope is always the Composer and changedFlags the Integer change mask. Branches 1, 3, 4,
      // 5, 7 and the default never read the mask and pass their own flags to the callee, while
      // branches 0, 2, 6 and 8 test it themselves.
      switch (this.kind) {
         case 0: {
            String heading = (String)this.payload; Action onChange = (Action)this.context; String label = (String)this.content; Composer cs = (Composer)scope; int mask = (Integer)changedFlags;
            // The body runs unless the low two bits of mask equal 2 and the composer agrees to
            // skip; bit 0 is passed as the flags argument. Example: mask 2 with skipping allowed
            // goes to skipToGroupEnd, while mask 0 or 3 renders.
            if (cs.shouldExecute((mask & 3) != 2, mask & 1)) {
               // column node holding the heading and a row with the toggle and its label
               MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.verticalDefault, UiConstants.columnAlignment, cs, 0);
               // The key hash, the locals map and the materialized modifier are all read before
               // startReusableNode and written onto the node only once it exists.
               int columnKeyHash = Long.hashCode(cs.getCompositeKeyHashCode());
               LocalMap columnLocals = cs.getCurrentCompositionLocalMap();
               Modifier columnModifier = ModifierMaterializer.materialize(cs, Modifier.Companion);
               cs.startReusableNode();
               boolean inserting = cs.getInserting();
               Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
               // On first composition a new layout node is created from the factory; on
               // recomposition useNode takes the node already recorded. Either way, the setters
               // below apply to that current node.
               if (inserting) {
                  cs.createNode(nodeFactory);
               } else {
                  cs.useNode();
               }

               Function2 setMeasurePolicy = UiConstants.setMeasurePolicy;
               // The setters have to run after the node is created or reused and before any child
               // is emitted, because they act on whichever node is current.
               NodeUpdater.set(setMeasurePolicy, cs, columnPolicy);
               Function2 setLocalMap = UiConstants.setLocalMap;
               NodeUpdater.set(setLocalMap, cs, columnLocals);
               Integer keyHash = columnKeyHash;
               Function2 setKeyHash = UiConstants.setKeyHash;
               NodeUpdater.set(setKeyHash, cs, keyHash);
               NodeUpdater.updateKeyHash(cs);
               Function2 setModifier = UiConstants.setModifier;
               NodeUpdater.set(setModifier, cs, columnModifier);
               // Everything emitted from here up to the final endNode becomes a child of the
               // column: the heading text, a spacer 16.0F high, then the row.
               TextKt.text(heading, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, cs, 0, 0, 262142);
               SpacerKt.spacer(cs, UiHelpers.height(Modifier.Companion, 16.0F));
               Modifier rowBase = UiHelpers.fillMaxWidth;
               Alignment.Vertical rowAlignment = UiConstants.rowAlignment;
               RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.horizontalDefault, rowAlignment, cs, 54);
               int rowKeyHash = Long.hashCode(cs.getCompositeKeyHashCode());
               LocalMap rowLocals = cs.getCurrentCompositionLocalMap();
               Modifier rowModifier = ModifierMaterializer.materialize(cs, rowBase);
               cs.startReusableNode();
               if (cs.getInserting()) {
                  cs.createNode(nodeFactory);
               } else {
                  cs.useNode();
               }

               NodeUpdater.set(setMeasurePolicy, cs, rowPolicy);
               NodeUpdater.set(setLocalMap, cs, rowLocals);
               ObjectUtils.emitTwice(rowKeyHash, cs, setKeyHash, cs);
               NodeUpdater.set(setModifier, cs, rowModifier);
               // The row's children are the toggle bound to flag and onChange, a spacer 8.0F wide
               // and the label text, in that order.
               MiscKt.toggle(this.flag, onChange, null, false, null, cs, 0, 60);
               SpacerKt.spacer(cs, UiHelpers.width(Modifier.Companion, 8.0F));
               TextKt.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, cs, 0, 0, 262142);
               // The first endNode closes the row and the second closes the column. Each must pair
               // with one startReusableNode, or later siblings would attach to the wrong parent.
               cs.endNode();
               cs.endNode();
            } else {
               // Even when skipping, the composer has to be moved past this group's slots so the
               // next sibling lines up with its stored data.
               cs.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            RouteHolder route = (RouteHolder)this.payload; Action first = (Action)this.context; Action second = (Action)this.content; Composer cs = (Composer)scope; HomeRouteHelpers.route(route, this.flag, first, second, cs, ComposeHelpers.bits(3073));
            return Unit.INSTANCE;
         }
         case 2: {
            Action onSelect = (Action)this.context; ElementHolder element = (ElementHolder)this.payload; MutableState state = (MutableState)this.content; Composer cs = (Composer)scope; int mask = (Integer)changedFlags;
            if (cs.shouldExecute((mask & 3) != 2, mask & 1)) {
               boolean inverse = !this.flag;
               // A single | is used so both changed checks always run. Each one reads and records
               // its argument in the slot table, so short-circuiting would shift those slots
               // between compositions.
               boolean invalid = cs.changedInstance(onSelect) | cs.changed(element);
               Object remembered = cs.rememberedValue();
               // A new SwitchingTask is built on first composition, when the slot still holds
               // Composer.Empty, or when onSelect or element changed; otherwise the cached task is
               // reused. state is not part of the check, so a different MutableState alone does
               // not rebuild the task.
               if (invalid || remembered == Composer.Companion.getEmpty()) {
                  remembered = new SwitchingTask(onSelect, element, state, (byte)1);
                  cs.updateRememberedValue(remembered);
               }

               // The remembered value is cast to ComposerRef, so SwitchingTask must implement it.
               // The scaffold receives the inverse of flag: true is passed as false.
               ScaffoldKt.scaffold((ComposerRef)remembered, null, inverse, null, null, null, ValueFactory2.INSTANCE, cs, 805306368, 506);
            } else {
               cs.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            String title = (String)this.payload; Action action = (Action)this.context; ComposerRef ref = (ComposerRef)this.content; Composer cs = (Composer)scope; ScreenComposablesKt.blockTitle(title, this.flag, action, ref, cs, ComposeHelpers.bits(385));
            return Unit.INSTANCE;
         }
         case 4: {
            Modifier modifier = (Modifier)this.payload; List items = (List)this.content; Action action = (Action)this.context; Composer cs = (Composer)scope; ScreenComposablesKt.coverResults(modifier, items, this.flag, action, cs, ComposeHelpers.bits(1));
            return Unit.INSTANCE;
         }
         case 5: {
            String text = (String)this.payload; ComposerRef first = (ComposerRef)this.content; ComposerRef second = (ComposerRef)this.context; Composer cs = (Composer)scope; ScreenComposablesKt.leafRow(text, this.flag, first, second, cs, ComposeHelpers.bits(3073));
            return Unit.INSTANCE;
         }
         case 6: {
            Action mapper = (Action)this.context; MutableState state = (MutableState)this.content; String fallback = (String)this.payload; Composer cs = (Composer)scope; int mask = (Integer)changedFlags;
            if (cs.shouldExecute((mask & 3) != 2, mask & 1)) {
               // The MutableState value is read during composition, so a change to it recomposes
               // this block. mapper then turns the String into the text to show.
               String input = (String)state.getValue();
               CharSequence s = (CharSequence)mapper.invoke(input);
               // Empty mapper output is replaced by fallback, or by an empty string when fallback
               // is null. Example: mapper gives "" and fallback is "Untitled", so "Untitled"
               // shows; mapper gives "Ab", so "Ab" shows whatever fallback is.
               if (s.length() == 0) {
                  s = (CharSequence)(fallback != null ? fallback : "");
               }

               long color;
               if (this.flag) {
                  // Each branch opens a replace group with its own key, so the composer keeps the
                  // two colour paths apart. The single endReplaceGroup after the if closes
                  // whichever one was opened. Both paths read the same theme style and differ only
                  // in accentColor versus textColor.
                  cs.startReplaceGroup(1494010687);
                  color = ((TextStyleHolder)cs.consume(ThemeKeys.style)).accentColor;
               } else {
                  cs.startReplaceGroup(1494011875);
                  color = ((TextStyleHolder)cs.consume(ThemeKeys.style)).textColor;
               }

               cs.endReplaceGroup();
               // The cast to String means both the mapper output and fallback must really be
               // Strings, not just any CharSequence.
               TextKt.text((String)s, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, cs, 0, 0, 262138);
            } else {
               cs.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 7: {
            LibraryViewModel vm = (LibraryViewModel)this.payload; ComposerRef ref = (ComposerRef)this.content; Action action = (Action)this.context; Composer cs = (Composer)scope; HomeRouteHelpers.libraryContent(vm, ref, action, this.flag, cs, ComposeHelpers.bits(3073));
            return Unit.INSTANCE;
         }
         case 8: {
            Action act = (Action)this.context; SeriesEntry entry = (SeriesEntry)this.content; String label = (String)this.payload; Composer cs = (Composer)scope; int mask = (Integer)changedFlags;
            if (cs.shouldExecute((mask & 3) != 2, mask & 1)) {
               Modifier mod = UiHelpers.fillOwner(Modifier.Companion, ColorHelpers.surface);
               boolean invalid = cs.changedInstance(act) | cs.changed(entry);
               Object remembered = cs.rememberedValue();
               // DispatchTask is rebuilt only on first composition or when act or entry changes.
               // label is not captured in the task; it goes into the SizedContent lambda held by
               // rememberLambda.
               if (invalid || remembered == Composer.Companion.getEmpty()) {
                  remembered = new DispatchTask(act, entry, (byte)5);
                  cs.updateRememberedValue(remembered);
               }

               FrameKt.surfaceFrame(1572864, 56, (ComposerRef)remembered, ComposableCache.rememberLambda(1682043670, new SizedContent(label, (byte)8), cs), cs, null, mod, null, this.flag);
            } else {
               cs.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            // Reached for kind 9, and for any kind outside 0 to 8. flag is turned back into an
            // int, 1 or 0.
            ValueHolderSource source = (ValueHolderSource)this.payload; Modifier modifier = (Modifier)this.content; SyncCoroutine coroutine = (SyncCoroutine)this.context; Composer cs = (Composer)scope; ActionsHelpers.actions(source, modifier, coroutine, this.flag ? 1 : 0, cs, ComposeHelpers.bits(1));
            return Unit.INSTANCE;
         }
      }
   }
}
