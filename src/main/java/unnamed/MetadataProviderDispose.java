package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * CleanupTask case 7, moved out unchanged of that R8-merged class (left out): when the custom metadata providers
 * screen leaves the composition, its view model (target) gets the dispose intent, which clears its form.
 */
public final class MetadataProviderDispose implements DisposableEffectResult {
    public final byte mode;
    public final Object target;

    public MetadataProviderDispose(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void run() {
        Object target = this.target;
                ((MetadataProviderViewModel) target).onIntent(DisposeIntent.INSTANCE);
                return;
    }

    @Override
    public void dispose() {
        run();
    }
}
