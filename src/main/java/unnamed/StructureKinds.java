package unnamed;

import kotlinx.serialization.descriptors.StructureKind;

// kotlinx.serialization's structure kinds read by JsonArrayDescriptor.
public final class StructureKinds {
    public static final StructureKind LIST = StructureKind.LIST.INSTANCE;

    private StructureKinds() {
    }
}
