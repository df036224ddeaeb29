/*
 * Deserialized wrapper around a list of tags. The mask constructor defaults the list to an empty
 * list when the field was absent. CHILD_SERIALIZERS holds one lazily built serializer for that
 * list, and equality, hashing and text form all come from the list alone.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.Serializable;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;

@Serializable
public final class TagsResponse {
   public final List tags;
   public static final TagsResponseCompanion Companion = new TagsResponseCompanion();
   public static final Lazy[] CHILD_SERIALIZERS;

   static {
      SerializerInitializer initializer = new SerializerInitializer((byte) 20);
      // PUBLICATION mode may run the initializer on several threads at once, but only the first
      // result is kept and shared.
      CHILD_SERIALIZERS = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer)};
   }

   public TagsResponse(int seen, List list) {
      super();
      // Bit 1 of seen marks the tags field as present; without it, the shared empty list is used
      // instead of the argument.
      if ((seen & 1) == 0) {
         this.tags = EmptyList.INSTANCE;
      } else {
         this.tags = list;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TagsResponse)) {
         return false;
      } else {
         if (!Objects2.areEqual(this.tags, ((TagsResponse) other).tags)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is the list's own hash, so it matches for any two responses whose lists are
      // equal.
      return this.tags.hashCode();
   }

   @Override
   public final String toString() {
      return StringFormat.wrap("TagsResponse(tags=", ")", this.tags);
   }
}
