/*
 * An immutable snapshot of reader display options copied from a builder. toBuilder copies the
 * values back, so a changed variant can be built without touching this instance. Equality and
 * hashing cover all eleven fields.
 */
package unnamed;

import java.util.Objects;

public final class ReaderSettings {
   public final int textSize;
   public final int lineSpacing;
   public final int margin;
   public final boolean bold;
   public final boolean italic;
   public final int alignment;
   public final ReaderTheme theme;
   public final int columns;
   public final int pageWidth;
   public final boolean justified;
   public final boolean hyphenated;

   /**
    * Values are copied at construction, so later changes to the builder do not reach this object.
    */
   public ReaderSettings(ReaderSettingsBuilder builder) {
      super();
      this.textSize = builder.textSize;
      this.lineSpacing = builder.lineSpacing;
      this.margin = builder.margin;
      this.bold = builder.bold;
      this.italic = builder.italic;
      this.alignment = builder.alignment;
      this.theme = builder.theme;
      this.columns = builder.columns;
      this.pageWidth = builder.pageWidth;
      this.justified = builder.justified;
      this.hyphenated = builder.hyphenated;
   }

   /**
    * Each call returns a new builder, so edits to it never affect this settings object or other
    * builders.
    */
   public final ReaderSettingsBuilder toBuilder() {
      ReaderSettingsBuilder builder = new ReaderSettingsBuilder();
      builder.textSize = this.textSize;
      builder.lineSpacing = this.lineSpacing;
      builder.margin = this.margin;
      builder.bold = this.bold;
      builder.italic = this.italic;
      builder.alignment = this.alignment;
      builder.theme = this.theme;
      builder.columns = this.columns;
      builder.pageWidth = this.pageWidth;
      builder.justified = this.justified;
      builder.hyphenated = this.hyphenated;
      return builder;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }

      // Comparing exact classes rather than using instanceof means only ReaderSettings instances
      // can ever be equal.
      if (obj != null && ReaderSettings.class == obj.getClass()) {
         ReaderSettings other = (ReaderSettings) obj;
         // Primitive fields are checked first and theme last with equals, which requires
         // this.theme to be non-null.
         if (this.textSize == other.textSize
            && this.lineSpacing == other.lineSpacing
            && this.margin == other.margin
            && this.bold == other.bold
            && this.italic == other.italic
            && this.alignment == other.alignment
            && this.columns == other.columns
            && this.pageWidth == other.pageWidth
            && this.justified == other.justified
            && this.hyphenated == other.hyphenated
            && this.theme.equals(other.theme)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // The array lists hyphenated before justified, unlike the field order. Equal objects still
      // hash alike because the same eleven fields are included, but reordering entries changes
      // every hash value.
      Object[] values = new Object[11];
      values[0] = this.textSize;
      values[1] = this.lineSpacing;
      values[2] = this.margin;
      values[3] = this.bold;
      values[4] = this.italic;
      values[5] = this.alignment;
      values[6] = this.theme;
      values[7] = this.columns;
      values[8] = this.pageWidth;
      values[9] = this.hyphenated;
      values[10] = this.justified;
      return Objects.hash(values);
   }
}
