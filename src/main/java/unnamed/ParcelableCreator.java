/*
 * Rebuilds an ActivityResult from a Parcel. It reads the result code, then an int flag, and then
 * the Intent only when the flag is nonzero.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

// Parcelable.Creator of ActivityResult (kind 0): resultCode, a 0/1 flag, then the Intent.
public final class ParcelableCreator implements Parcelable.Creator<ActivityResult> {
    public final byte kind;

    public ParcelableCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public ActivityResult createFromParcel(Parcel parcel) {
        int resultCode = parcel.readInt();
        // A zero flag yields a null Intent without reading anything further from the parcel.
        Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
        return new ActivityResult(data, resultCode);
    }

    @Override
    public ActivityResult[] newArray(int size) {
        return new ActivityResult[size];
    }
}
