package unnamed;

import android.view.View;
import android.view.ViewParent;
import androidx.core.viewtree.ViewTree;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// Spacer (androidx.compose.foundation.layout.SpacerKt) as callers reach it through this renamed holder.
public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static void Spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static ViewParent parentOf(View view) {
        return ViewTree.getParentOrViewTreeDisjointParent(view);
    }

    /** remember { factory }: the owner's factory is stable, so it is handed back as is. */
    public static androidx.lifecycle.ViewModelProvider.Factory rememberFactory(
            androidx.lifecycle.ViewModelProvider.Factory factory, Composer composer) {
        return factory;
    }

    // The logs screen's view-model factory: the owner's default factory (MainActivity's) under the renamed interface.
    public static ViewModelFactory viewModelFactory(androidx.lifecycle.ViewModelProvider.Factory factory, Composer composer) {
        return factory instanceof ViewModelFactory ? (ViewModelFactory) factory : new ViewModelFactory() {
            @Override
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass,
                    androidx.lifecycle.viewmodel.CreationExtras extras) {
                return factory.create(modelClass, extras);
            }
        };
    }
}
