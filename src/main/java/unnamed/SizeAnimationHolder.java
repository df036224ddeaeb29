/*
 * Wraps a SizeAnimation; setScale writes the given value to its primary animator and resets the
 * secondary one to 0.
 */
package unnamed;

public final class SizeAnimationHolder {
  public final SizeAnimation animators;

  public SizeAnimationHolder(SizeAnimation animators) {
    this.animators = animators;
  }

  public static void setScale(SizeAnimationHolder sizeAnimationHolder, float value) {
    SizeAnimation animators = sizeAnimationHolder.animators;
    animators.primary.setValue(value);
    animators.secondary.setValue(0.0f);
  }
}
