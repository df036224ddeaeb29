package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// The RSS feed sheet's action button's content (row scope, composer, changed): Open feed or Close feed.
public final class SaveButtonLabel implements Function3<Object, Object, Object, Object> {
    public final boolean generatedFeed;

    public SaveButtonLabel(boolean generatedFeed) {
        this.generatedFeed = generatedFeed;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        RssFeedSlots.actionLabel(generatedFeed, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
