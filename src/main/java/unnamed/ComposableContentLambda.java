/*
 * Renders one of several composable content blocks, chosen by a stored kind byte and built around
 * a stored string. Each invoke call receives a scope, the current Composer and a changed-flags
 * integer. It checks whether the composer should run the content, then either emits that content
 * or skips to the group end, and returns Unit. Most kinds emit the string as plain text. Kind 0
 * adds a delete icon, kind 8 cuts the string to its last segment, and kind 12 builds a spaced
 * column with heading and description texts.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.RowScope;
import dev.halim.shelfdroid.R;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.ComposedModifierKt;

public final class ComposableContentLambda implements ComposableAction {
    /**
     * Selects the branch taken in invoke; it is set only in the constructor, so one instance
     * renders the same block on every call.
     */
    public final byte kind;
    /**
     * The string each branch displays, either unchanged or, for kind 8, reduced to the part after
     * its last slash.
     */
    public final String text;

    public ComposableContentLambda(String name, byte kind) {
        this.kind = kind;
        this.text = name;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        byte k = this.kind;
        String str = this.text;
        Unit unit = Unit.INSTANCE;
        // kind selects which content block is rendered for the given text
        switch (k) {
            case 0:
                RowScope Button = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                // The first argument is true unless the flags masked with 17 equal 16. A changed
                // value of 16 gives false and leaves the skip decision to the composer, while 0 or
                // 1 gives true. When shouldExecute returns false, skipToGroupEnd keeps the earlier
                // output instead of emitting it again; every branch follows this pattern.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Unlike the other row branches, kind 0 puts a padded delete icon, labelled
                    // with the delete string resource, before the text.
                    IconComposables.icon(PainterResources_androidKt.painterResource(R.drawable.delete, composer, 0), StringResources.string(R.string.delete, composer), ComposeUtils.padding(Modifier.Companion, 0.0f, 0.0f, 8, 0.0f, 11), 0L, composer, 392, 8);
                    TextComposables.text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Kinds 1 to 4, 6, 7, 13, 14 and the default branch all emit the same plain text, with
            // no modifier.
            case 1:
                RowScope Button2 = (RowScope) arg0;
                Composer composer2 = (Composer) arg1;
                int changed2 = (Integer) arg2;
                if (composer2.shouldExecute((changed2 & 17) != 16, changed2 & 1)) {
                    TextComposables.text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                RowScope Button3 = (RowScope) arg0;
                Composer composer3 = (Composer) arg1;
                int changed3 = (Integer) arg2;
                if (composer3.shouldExecute((changed3 & 17) != 16, changed3 & 1)) {
                    TextComposables.text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                RowScope Button4 = (RowScope) arg0;
                Composer composer4 = (Composer) arg1;
                int changed4 = (Integer) arg2;
                if (composer4.shouldExecute((changed4 & 17) != 16, changed4 & 1)) {
                    TextComposables.text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                RowScope Button5 = (RowScope) arg0;
                Composer composer5 = (Composer) arg1;
                int changed5 = (Integer) arg2;
                if (composer5.shouldExecute((changed5 & 17) != 16, changed5 & 1)) {
                    TextComposables.text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 6:
                RowScope Button6 = (RowScope) arg0;
                Composer composer7 = (Composer) arg1;
                int changed7 = (Integer) arg2;
                if (composer7.shouldExecute((changed7 & 17) != 16, changed7 & 1)) {
                    TextComposables.text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                RowScope Button7 = (RowScope) arg0;
                Composer composer8 = (Composer) arg1;
                int changed8 = (Integer) arg2;
                if (composer8.shouldExecute((changed8 & 17) != 16, changed8 & 1)) {
                    TextComposables.text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                RowScope Button8 = (RowScope) arg0;
                Composer composer9 = (Composer) arg1;
                int changed9 = (Integer) arg2;
                if (composer9.shouldExecute((changed9 & 17) != 16, changed9 & 1)) {
                    // shows only the last path segment
                    String trimmed = StringHelpers.trimTrailing(str, '/');

                    // Trailing slashes are removed first, so a value such as media/books/ still
                    // yields books rather than an empty segment. The trimmed string is passed as
                    // the fallback, so a value with no slash, such as books, is shown whole.
                    TextComposables.text(StringHelpers.substringAfterLast(trimmed, '/', trimmed), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 12:
                // This is the only branch that casts arg0 to an AnimatedVisibilityScope instead of
                // a RowScope, so it must be invoked from animated visibility content.
                AnimatedVisibilityScope AnimatedVisibility2 = (AnimatedVisibilityScope) arg0;
                Composer composer13 = (Composer) arg1;
                int changed10 = (Integer) arg2;
                if (composer13.shouldExecute((changed10 & 17) != 16, changed10 & 1)) {
                    // Children are stacked vertically with 12 units of space between them and
                    // aligned to the start.
                    MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(new SpacedArrangement(12.0f, true, new AlignmentLambda((byte) 5)), UiNodeSetters.START, composer13, 6);
                    // The key hash, local map and materialized modifier are read before the node
                    // is started, and are written into it by the setters below.
                    int hashCode = Long.hashCode(composer13.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalMap = composer13.getCurrentCompositionLocalMap();
                    Modifier modifer = ComposedModifierKt.materializeModifier(composer13, Modifier.Companion);

                    ComposeUiNode.Companion.getClass();
                    // A new layout node is created only while the composer is inserting; on
                    // recomposition the existing node is reused. Every setter and all three texts
                    // must come after this call and before endNode, so that the texts become the
                    // column's children.
                    composer13.startReusableNode();
                    if (composer13.getInserting()) {
                        composer13.createNode(NodeConstructors.LAYOUT_NODE);
                    } else {
                        composer13.useNode();
                    }
                    NodeUpdater.set(UiNodeSetters.SET_POLICY, composer13, columnPolicy);
                    NodeUpdater.set(UiNodeSetters.SET_LOCAL_MAP, composer13, currentCompositionLocalMap);
                    NodeUpdater.set(UiNodeSetters.SET_KEY_HASH, composer13, Integer.valueOf(hashCode));
                    NodeUpdater.syncKeyHash(composer13);
                    NodeUpdater.set(UiNodeSetters.SET_MODIFIER, composer13, modifer);
                    // The first child, the stored string, gets vertical padding of 12; the heading
                    // and description texts after it come from string resources.
                    Modifier paddedModifier = ComposeUtils.paddingSymmetric(Modifier.Companion, 0.0f, 12.0f, 1);
                    TextComposables.text(str, paddedModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 48, 0, 262140);
                    TextComposables.text(StringResources.string(R.string.library_scanner_heading, composer13), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                    TextComposables.text(StringResources.string(R.string.library_scanner_description, composer13), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                    // Closes the node opened by startReusableNode; without this call, later
                    // emitted content would land inside the column.
                    composer13.endNode();
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 13:
                RowScope Button9 = (RowScope) arg0;
                Composer composer14 = (Composer) arg1;
                int changed11 = (Integer) arg2;
                if (composer14.shouldExecute((changed11 & 17) != 16, changed11 & 1)) {
                    TextComposables.text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 14:
                RowScope Button10 = (RowScope) arg0;
                Composer composer15 = (Composer) arg1;
                int changed12 = (Integer) arg2;
                if (composer15.shouldExecute((changed12 & 17) != 16, changed12 & 1)) {
                    TextComposables.text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            // Kinds without a case of their own, such as 5 or 9 to 11, arrive here and are handled
            // as a row showing plain text.
            default:
                RowScope Button11 = (RowScope) arg0;
                Composer composer16 = (Composer) arg1;
                int changed13 = (Integer) arg2;
                if (composer16.shouldExecute((changed13 & 17) != 16, changed13 & 1)) {
                    TextComposables.text(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
        }
    }
}
