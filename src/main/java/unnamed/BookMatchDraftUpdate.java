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
