package dev.halim.shelfdroid.widget.player.actions;

import android.content.Context;

import kotlin.coroutines.Continuation;
import unnamed.km;
import kotlin.Unit;
import unnamed.r4;
import unnamed.wo4;

/**
 * Widget control action that does nothing when triggered.
 */
public final class DisabledWidgetControlAction implements r4 {
    @Override
    public final Object a(Context context, km widgetState, wo4 params, Continuation continuation) {
        // Returns at once without reading the context, widget state or params.
        return Unit.INSTANCE;
    }
}
