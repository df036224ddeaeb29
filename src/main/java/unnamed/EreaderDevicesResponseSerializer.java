package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class EreaderDevicesResponseSerializer implements ClassSerializer {
   public static final EreaderDevicesResponseSerializer INSTANCE;
   private static final SerialDescriptorInfo descriptor;

   @Override
   public final FieldSerializer[] childSerializers() {
      // The single element's serializer comes from the lazy childSerializers[0].
      return new FieldSerializer[]{(FieldSerializer)EreaderDevicesResponse.childSerializers[0].getValue()};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptorInfo desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      LazyValue[] serializers = EreaderDevicesResponse.childSerializers;
      boolean running = true;
      int seen = 0;
      // If the field never arrives, devices stays null and seen stays 0, and the constructor gets
      // that mask.
      List devices = null;

      while(running) {
         int index = composite.decodeElementIndex(desc);
         // Index -1 ends the structure.
         if (index == -1) {
            running = false;
         } else {
            // Only index 0 exists; any other index goes to unknownField, and null is returned only
            // if that call returns.
            if (index != 0) {
               SerializationErrors.unknownField(index);
               return null;
            }

            devices = (List)composite.decodeSerializableElement(desc, 0, (FieldSerializer)serializers[0].getValue(), devices);
            // Bit 0 of seen records that the device list was read.
            seen = 1;
         }
      }

      composite.endStructure(desc);
      return new EreaderDevicesResponse(seen, devices);
   }

   // The device list is written only when it is non-empty or defaults are encoded.
   @Override
   public final void serialize(Encoder encoder, Object value) {
      EreaderDevicesResponse response = (EreaderDevicesResponse)value;
      List devices = response.ereaderDevices;
      SerialDescriptorInfo desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      LazyValue[] serializers = EreaderDevicesResponse.childSerializers;
      // Written when f(desc) is true or the list differs from EmptyList.INSTANCE, so an empty list
      // may be left out.
      if (composite.f(desc) || !Objects2.areEqual(devices, EmptyList.INSTANCE)) {
         composite.encodeSerializableElement(desc, 0, (FieldSerializer)serializers[0].getValue(), devices);
      }

      composite.endStructure(desc);
   }

   @Override
   public final SerialDescriptorInfo descriptor() {
      return descriptor;
   }

   static {
      EreaderDevicesResponseSerializer instance = new EreaderDevicesResponseSerializer();
      INSTANCE = instance;
      // One element, ereaderDevices at index 0, matching the indices used in deserialize and
      // serialize.
      GeneratedDescriptor generated = new GeneratedDescriptor("dev.example.core.network.response.emailmanagement.EreaderDevicesResponse", instance, 1);
      generated.addElement("ereaderDevices", true);
      descriptor = (SerialDescriptorInfo)generated;
   }
}
