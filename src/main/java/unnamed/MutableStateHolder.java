/*
 * Compose snapshot state that can be written to a Parcel: its current value plus a small integer
 * naming its mutation policy.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

// A snapshot MutableState that can be parcelled; StateCreator reads it back (value, then policy code).
public final class MutableStateHolder extends SnapshotMutableStateImpl implements Parcelable {
    public static final Parcelable.Creator<MutableStateHolder> CREATOR = new StateCreator();

    public MutableStateHolder(Object value, SnapshotMutationPolicy policy) {
        super(value, policy);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeValue decides the encoding from the runtime type, so the held value must be
        // one of the types it supports.
        dest.writeValue(getValue());
        SnapshotMutationPolicy policy = getPolicy();
        int policyCode;
        // Policies are matched by identity against the three built-in singletons, giving codes 0,
        // 1 and 2. Any other policy instance throws, even one that behaves like a built-in.
        if (policy == SnapshotStateKt.neverEqualPolicy()) {
            policyCode = 0;
        } else if (policy == SnapshotStateKt.structuralEqualityPolicy()) {
            policyCode = 1;
        } else if (policy == SnapshotStateKt.referentialEqualityPolicy()) {
            policyCode = 2;
        } else {
            throw new IllegalStateException("Only known types of MutableState's SnapshotMutationPolicy are supported");
        }
        dest.writeInt(policyCode);
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }
}
