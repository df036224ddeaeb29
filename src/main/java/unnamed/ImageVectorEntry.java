/*
 * Value pair of an ImageVector and an int of config flags; equality, hashing and text all use both
 * fields.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ImageVectorEntry {
   public final ImageVector imageVector;
   public final int configFlags;

   public ImageVectorEntry(ImageVector imageVector, int configFlags) {
      this.imageVector = imageVector;
      this.configFlags = configFlags;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof ImageVectorEntry) {
            ImageVectorEntry other = (ImageVectorEntry)o;
            if (this.imageVector.equals(other.imageVector) && this.configFlags == other.configFlags) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Hash is vectorHash*31 + flags; for example, vector hash 2 and flags 5 give 67.
      int result = this.imageVector.hashCode() * 31;
      return Integer.hashCode(this.configFlags) + result;
   }

   @Override
   public final String toString() {
      return "ImageVectorEntry(imageVector=" + this.imageVector + ", configFlags=" + this.configFlags + ')';
   }
}
