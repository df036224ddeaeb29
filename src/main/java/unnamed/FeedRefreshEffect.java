/*
 * Composable body that renders a refreshable feed. It remembers a semantics block, builds an nd6
 * refresh state from feedState and a fresh tracker, and remembers a c71 content lambda that
 * captures the remaining constructor arguments. All three are then handed to ap1.b. Each
 * remembered value is rebuilt only on first composition or when its keys compare changed.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class FeedRefreshEffect implements Callback2 {

    public final s73 feedState;
    public final pw2 scope;
    public final sd0 repository;
    public final td0 source;
    public final Action onRefresh;
    public final pd0 option;
    public final Long feedId;
    public final e61 ui;
    public final aw5 settings;
    public final w51 content;


    public FeedRefreshEffect(s73 feedState, pw2 scope, sd0 repository, td0 source, Action onRefresh,
        pd0 option, Long feedId, e61 ui, aw5 settings, w51 content) {
        this.feedState = feedState;
        this.scope = scope;
        this.repository = repository;
        this.source = source;
        this.onRefresh = onRefresh;
        this.option = option;
        this.feedId = feedId;
        this.ui = ui;
        this.settings = settings;
        this.content = content;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed flags equal 2 and the composer allows it, the body
        // is skipped and the previous output is kept via skipToGroupEnd.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The three rememberedValue reads occupy fixed slots in order. Adding or reordering a
            // remembered value here shifts which slot each later read returns.
            Object slot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (slot == empty) {
                slot = new t61((byte) 2);
                composer.updateRememberedValue(slot);
            }
            Action semanticsBlock = (Action) slot;
            Modifier.Companion baseModifier = Modifier.Companion;
            Modifier modifier = by5.b(baseModifier, false, semanticsBlock);
            a61 animations = a61.a;

            // A new uo and i91 are made on every run, so whether refreshState is rebuilt depends
            // on how composer.changed compares this holder with the previous one.
            uo tracker = new uo();
            i91 trackerHolder = new i91(tracker);

            AnimationSpec motionSpec = np1.Y(MotionSchemeKeyTokens.DefaultEffects, composer);
            boolean trackerChanged = composer.changed(trackerHolder);
            s73 feedState = this.feedState;
            boolean stateChanged = trackerChanged | composer.changed(feedState);
            Object stateSlot = composer.rememberedValue();
            if (stateChanged || stateSlot == empty) {
                sf4 spec = sf4.I;

                p73 positional = new p73(feedState, spec);
                py3 wrapped = new py3(positional, (byte) 17);
                stateSlot = new nd6(wrapped, trackerHolder, motionSpec);

                composer.updateRememberedValue(stateSlot);
            }
            nd6 refreshState = (nd6) stateSlot;

            // changedInstance compares by identity and changed compares by equals. The c71 lambda
            // is recreated when any of its nine captured inputs differs, so it never holds stale
            // arguments.
            boolean changed = composer.changedInstance(scope) | composer.changedInstance(repository) | composer.changed(source) | composer.changed(this.onRefresh);

            pd0 option = this.option;

            boolean allChanged = changed | composer.changed(option) | composer.changed(feedId) | composer.changedInstance(ui) | composer.changed(settings) | composer.changed(content);

            Object contentSlot = composer.rememberedValue();
            if (allChanged || contentSlot == empty) {
                c71 contentLambda = new c71(scope, repository, source, this.onRefresh, option, feedId, ui, settings, content, (byte) 0);
                composer.updateRememberedValue(contentLambda);
                contentSlot = contentLambda;
            }
            // ap1.b receives the remembered lambda rather than a new one, so an unchanged run
            // passes the same instance.
            ap1.b(modifier, feedState, null, null, null, refreshState, false, null, (Action) contentSlot, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
