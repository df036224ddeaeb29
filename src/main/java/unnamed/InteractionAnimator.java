/*
 * Builds Compose modifiers from this object's interaction channels. withSpringAnimation appends a
 * lazy-layout item-animation element built from three spring specs, and createSource wraps the
 * source channel in a SourceElement.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class InteractionAnimator {
    public InteractionChannel source;
    public InteractionChannel pressSource;

    public static Modifier withSpringAnimation(InteractionAnimator animator, Modifier owner) {
        AnimationSpecRef positionSpec = AnimationSpecs.spring(0f, 400f, null, 5);
        ThresholdSpec threshold = Thresholds.DEFAULT;
        AnimationSpecRef offsetSpec = AnimationSpecs.spring(0f, 400f, ComposeBridgeI.intOffset(4294967297L), 1);
        AnimationSpecRef alphaSpec = AnimationSpecs.spring(0f, 400f, null, 5);

        // Only forces a NullPointerException for a null animator; its fields are not read here.
        animator.getClass();

        return owner.then(
                new LazyLayoutAnimateItemElement(positionSpec, offsetSpec, alphaSpec)
        );
    }

    public static Modifier createSource(InteractionAnimator animator) {
        InteractionChannel source = animator.source;
        return new SourceElement(source);
    }
}
