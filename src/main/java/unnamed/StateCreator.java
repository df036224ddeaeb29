/*
 * Rebuilds a MutableStateHolder from a Parcel: first the stored value, then an int code that
 * selects the snapshot mutation policy. Both createFromParcel overloads route through fromParcel,
 * and the one-argument form passes no class loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class StateCreator implements Parcelable.ClassLoaderCreator<MutableStateHolder> {
    public static MutableStateHolder fromParcel(Parcel source, ClassLoader classLoader) {
        // Without a supplied loader, this class's own loader resolves the stored value.
        if (classLoader == null) {
            classLoader = StateCreator.class.getClassLoader();
        }
        Object value = source.readValue(classLoader);
        // Read order is fixed: the value must come before the policy code in the parcel.
        int policyCode = source.readInt();
        SnapshotMutationPolicy policy;
        // Code 0 maps to never-equal, 1 to structural and 2 to referential equality; any other
        // code fails.
        if (policyCode == 0) {
            policy = SnapshotStateKt.neverEqualPolicy();
        } else if (policyCode == 1) {
            policy = SnapshotStateKt.structuralEqualityPolicy();
        } else if (policyCode == 2) {
            policy = SnapshotStateKt.referentialEqualityPolicy();
        } else {
            IllegalState.fail(StringFormat.join("Unsupported MutableState policy ", policyCode, " was restored"));
            return null;
        }
        return new MutableStateHolder(value, policy);
    }

    @Override
    public final MutableStateHolder createFromParcel(Parcel source) {
        return fromParcel(source, null);
    }

    @Override
    public final MutableStateHolder[] newArray(int i) {
        return new MutableStateHolder[i];
    }

    @Override
    public final MutableStateHolder createFromParcel(Parcel source, ClassLoader classLoader) {
        return fromParcel(source, classLoader);
    }
}
