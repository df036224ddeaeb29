/*
 * Kotlin serialization support for SearchBookMatchResponse with fourteen optional elements: ten
 * nullable strings, a nullable Boolean and three lists. deserialize walks the element indices the
 * decoder reports, stores each value in a local and sets that element's bit in a presence mask. It
 * then passes the mask and values to the response's mask constructor. serialize writes elements in
 * descriptor order, skipping values equal to their defaults unless the encoder asks for defaults.
 * The list serializers come from the lazy array on SearchBookMatchResponse, shared by all three
 * methods.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlin.Lazy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.collections.EmptyList;

public final class SearchBookMatchResponseSerializer implements KSerializerLike {
   /**
    * Single shared instance; the descriptor is created with it as its owning serializer.
    */
   public static final SearchBookMatchResponseSerializer INSTANCE = new SearchBookMatchResponseSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The order of the addElement calls fixes each element's index, so it must match the child
      // serializer slots, the decode switch and the encode order; 14 is the element count.
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("dev.example.core.network.response.SearchBookMatchResponse", INSTANCE, 14);
      // Passing true marks the element optional, so input may omit any of the fourteen.
      builder.addElement("title", true);
      builder.addElement("subtitle", true);
      builder.addElement("author", true);
      builder.addElement("narrator", true);
      builder.addElement("publisher", true);
      builder.addElement("publishedYear", true);
      builder.addElement("description", true);
      builder.addElement("cover", true);
      builder.addElement("isbn", true);
      builder.addElement("asin", true);
      builder.addElement("abridged", true);
      builder.addElement("genres", true);
      builder.addElement("tags", true);
      builder.addElement("series", true);
      descriptor = builder;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // Slots 0 to 10 are built here from built-in serializers; slots 11 to 13 reuse the
      // response's lazily created list serializers.
      Lazy[] lazySerializers = SearchBookMatchResponse.childSerializers;
      Object[] serializers = new KSerializer[14];
      StringSerializer string = StringSerializer.INSTANCE;
      // getNullable wraps the string serializer so null values can be read and written for these
      // elements.
      serializers[0] = BuiltinSerializersKt.getNullable(string);
      serializers[1] = BuiltinSerializersKt.getNullable(string);
      serializers[2] = BuiltinSerializersKt.getNullable(string);
      serializers[3] = BuiltinSerializersKt.getNullable(string);
      serializers[4] = BuiltinSerializersKt.getNullable(string);
      serializers[5] = BuiltinSerializersKt.getNullable(string);
      serializers[6] = BuiltinSerializersKt.getNullable(string);
      serializers[7] = BuiltinSerializersKt.getNullable(string);
      serializers[8] = BuiltinSerializersKt.getNullable(string);
      serializers[9] = BuiltinSerializersKt.getNullable(string);
      // Element 10, abridged, is a nullable Boolean rather than a string.
      serializers[10] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
      serializers[11] = lazySerializers[11].getValue();
      serializers[12] = lazySerializers[12].getValue();
      serializers[13] = lazySerializers[13].getValue();
      return (KSerializer[])serializers;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = SearchBookMatchResponseSerializer.descriptor;
      // This beginStructure is paired with the endStructure after the loop.
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      Lazy[] lazySerializers = SearchBookMatchResponse.childSerializers;
      List genres = null;
      Boolean abridged = null;
      String asin = null;
      String isbn = null;
      List tags = null;
      String cover = null;
      // Bit n records that element n was read; for example, input with only title and genres gives
      // mask 1 | 2048 = 2049.
      int mask = 0;
      List series = null;
      String subtitle = null;
      String author = null;
      String narrator = null;
      String publisher = null;
      String publishedYear = null;
      String description = null;
      boolean reading = true;
      String title = null;

      // Loops until the decoder reports -1 for the end of the structure; elements may arrive in
      // any order.
      while (reading) {
         int index = composite.decodeElementIndex(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // The current value is passed in as the old value, so a repeated element is decoded
               // with the earlier one available to the decoder.
               title = (String)composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, title);
               mask |= 1;
               break;
            case 1:
               subtitle = (String)composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, subtitle);
               mask |= 2;
               break;
            case 2:
               author = (String)composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, author);
               mask |= 4;
               break;
            case 3:
               narrator = (String)composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, narrator);
               mask |= 8;
               break;
            case 4:
               publisher = (String)composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, publisher);
               mask |= 16;
               break;
            case 5:
               publishedYear = (String)composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, publishedYear);
               mask |= 32;
               break;
            case 6:
               description = (String)composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, description);
               mask |= 64;
               break;
            case 7:
               cover = (String)composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, cover);
               mask |= 128;
               break;
            case 8:
               isbn = (String)composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, isbn);
               mask |= 256;
               break;
            case 9:
               asin = (String)composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, asin);
               mask |= 512;
               break;
            case 10:
               abridged = (Boolean)composite.decodeNullableSerializableElement(descriptor, 10, BooleanSerializer.INSTANCE, abridged);
               mask |= 1024;
               break;
            case 11:
               // List elements are decoded as non-nullable, with the lazily cached serializer at
               // the same index.
               genres = (List)composite.decodeSerializableElement(descriptor, 11, (KSerializer)lazySerializers[11].getValue(), genres);
               mask |= 2048;
               break;
            case 12:
               tags = (List)composite.decodeSerializableElement(descriptor, 12, (KSerializer)lazySerializers[12].getValue(), tags);
               mask |= 4096;
               break;
            case 13:
               series = (List)composite.decodeSerializableElement(descriptor, 13, (KSerializer)lazySerializers[13].getValue(), series);
               mask |= 8192;
               break;
            // Any index outside 0 to 13 goes to throwUnknownField, and the method returns null
            // after it.
            default:
               KindDispatcher.throwUnknownField(index);
               return null;
         }
      }

      composite.endStructure(descriptor);
      // The mask tells the constructor which of the passed values were actually read.
      return new SearchBookMatchResponse(mask, title, subtitle, author, narrator, publisher, publishedYear, description, cover, isbn, asin, abridged, genres, tags, series);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // All fields are read into locals first; the cast fails for any value that is not a
      // SearchBookMatchResponse.
      SearchBookMatchResponse response = (SearchBookMatchResponse)value;
      List series = response.series;
      List tags = response.tags;
      List genres = response.genres;
      Boolean abridged = response.abridged;
      String asin = response.asin;
      String isbn = response.isbn;
      String cover = response.cover;
      String description = response.description;
      String publishedYear = response.publishedYear;
      String publisher = response.publisher;
      String narrator = response.narrator;
      String author = response.author;
      String subtitle = response.subtitle;
      String title = response.title;
      SerialDescriptor descriptor = SearchBookMatchResponseSerializer.descriptor;
      // This beginStructure is paired with the endStructure at the end of the method.
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      Lazy[] lazySerializers = SearchBookMatchResponse.childSerializers;
      // Elements are written only when they differ from their defaults, unless defaults are forced.
      if (composite.shouldEncodeElementDefault(descriptor, 0) || title != null) {
         composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, title);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 1) || subtitle != null) {
         composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, subtitle);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 2) || author != null) {
         composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, author);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 3) || narrator != null) {
         composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, narrator);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 4) || publisher != null) {
         composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, publisher);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 5) || publishedYear != null) {
         composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, publishedYear);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 6) || description != null) {
         composite.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, description);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 7) || cover != null) {
         composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, cover);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 8) || isbn != null) {
         composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, isbn);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 9) || asin != null) {
         composite.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, asin);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 10) || abridged != null) {
         composite.encodeNullableSerializableElement(descriptor, 10, BooleanSerializer.INSTANCE, abridged);
      }

      // For lists the default is the empty list, so a list that PrefKeys.equal reports equal to
      // EmptyList is left out unless defaults are forced.
      boolean encodeDefaults = composite.shouldEncodeElementDefault(descriptor, 11);
      EmptyList empty = EmptyList.INSTANCE;
      if (encodeDefaults || !PrefKeys.equal(genres, empty)) {
         composite.encodeSerializableElement(descriptor, 11, (KSerializer)lazySerializers[11].getValue(), genres);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 12) || !PrefKeys.equal(tags, empty)) {
         composite.encodeSerializableElement(descriptor, 12, (KSerializer)lazySerializers[12].getValue(), tags);
      }

      if (composite.shouldEncodeElementDefault(descriptor, 13) || !PrefKeys.equal(series, empty)) {
         composite.encodeSerializableElement(descriptor, 13, (KSerializer)lazySerializers[13].getValue(), series);
      }

      // Closes the structure opened above after all fourteen elements have been considered.
      composite.endStructure(descriptor);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
