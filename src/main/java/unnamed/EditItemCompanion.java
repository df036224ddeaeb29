package unnamed;

import kotlinx.serialization.KSerializer;

// Companion of the EditItem navigation key: its serializer.
public final class EditItemCompanion {
    public final KSerializer serializer() {
        return EditItemSerializer.INSTANCE;
    }
}
