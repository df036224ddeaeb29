/*
 * Builds, once at class load, kotlinx.serialization descriptors for Android types. There are
 * polymorphic descriptors for CharSequence, Parcelable, Serializable and IBinder, plus
 * SerializerPair values that combine a descriptor with a flag byte of 0 or 1. Parcelable and
 * CharSequence each get four pairs: one from a shared serializer and one from a fresh
 * PolymorphicSerializer, each with flag 0 and flag 1. The last three fields pass Parcelable
 * serializers through Serializers.Companion, one of them a list of Parcelable.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class ParcelableSerializers {

    /**
     * Each of these four descriptors comes from a PolymorphicSerializer over the Kotlin class of
     * the type, so it describes an open hierarchy rather than a single concrete class.
     */
    public static final SerialDescriptor charSequenceType = new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(CharSequence.class)).getDescriptor();

    public static final SerialDescriptor parcelableType = new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(Parcelable.class)).getDescriptor();

    public static final SerialDescriptor serializableType = new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(Serializable.class)).getDescriptor();

    public static final SerialDescriptor binderType = new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(IBinder.class)).getDescriptor();

    /**
     * Pairs whose names end in Primary carry flag 0 and those ending in Secondary carry flag 1.
     * The Class variants take their descriptor from a new PolymorphicSerializer instead of the
     * shared serializer.
     */
    public static final SerializerPair parcelablePrimary;

    public static final SerializerPair parcelableClassPrimary;

    public static final SerializerPair parcelableSecondary;

    public static final SerializerPair parcelableClassSecondary;

    public static final SerializerPair charSequencePrimary;

    public static final SerializerPair charSequenceClassPrimary;

    public static final SerializerPair charSequenceSecondary;

    public static final SerializerPair charSequenceClassSecondary;

    public static final SerialDescriptor parcelableDescriptor;

    public static final SerialDescriptor parcelableClassDescriptor;

    public static final SerialDescriptor parcelableListDescriptor;

    static {
        KSerializer parcelableSerializer = DefaultSerializers.parcelable;
        Reflection.getOrCreateKotlinClass(Parcelable.class);
        // getClass throws early if the shared Parcelable serializer is null, before its descriptor
        // is read twice.
        parcelableSerializer.getClass();
        parcelablePrimary = new SerializerPair(parcelableSerializer.getDescriptor(), (byte) 0);
        KSerializer parcelableClassSerializer = new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(Parcelable.class));
        Reflection.getOrCreateKotlinClass(Parcelable.class);
        // requireNonNull makes class initialisation fail if a descriptor comes back null, rather
        // than storing a pair with a null descriptor.
        parcelableClassPrimary = new SerializerPair(Objects.requireNonNull(parcelableClassSerializer.getDescriptor()), (byte) 0);
        parcelableSecondary = new SerializerPair(parcelableSerializer.getDescriptor(), (byte) 1);
        PolymorphicSerializer parcelableClassSerializer2 = new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(Parcelable.class));
        parcelableClassSecondary = new SerializerPair(Objects.requireNonNull(parcelableClassSerializer2.getDescriptor()), (byte) 1);
        KSerializer charSequenceSerializer = TextSerializers.charSequence;
        Reflection.getOrCreateKotlinClass(CharSequence.class);
        charSequencePrimary = new SerializerPair(Objects.requireNonNull(charSequenceSerializer.getDescriptor()), (byte) 0);
        KSerializer charSequenceClassSerializer = new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(CharSequence.class));
        Reflection.getOrCreateKotlinClass(CharSequence.class);
        charSequenceClassPrimary = new SerializerPair(Objects.requireNonNull(charSequenceClassSerializer.getDescriptor()), (byte) 0);
        // Unlike charSequencePrimary, this pair takes the ready-made
        // TextSerializers.charSequenceDescriptor instead of asking the serializer for its
        // descriptor.
        charSequenceSecondary = new SerializerPair(Objects.requireNonNull(TextSerializers.charSequenceDescriptor), (byte) 1);
        PolymorphicSerializer charSequenceClassSerializer2 = new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(CharSequence.class));
        charSequenceClassSecondary = new SerializerPair(Objects.requireNonNull(charSequenceClassSerializer2.getDescriptor()), (byte) 1);
        SerializerCompanion serializersCompanion = Serializers.Companion;
        // Each of these three passes a serializer through Serializers.Companion.serializer and
        // keeps the descriptor of the result. The last one starts from a list serializer whose
        // elements are polymorphic Parcelable.
        parcelableDescriptor = serializersCompanion.serializer(parcelableSerializer).getDescriptor();
        parcelableClassDescriptor = serializersCompanion.serializer(new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(Parcelable.class))).getDescriptor();
        parcelableListDescriptor = serializersCompanion.serializer(Helpers.listSerializer(new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(Parcelable.class)))).getDescriptor();
    }
}
