/*
 * Serializable response carrying a success flag, which must be present, and an optional cover
 * string that defaults to null; equality, hashing and toString cover both fields.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;
@Serializable
public final class SetItemCoverResponse {
    public static final SetItemCoverResponseCompanion Companion = new SetItemCoverResponseCompanion();
    public final boolean success;
    public final String cover;

    // Deserialization constructor: bit 1 of seen marks success as present, bit 2 marks cover.
    public SetItemCoverResponse(boolean success, String cover, int seen) {
        if (1 != (seen & 1)) {
            // A seen value without bit 1, such as 2, is reported through
            // Plugins.throwMissingFields with the serializer's descriptor; the throw null after it
            // runs only if that call returns.
            Plugins.throwMissingFields(seen, 1, SetItemCoverResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.success = success;
        if ((seen & 2) == 0) {
            // With seen 1, null is stored here even when a non-null cover argument is passed.
            this.cover = null;
            return;
        }
        this.cover = cover;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetItemCoverResponse)) {
            return false;
        }
        SetItemCoverResponse setItemCoverResponse = (SetItemCoverResponse) other;
        return this.success == setItemCoverResponse.success && Intrinsics.areEqual(this.cover, setItemCoverResponse.cover);
    }

    @Override
    public int hashCode() {
        int iHashCode = Boolean.hashCode(this.success) * 31;
        String str = this.cover;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "SetItemCoverResponse(success=" + this.success + ", cover=" + this.cover + ")";
    }
}
