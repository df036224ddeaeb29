/*
 * Draws the libraries admin body for a Scaffold padding: it casts its four captured values (view
 * model, open callback, UI state, back callback), records in Compose's change flags whether the
 * padding changed, then either skips the group or calls Screens.libraryAdmin with the padded
 * modifier, the current state and an onEvent reference remembered per view model.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The libraries admin screen's Scaffold body (ComposeSlotLambda case 12, moved out unchanged): the padding applied,
 * the view model's state shown by Screens.libraryAdmin with its onEvent, onBack and callback.
 */
public final class LibraryAdminScaffoldBody implements ComposableAction {
    /**
     * Kept as Object; each is cast in invoke, so a wrong type fails there with ClassCastException,
     * not in the constructor.
     */
    public final Object captureOne;
    public final Object captureTwo;
    public final Object captureThree;
    public final Object captureFour;

    public LibraryAdminScaffoldBody(Object captureOne, Function1 captureTwo, MutableState captureThree, Object captureFour) {
        this.captureOne = captureOne;
        this.captureTwo = captureTwo;
        this.captureThree = captureThree;
        this.captureFour = captureFour;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flags) {
        Unit u = Unit.INSTANCE;
        Object neverEqualPolicy = Composer.Companion.getEmpty();
        Object captureFour = this.captureFour;
        Object captureThree = this.captureThree;
        Object captureTwo = this.captureTwo;
        Object captureOne = this.captureOne;

                LibraryViewModel model = (LibraryViewModel) captureOne;
                ComposerRef onBack = (ComposerRef) captureFour;
                Function1 callback = (Function1) captureTwo;

                MutableState uiState = (MutableState) captureThree;

                PaddingValues padding = (PaddingValues) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flags;
                // Throws NullPointerException when padding is null, before any composer call.
                padding.getClass();

                // Bits 2 and 4 record that padding is unchanged or changed; when the caller left
                // both clear, the composer compares it itself.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(padding) ? 4 : 2;
                }

                // Skipping is possible only when the masked flags equal 18 with bit 1 clear; flags
                // 0 and an unchanged padding give changed 2, which is not 18, so the body still
                // runs.
                boolean force_recompose = composer.shouldExecute((changed & 19) != 18, changed & 1);

                if (force_recompose) {
                    Modifier modifier = ComposeHelpers.paddingValues(Modifier.Companion, padding);

                    LibraryAdminUiState value = (LibraryAdminUiState) uiState.getValue();
                    boolean modelChanged = composer.changedInstance(model);
                    Object f = composer.rememberedValue();
                    // Rebuilt only when the model instance changed or nothing is remembered yet,
                    // so the same onEvent object is passed while the model stays the same.
                    if (modelChanged || f == neverEqualPolicy) {
                        f = new FunctionRef(1, model, LibraryViewModel.class, "onEvent", "onEvent(Ldev/halim/shelfdroid/core/ui/screen/libraryadmin/LibraryAdminEvent;)V", 0, (byte) 23);
                        composer.updateRememberedValue(f);
                    }

                    Screens.libraryAdmin(modifier, value, (Function1) (FunctionRefBase) f, onBack, callback, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return u;
    }
}
