/*
 * Serial descriptor for a JSON array, shared through the singleton INSTANCE. It reports LIST kind,
 * a fixed serial name, one element slot and no annotations. Element index, descriptor and
 * per-element queries go to a delegate built around the registry's root descriptor.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlin.collections.EmptyList;

public final class JsonArrayDescriptor implements SerialDescriptor {

    public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();

    public static final String SERIAL_NAME;

    public final DescriptorDelegate delegate;

    @Override
    public final String getSerialName() {
        return SERIAL_NAME;
    }

    @Override
    public final SerialKind getKind() {
        return StructureKinds.LIST;
    }

    @Override
    public final int getElementsCount() {
        // A list descriptor declares a single element whose descriptor describes every item,
        // whatever the actual array length.
        return 1;
    }

    @Override
    public final String getElementName(int i) {
        // Element names are the decimal index, so index 3 is named "3".
        return String.valueOf(i);
    }

    @Override
    public final int getElementIndex(String str) {
        // Calling getClass makes a null name fail with NullPointerException before the delegate is
        // reached.
        str.getClass();
        return this.delegate.getElementIndex(str);
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final List getElementAnnotations(int i) {
        // The delegate is consulted first, so any exception it raises for the index still
        // surfaces. The returned list is always empty.
        this.delegate.getElementAnnotations(i);
        return EmptyList.INSTANCE;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    @Override
    public final boolean isElementOptional(int i) {
        // As with annotations, the delegate sees the index first and the answer is always false.
        this.delegate.isElementOptional(i);
        return false;
    }

    public JsonArrayDescriptor() {
        super();
        // requireNonNull throws if the registry has no root descriptor, so creating INSTANCE
        // during class initialisation would fail.
        this.delegate = new DescriptorDelegate(Objects.requireNonNull(SerializersRegistry.INSTANCE.getRootDescriptor()), (byte) 1);
    }

    static {
        SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
    }
}
