/*
 * Holds an original annotated string, a replaceable substitution, a flag for whether the
 * substitution is shown, and an optional layout cache. The original is fixed, while the other
 * three can change after construction; a new value starts not shown and with no cache.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.MultiParagraphLayoutCache;
import androidx.compose.ui.text.AnnotatedString;

public final class TextSubstitutionValue {
    public final AnnotatedString original;
    public AnnotatedString substitution;
    public boolean isShowingSubstitution;
    public MultiParagraphLayoutCache layoutCache;

    public TextSubstitutionValue(AnnotatedString textValue, AnnotatedString textValue2) {
        this.original = textValue;
        this.substitution = textValue2;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    /**
     * Equality and hashCode include the mutable fields, so changing them changes both results; an
     * instance must not be changed while it sits in a hashed collection.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitutionValue)) {
            return false;
        }
        TextSubstitutionValue textSubstitutionValue = (TextSubstitutionValue) obj;
        if (!Objects2.equal(this.original, textSubstitutionValue.original)) {
            return false;
        }
        if (!Objects2.equal(this.substitution, textSubstitutionValue.substitution)) {
            return false;
        }
        if (this.isShowingSubstitution != textSubstitutionValue.isShowingSubstitution) {
            return false;
        }
        return Objects2.equal(this.layoutCache, textSubstitutionValue.layoutCache);
    }

    public final int hashCode() {
        // original and substitution must be non-null for hashing, and a null layoutCache adds 0.
        return HashUtil.combineBoolean((this.substitution.hashCode() + (this.original.hashCode() * 31)) * 31, 31, this.isShowingSubstitution) + (this.layoutCache == null ? 0 : this.layoutCache.hashCode());
    }

    public final String toString() {
        return "TextSubstitutionValue(original=" + this.original + ", substitution=" + this.substitution + ", isShowingSubstitution=" + this.isShowingSubstitution + ", layoutCache=" + this.layoutCache + ")";
    }
}
