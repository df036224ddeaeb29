/*
 * A pipeline stage that reads an Object array from object slot 0 of the context and sends each
 * element downstream in array order.
 */
package unnamed;

public final class ObjectArrayWriter extends BaseStage {
   /**
    * DEFAULT declares 0 int slots and 1 object slot, matching the single getObject(0) read below.
    */
   public static final ObjectArrayWriter DEFAULT = new ObjectArrayWriter(0, 1, 1);

   public ObjectArrayWriter(int intCount, int objectCount, int mode) {
      super(intCount, objectCount, mode);
   }

   @Override
   public final void appendElements(StageContext context, StageInput input, StageSink sink, StageState state, TrackProvider2 trackSink) {
      // The slot must hold an Object[], or the cast throws; an empty array sends nothing.
      for (Object element : (Object[]) context.getObject(0)) {
         input.down(element);
      }
   }
}
