package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

/**
 * An R8-merged holder of the tree (not kotlin.ResultKt). Another build's name of the login step's file: its awaitResult is ConnectionFlows.kt's applyLoginRequest (the
 * password login on the login state, with its two flags and the repository's calls), which ResumeContinuation resumes.
 */
public final class ResultKt {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object awaitResult(Object current, boolean firstFlag, boolean secondFlag, Function5 login,
            Function2 discoverLoginMethods, Function3 startOpenIdLogin, Function2 completeOpenIdLogin, Function2 emit,
            Continuation continuation) {
        return ConnectionFlowsKt.applyLoginRequest(current, firstFlag, secondFlag, login, discoverLoginMethods,
                startOpenIdLogin, completeOpenIdLogin, emit, continuation);
    }

    // material3's ProvideContentColorTextStyle, which ScheduleEditorContent restarts.
    public static void renderContent(long color, TextStyle style, Function2 content, Composer composer, int changed) {
        ContentColorTextStyle.INSTANCE.renderContent(color, style, content, composer, changed);
    }

    private ResultKt() {
    }
}
