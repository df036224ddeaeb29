package unnamed;

import kotlinx.serialization.KSerializer;

// Companion of SetItemCoverResponse: hands out its serializer.
public final class SetItemCoverResponseCompanion {
    public KSerializer serializer() {
        return SetItemCoverResponseSerializer.INSTANCE;
    }
}
