/*
 * Value holder for an ID3v2 MLLT (MPEG location lookup table) frame: the reference spacing, the
 * two deviation bit widths, and the byte and millisecond reference arrays.
 */
package unnamed;

import java.util.Arrays;

public final class MpegLocationFrame extends LabeledValue {
    public final int bitsPerBytesDeviation;
    public final int bitsPerMillisDeviation;
    public final int bytesBetweenReferences;
    public final int[] bytesReferences;
    public final int[] millisecondsReferences;

    public MpegLocationFrame(int i, int i2, int i3, int[] iArr, int[] iArr2) {
        super("MLLT");
        this.bytesBetweenReferences = i;
        this.bitsPerBytesDeviation = i2;
        this.bitsPerMillisDeviation = i3;
        // The arrays are stored as given, so later changes the caller makes to them show up in
        // equals and hashCode.
        this.bytesReferences = iArr;
        this.millisecondsReferences = iArr2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, not a subclass, and compares the arrays by content.
        if (obj == null || MpegLocationFrame.class != obj.getClass()) {
            return false;
        }
        MpegLocationFrame mpegLocationFrame = (MpegLocationFrame) obj;
        return this.bytesBetweenReferences == mpegLocationFrame.bytesBetweenReferences && this.bitsPerBytesDeviation == mpegLocationFrame.bitsPerBytesDeviation && this.bitsPerMillisDeviation == mpegLocationFrame.bitsPerMillisDeviation && Arrays.equals(this.bytesReferences, mpegLocationFrame.bytesReferences) && Arrays.equals(this.millisecondsReferences, mpegLocationFrame.millisecondsReferences);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold starting from 17 (17 * 31 = 527), over the three ints and then both
        // arrays, consistent with equals.
        return Arrays.hashCode(this.millisecondsReferences) + ((Arrays.hashCode(this.bytesReferences) + ((((((527 + this.bytesBetweenReferences) * 31) + this.bitsPerBytesDeviation) * 31) + this.bitsPerMillisDeviation) * 31)) * 31);
    }
}
