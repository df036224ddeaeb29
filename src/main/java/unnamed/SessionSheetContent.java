package unnamed;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import dev.halim.shelfdroid.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * ComposeLambda case 20, moved out unchanged of that grab-bag (left out): the open sessions sheet's content, its
 * close-open-session item (first: the screen's scope; second: the screen's events, OpenSessionViewModel::onEvent;
 * third: the sheet; fourth: the sheet's data, the picked session). Its click closes the sheet and sends the session's
 * id (SessionCloseClick).
 */
public final class SessionSheetContent implements Callback2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds kind 20, the close-open-session dialog item. The arguments arrive in a different
     * order from the field names, and each value goes to the field its parameter is named after,
     * because that is where case 20 reads it.
     */
    public SessionSheetContent(CoroutineScope first, Action second, MutableState fourth, SheetState third) {
        kind = 20;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    // The screen hands its events as a function (the view model's bound onEvent, a Kotlin function reference).
    public SessionSheetContent(CoroutineScope first, Function1 second, MutableState fourth, SheetState third) {
        this(first, (Action) second::invoke, fourth, third);
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Object empty = Composer.Companion.getEmpty();
        boolean fallback = false;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        CoroutineScope handleProvider = (CoroutineScope) first;
        SheetState label = (SheetState) third;
        Action action = (Action) second;
        MutableState value = (MutableState) fourth;
        Composer composer = (Composer) composerObj;
        int flags = (Integer) flagsObj;
        if (composer.shouldExecute((flags & 3) != 2 ? true : fallback, flags & 1)) {
            String title = GeneralUtils.getStringRes(R.string.close_open_session, composer);
            String description = GeneralUtils.getStringRes(R.string.close_open_session, composer);
            // This is keyed on handleProvider, label and action. value is captured but
            // does not key it, so a new value alone keeps the old handler.
            boolean changed = composer.changedInstance(handleProvider) | composer.changed(label) | composer.changed(action);
            Object onClick = composer.rememberedValue();
            if (changed || onClick == empty) {
                onClick = new SessionCloseClick(handleProvider, action, value, label);
                composer.updateRememberedValue(onClick);
            }
            Dialogs.iconItem(null, title, description, R.drawable.cancel, (ComposerRef) onClick, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
