package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Draft event that carries a transform. Two events are equal only when their transforms are equal.
 */
public final class BookMatchDraftUpdate implements DraftEvent {
   public final Function1 transform;

   public BookMatchDraftUpdate(Function1 transform) {
      this.transform = transform;
   }

   // The match result under review: the provider's record, the draft built from it and the fields to apply (kept as
   // the transform's values, so that equal reviews are equal events).
   public BookMatchDraftUpdate(BookMatchRecord record, BookMatchDraft draft, java.util.Set fields) {
      this(new MatchDraftValues(record, draft, fields));
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof BookMatchDraftUpdate) {
            BookMatchDraftUpdate other = (BookMatchDraftUpdate)o;
            if (this.transform.equals(other.transform)) {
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
      return this.transform.hashCode();
   }

   @Override
   public final String toString() {
      // The label reads UpdateBookMatchDraft, not the class name.
      StringBuilder builder = new StringBuilder("UpdateBookMatchDraft(transform=");
      builder.append(this.transform);
      builder.append(')');
      return builder.toString();
   }
}
