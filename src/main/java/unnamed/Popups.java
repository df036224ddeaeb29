/*
 * Shows a popup from a composable: the view, density and layout direction are read from
 * composition locals, and a PopupHost built from them and a saveable UUID is remembered and given
 * the content as a child composition of the current parent. A disposable effect keyed on the host
 * releases it, and a side effect pushes the newest dismiss callback, position and direction into
 * it after each composition. The remembered slots are read in a fixed order, so the sequence of
 * rememberedValue calls must stay as it is.
 */
package unnamed;

import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import android.view.View;
import java.util.UUID;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.Density;

// The popup composable's copy, out of the R8-merged ComposeHelpers.
public abstract class Popups extends ComposeHelpers {
    public static final void popup(Function0 onDismiss, PopupPosition position, ComposableLambda content,
            Composer composer, int changed) {
        composer.startRestartGroup(826668973);
        // Each argument adds a bit pair to dirty: onDismiss gives 4 when its instance changed and
        // 2 when not, position gives 32 when changed and 16 when not.
        int dirty = changed | (composer.changedInstance(onDismiss) ? 4 : 2) | (composer.changed(position) ? 32 : 16);
        // When the masked bits say both inputs are unchanged, the body is skipped and the previous
        // result is kept at 145.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            View view = (View) composer.consume(AndroidLocals.localView);
            Density density = (Density) composer.consume(CompositionLocals.density);
            LayoutOrientation direction = (LayoutOrientation) composer.consume(CompositionLocals.layoutDirection);
            CompositionContext parent = CompositionHelpers.currentParent(composer);
            // Lets the host's body read the newest content lambda without the host being rebuilt.
            State currentContent = StateFactory.rememberUpdated(content, composer);
            Object[] inputs = new Object[0];
            // The id factory is remembered once, and rememberSaveable keeps the UUID it makes
            // across saved-state restoration.
            Object idFactory = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (idFactory == empty) {
                idFactory = new IdFactoryLambda((byte) 8);
                composer.updateRememberedValue(idFactory);
            }
            UUID popupId = (UUID) StateUtils.rememberSaveable(inputs, (Function0) idFactory, composer, 48);
            position.getClass();
            boolean viewChanged = composer.changed(view) | composer.changed(density);
            boolean hostChanged = composer.changed(2) | viewChanged | composer.changed(null);
            Object hostValue = composer.rememberedValue();
            // Only a change of view or density, or a first composition, rebuilds the host; changes
            // to position and direction reach it through the side effect at 143.
            if (hostChanged || hostValue == empty) {
                PopupHost created = new PopupHost(onDismiss, position, view, direction, density, popupId);
                PopupContentLambda body = new PopupContentLambda(currentContent, (byte) 1);
                ComposableLambda block = new ComposableLambdaImpl(-1338939603, true, body);
                PopupLayout layout = created.layout;
                // The parent context is set before createComposition, so the popup's content
                // inherits the caller's composition locals.
                layout.setParentCompositionContext(parent);
                layout.content.setValue(block);
                layout.shouldCreate = true;
                layout.createComposition();
                composer.updateRememberedValue(created);
                hostValue = created;
            }
            PopupHost host = (PopupHost) hostValue;
            boolean hostInstanceChanged = composer.changedInstance(host);
            Object disposeValue = composer.rememberedValue();
            // A new host gets a new dispose lambda, and the effect keyed on the host disposes of
            // the old one.
            if (hostInstanceChanged || disposeValue == empty) {
                disposeValue = new DisposeLambda(host, (byte) 0);
                composer.updateRememberedValue(disposeValue);
            }
            RuntimeHelpers.disposableEffect(host, (Function1) disposeValue, composer);
            boolean updateChanged = composer.changedInstance(host) | (dirty & 0xe) == 4 | (dirty & 0x70) == 32
                    | composer.changed(direction.ordinal());
            Object updateValue = composer.rememberedValue();
            if (updateChanged || updateValue == empty) {
                updateValue = new PopupUpdateLambda(host, onDismiss, position, direction, (byte) 1);
                composer.updateRememberedValue(updateValue);
            }
            RuntimeHelpers.sideEffect((Function0) updateValue, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        // A scope is returned only when recomposition can restart this group, and it calls popup
        // again with the same arguments.
        if (restartScope != null) {
            restartScope.updateScope((Function2) new MultiArgLambda(onDismiss, position, content, changed, (byte) 8));
        }
    }
}
