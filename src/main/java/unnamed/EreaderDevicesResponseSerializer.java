/*
 * Serializer for EreaderDevicesResponse, which has a single element, ereaderDevices, at index 0.
 * deserialize reads element indices until -1 and decodes the list each time it appears. It passes
 * the list and a one-bit seen mask to the response constructor. serialize omits the list when it
 * is empty, unless the encoder asks for defaults. Both directions take the list serializer from
 * the response's lazily resolved childSerializers array.
 */
package unnamed;

import kotlin.Lazy;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;

public final class EreaderDevicesResponseSerializer implements GeneratedSerializer {
   public static final EreaderDevicesResponseSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{(KSerializer)EreaderDevicesResponse.childSerializers[0].getValue()};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder composite = decoder.beginStructure(desc);
      Lazy[] serializers = EreaderDevicesResponse.childSerializers;
      boolean running = true;
      int seen = 0;
      List devices = null;

      while(running) {
         int index = composite.decodeElementIndex(desc);
         // -1 from decodeElementIndex marks the end of the structure.
         if (index == -1) {
            running = false;
         } else {
            // Only index 0 exists, so any other index goes to throwUnknownField and decoding
            // stops.
            if (index != 0) {
               KindDispatcher.throwUnknownField(index);
               return null;
            }

            // The earlier devices value is passed as the previous value for a repeated element,
            // and bit 0 of seen records that the element was read.
            devices = (List)composite.decodeSerializableElement(desc, 0, (KSerializer)serializers[0].getValue(), devices);
            seen = 1;
         }
      }

      composite.endStructure(desc);
      // When the input lacks ereaderDevices, seen stays 0 and devices stays null. An empty list
      // written by serialize reads back this way.
      return new EreaderDevicesResponse(seen, devices);
   }

   // The device list is written only when it is non-empty or defaults are encoded.
   @Override
   public final void serialize(Encoder encoder, Object value) {
      EreaderDevicesResponse response = (EreaderDevicesResponse)value;
      List devices = response.ereaderDevices;
      SerialDescriptor desc = descriptor;
      CompositeEncoder composite = encoder.beginStructure(desc);
      Lazy[] serializers = EreaderDevicesResponse.childSerializers;
      // Comparing against EmptyList means any empty list is skipped when defaults are off.
      if (composite.shouldEncodeElementDefault(desc, 0) || !Objects2.areEqual(devices, EmptyList.INSTANCE)) {
         composite.encodeSerializableElement(desc, 0, (KSerializer)serializers[0].getValue(), devices);
      }

      composite.endStructure(desc);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      EreaderDevicesResponseSerializer instance = new EreaderDevicesResponseSerializer();
      INSTANCE = instance;
      // Declares one element under the response's serial name. The true flag marks ereaderDevices
      // optional, which lets the empty-list skip in serialize round-trip.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.example.core.network.response.emailmanagement.EreaderDevicesResponse", instance, 1);
      generated.addElement("ereaderDevices", true);
      descriptor = (SerialDescriptor)generated;
   }
}
