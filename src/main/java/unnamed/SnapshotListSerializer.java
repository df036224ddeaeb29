/*
 * Serializes Compose SnapshotStateList values as plain lists, and NavBackStack values through that
 * list serializer. The constructor picks the delegate and the descriptor from type. serialize and
 * deserialize then unwrap the state list or rebuild it around the delegate, so a back stack
 * instance always nests a type 1 instance.
 */
package unnamed;


import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import androidx.navigation3.runtime.NavBackStack;

public final class SnapshotListSerializer implements KSerializer {
    public final byte type;
    public final KSerializer delegate;
    /**
     * A wrapped descriptor that carries the target class name but the delegate's structure, so the
     * encoded form is an ordinary list.
     */
    public final SerialDescriptor descriptor;

    // type 1 serializes a SnapshotStateList, any other type wraps that serializer for a NavBackStack
    public SnapshotListSerializer(KSerializer fieldSerializer, byte type) {
        this.type = type;
        switch (type) {
            case 1:
                fieldSerializer.getClass();
                ArrayListSerializer listSerializer = new ArrayListSerializer(fieldSerializer);
                this.delegate = listSerializer;
                this.descriptor = ShelfHelpers.createWrappedSerialDescriptor("androidx.compose.runtime.SnapshotStateList", listSerializer.getDescriptor());
                break;
            default:
                SnapshotListSerializer snapshotListSerializer = new SnapshotListSerializer(fieldSerializer, (byte) 1);
                this.delegate = snapshotListSerializer;
                this.descriptor = ShelfHelpers.createWrappedSerialDescriptor("androidx.navigation3.runtime.NavBackStack", snapshotListSerializer.descriptor);
                break;
        }
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Here type 0 takes the back stack branch and type 1 the default list branch.
        byte b = this.type;
        KSerializer fieldSerializer = this.delegate;
        switch (b) {
            case 0:
                // Decodes the inner SnapshotStateList first, then wraps it in a new NavBackStack.
                return new NavBackStack<>((SnapshotStateList) decoder.decodeSerializableValue((SnapshotListSerializer) fieldSerializer));
            default:
                List list = (List) decoder.decodeSerializableValue((ArrayListSerializer) fieldSerializer);
                // The decoded list passes through CollectionsKt.U0 and is copied into a fresh
                // SnapshotStateList; an empty list gives an empty state list.
                SnapshotStateList stateList = new SnapshotStateList();
                stateList.addAll(CollectionsKt.U0(list));
                return stateList;
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        byte b = this.type;
        KSerializer fieldSerializer = this.delegate;
        switch (b) {
            case 0:
                NavBackStack backStack = (NavBackStack) obj;
                // Encodes only the back stack's underlying state list, so a stack of [A, B] writes
                // the same output as a SnapshotStateList of [A, B].
                encoder.encodeSerializableValue((SnapshotListSerializer) fieldSerializer, backStack.getBase$navigation3_runtime());
                break;
            default:
                SnapshotStateList stateList = (SnapshotStateList) obj;
                stateList.getClass();
                // A SnapshotStateList is itself a List, so it goes straight to the
                // ArrayListSerializer.
                encoder.encodeSerializableValue((ArrayListSerializer) fieldSerializer, stateList);
                break;
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        byte b = this.type;
        return this.descriptor;
    }
}
