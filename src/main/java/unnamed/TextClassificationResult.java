/*
 * Value holder pairing a text, a packed selection, the platform TextClassification and its icon
 * list, with field-wise equality, hashing and a toString.
 */
package unnamed;

import android.view.textclassifier.TextClassification;

import java.util.ArrayList;

public final class TextClassificationResult {
   public final TextClassification classification;
   public final ArrayList icons;
   /**
    * The selection is a packed long; it is compared with SelectionRange.isSame and printed with
    * SelectionRange.format rather than as a raw number.
    */
   public final long selection;
   public final CharSequence text;

   public TextClassificationResult(CharSequence charSequence, long j, TextClassification textClassification, ArrayList arrayList) {
      this.text = charSequence;
      this.selection = j;
      this.classification = textClassification;
      this.icons = arrayList;
   }

   public final boolean equals(Object obj) {
      if (this != obj) {
         if (obj instanceof TextClassificationResult) {
            TextClassificationResult textClassificationResult = (TextClassificationResult) obj;
            if (PrefKeys.areEqual(this.text, textClassificationResult.text) && SelectionRange.isSame(this.selection, textClassificationResult.selection) && PrefKeys.areEqual(this.classification, textClassificationResult.classification) && this.icons.equals(textClassificationResult.icons)) {
               return true;
            }
            return false;
         }
         return false;
      }
      return true;
   }

   public final int hashCode() {
      int hashCode = this.text.hashCode() * 31;
      int i = SelectionRange.sentinel;
      // Starts from the text hash times 31, folds the selection in with StringFormat.combineHash,
      // adds the classification hash, multiplies by 31 and adds the icons hash; text and
      // classification must be non-null here.
      return this.icons.hashCode() + ((this.classification.hashCode() + StringFormat.combineHash(hashCode, 31, this.selection)) * 31);
   }

   public final String toString() {
      return "TextClassificationResult(text=" + ((Object) this.text) + ", selection=" + SelectionRange.format(this.selection) + ", textClassification=" + this.classification + ", icons=" + this.icons + ")";
   }
}
