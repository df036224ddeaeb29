package unnamed;

import android.os.IBinder;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public abstract class ParcelableSerializers {

    /**
     * Descriptors of class-based serializers for four platform types, set in field order before
     * the static block runs.
     */
    public static final SerialDescriptorInfo charSequenceType = new ClassSerializer(Classes.kotlinClass(CharSequence.class)).getDescriptor();

    public static final SerialDescriptorInfo parcelableType = new ClassSerializer(Classes.kotlinClass(Parcelable.class)).getDescriptor();

    public static final SerialDescriptorInfo serializableType = new ClassSerializer(Classes.kotlinClass(Serializable.class)).getDescriptor();

    public static final SerialDescriptorInfo binderType = new ClassSerializer(Classes.kotlinClass(IBinder.class)).getDescriptor();

    public static final SerializerPair parcelablePrimary;

    public static final SerializerPair parcelableClassPrimary;

    public static final SerializerPair parcelableSecondary;

    public static final SerializerPair parcelableClassSecondary;

    public static final SerializerPair charSequencePrimary;

    public static final SerializerPair charSequenceClassPrimary;

    public static final SerializerPair charSequenceSecondary;

    public static final SerializerPair charSequenceClassSecondary;

    public static final SerialDescriptorInfo parcelableDescriptor;

    public static final SerialDescriptorInfo parcelableClassDescriptor;

    public static final SerialDescriptorInfo parcelableListDescriptor;

    static {
        // The Parcelable pairs below share this one serializer's descriptor; only the byte tag
        // differs, 0 for primary and 1 for secondary.
        FieldSerializer parcelableSerializer = DefaultSerializers.parcelable;
        Classes.kotlinClass(Parcelable.class);
        parcelableSerializer.getClass();
        parcelablePrimary = new SerializerPair(parcelableSerializer.getDescriptor(), (byte) 0);
        // Each class-based pair gets a fresh ClassSerializer, and a null descriptor makes class
        // initialisation fail.
        FieldSerializer parcelableClassSerializer = new ClassSerializer(Classes.kotlinClass(Parcelable.class));
        Classes.kotlinClass(Parcelable.class);
        parcelableClassPrimary = new SerializerPair(Objects.requireNonNull(parcelableClassSerializer.getDescriptor()), (byte) 0);
        parcelableSecondary = new SerializerPair(parcelableSerializer.getDescriptor(), (byte) 1);
        ClassSerializer parcelableClassSerializer2 = new ClassSerializer(Classes.kotlinClass(Parcelable.class));
        parcelableClassSecondary = new SerializerPair(Objects.requireNonNull(parcelableClassSerializer2.getDescriptor()), (byte) 1);
        FieldSerializer charSequenceSerializer = TextSerializers.charSequence;
        Classes.kotlinClass(CharSequence.class);
        charSequencePrimary = new SerializerPair(Objects.requireNonNull(charSequenceSerializer.getDescriptor()), (byte) 0);
        FieldSerializer charSequenceClassSerializer = new ClassSerializer(Classes.kotlinClass(CharSequence.class));
        Classes.kotlinClass(CharSequence.class);
        charSequenceClassPrimary = new SerializerPair(Objects.requireNonNull(charSequenceClassSerializer.getDescriptor()), (byte) 0);
        // Unlike charSequencePrimary, this pair takes the ready-made descriptor field instead of
        // asking the serializer.
        charSequenceSecondary = new SerializerPair(Objects.requireNonNull(TextSerializers.charSequenceDescriptor), (byte) 1);
        ClassSerializer charSequenceClassSerializer2 = new ClassSerializer(Classes.kotlinClass(CharSequence.class));
        charSequenceClassSecondary = new SerializerPair(Objects.requireNonNull(charSequenceClassSerializer2.getDescriptor()), (byte) 1);
        // These three descriptors come from wrapping each serializer through the companion; the
        // last wraps a list of Parcelable elements.
        SerializerCompanion serializersCompanion = Serializers.Companion;
        parcelableDescriptor = serializersCompanion.serializer(parcelableSerializer).getDescriptor();
        parcelableClassDescriptor = serializersCompanion.serializer(new ClassSerializer(Classes.kotlinClass(Parcelable.class))).getDescriptor();
        parcelableListDescriptor = serializersCompanion.serializer(Helpers.listSerializer(new ClassSerializer(Classes.kotlinClass(Parcelable.class)))).getDescriptor();
    }
}
