/*
 * Converts DeleteUserResponse to and from kotlinx.serialization's structured format as an object
 * with one boolean element, "success". The static descriptor built at class load is shared by
 * deserialize, serialize and getDescriptor. childSerializers reports the boolean serializer for
 * that single element.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;

public final class DeleteUserResponseSerializer implements GeneratedSerializer {
   public static final DeleteUserResponseSerializer INSTANCE = new DeleteUserResponseSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{BooleanSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = DeleteUserResponseSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      // Set to 0 once decodeElementIndex returns -1, the end-of-structure marker, which ends the
      // loop.
      int decoding = 1;
      // Bit mask of the elements read, passed to the constructor: 1 means success was present, and
      // 0 means it never appeared, as with an empty object.
      int seenFields = 0;
      boolean success = false;
      while (decoding != 0) {
         int index = input.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index == 0) {
               success = input.decodeBooleanElement(descriptor, 0);
               seenFields = 1;
            } else {
               // Any index other than 0 has no matching entry in the one-element descriptor, so
               // decoding stops here.
               KindDispatcher.throwUnknownField(index);
               return null;
            }
         } else {
            decoding = 0;
         }
      }
      input.endStructure(descriptor);
      return new DeleteUserResponse(seenFields, success);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      DeleteUserResponse response = (DeleteUserResponse) value;
      response.getClass();
      boolean success = response.success;
      SerialDescriptor descriptor = DeleteUserResponseSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // False is the default value, so a false success is written only when the encoder asks for
      // defaults, while true is always written.
      if (output.shouldEncodeElementDefault(descriptor, 0) || success) {
         output.encodeBooleanElement(descriptor, 0, success);
      }
      output.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.example.core.network.response.DeleteUserResponse", INSTANCE, 1);
      // The true flag marks the element as optional, which lets deserialize accept input that
      // omits it.
      generated.addElement("success", true);
      descriptor = generated;
   }
}
