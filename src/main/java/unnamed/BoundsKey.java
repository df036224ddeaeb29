/*
 * Wraps a RoundedBounds as a CallEngine whose equality and hash come from the bounds alone, and
 * prebuilds a ShapePath for bounds that BoundsUtils.isSimple rejects.
 */
package unnamed;

public final class BoundsKey extends CallEngine {
   public final RoundedBounds settings;
   public final ShapePath sessionState;

   public BoundsKey(RoundedBounds bounds) {
      this.settings = bounds;
      ShapePath path;
      // sessionState stays null for simple bounds, so code reading it must handle null.
      if (!BoundsUtils.isSimple(bounds)) {
         path = PathFactory.create();
         ShapePath.addBounds(path, bounds);
      } else {
         path = null;
      }
      this.sessionState = path;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this != obj) {
         if (obj instanceof BoundsKey) {
            RoundedBounds otherBounds = ((BoundsKey) obj).settings;
            RoundedBounds bounds = this.settings;
            if (bounds == otherBounds || bounds.equals(otherBounds)) {
               return true;
            }
            return false;
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return this.settings.hashCode();
   }

   @Override
   public final RectBounds toRect() {
      RoundedBounds bounds = this.settings;
      // Only the four edges are copied, so any other data the bounds hold is dropped from the
      // rectangle.
      return new RectBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
   }
}
