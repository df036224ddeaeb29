/*
 * Base for measured layout items. measuredSize packs the width in the upper 32 bits and the height
 * in the lower 32. Whenever the size or the constraints change, updatePlacement clamps the size
 * into the constraints and recomputes a centring offset. Subclasses supply intrinsic measurement
 * and placeAt.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public abstract class Placeable {
  public long measuredSize = ((long) 0) << 32 | ((long) 0);
  public long constraints = PlaceableDefaults.DEFAULT_CONSTRAINTS;
  public int width;
  public int height;
  public long placementOffset = ((long) 0) << 32 | ((long) 0);

  public abstract int measureIntrinsic(MeasureConstraints measureConstraints);

  public abstract void placeAt(long position, float zIndex, Action layerBlock);

  public int getMeasuredHeight() {
    return (int) (this.measuredSize & 4294967295L);
  }

  public Object getParentData() {
    return null;
  }

  public int getMeasuredWidth() {
    return (int) (this.measuredSize >> 32);
  }

  public final void updatePlacement() {
    this.width = RangesKt.coerceIn((int) (this.measuredSize >> 32), ConstraintsUtils.getMinWidth(this.constraints), ConstraintsUtils.getMaxWidth(this.constraints));
    int newHeight = RangesKt.coerceIn((int) (this.measuredSize & 4294967295L), ConstraintsUtils.getMinHeight(this.constraints), ConstraintsUtils.getMaxHeight(this.constraints));
    this.height = newHeight;
    // The offset centres the raw size inside the clamped one. Example: measured 100x50 with
    // minimum width 120 gives width 120, x offset (120-100)/2 = 10 and y offset 0.
    this.placementOffset = ((long) ((this.width - ((int) (this.measuredSize >> 32))) / 2)) << 32 | (((long) ((newHeight - ((int) (this.measuredSize & 4294967295L))) / 2)) & 4294967295L);
  }

  public void place(long position, float zIndex, LayerConfig layerBlock) {
    // The layer block argument is dropped; placeAt always receives null.
    placeAt(position, zIndex, null);
  }

  public final void setMeasuredSize(long size) {
    if (IntSizeUtils.isEqual(this.measuredSize, size)) {
      return;
    }
    this.measuredSize = size;
    updatePlacement();
  }

  public final void setConstraints(long newConstraints) {
    if (ConstraintsUtils.isEqual(this.constraints, newConstraints)) {
      return;
    }
    this.constraints = newConstraints;
    updatePlacement();
  }
}
