/*
 * Deserialized wrapper around a list of tasks, the same shape as the tags response. An absent
 * field becomes an empty list. One lazily created child serializer is kept for the list, and
 * equals, hashCode and toString are all derived from the list.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.Serializable;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;

@Serializable
public final class TasksResponse {
   public final List tasks;
   public static final TasksResponseCompanion Companion = new TasksResponseCompanion();
   public static final Lazy[] CHILD_SERIALIZERS;

   static {
      SerializerInitializer initializer = new SerializerInitializer((byte) 21);
      // The lazy value is built on first access. With PUBLICATION, concurrent first calls may each
      // run the initializer, but all readers then see one stored result.
      CHILD_SERIALIZERS = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer)};
   }

   public TasksResponse(int seen, List list) {
      super();
      // If bit 1 of seen is clear, the list argument is ignored and tasks becomes the empty list.
      if ((seen & 1) == 0) {
         this.tasks = EmptyList.INSTANCE;
      } else {
         this.tasks = list;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TasksResponse)) {
         return false;
      } else {
         if (!Objects2.areEqual(this.tasks, ((TasksResponse) other).tasks)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Two responses with equal task lists therefore share this hash, which is consistent with
      // equals.
      return this.tasks.hashCode();
   }

   @Override
   public final String toString() {
      return StringFormat.wrap("TasksResponse(tasks=", ")", this.tasks);
   }
}
