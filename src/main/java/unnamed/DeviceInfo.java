/*
 * Describes the client device and app by combining the Build manufacturer, model and OS release
 * with a given SDK version and client name.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo {
    public final int sdkVersion;
    public final String clientName;

    public DeviceInfo(String clientName, int sdkVersion) {
        // The Build values are passed to ObjectUtils.requireNonNulls3 but not stored; every method
        // reads them again from Build.
        ObjectUtils.requireNonNulls3(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE);
        this.sdkVersion = sdkVersion;
        this.clientName = clientName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DeviceInfo) {
            DeviceInfo d = (DeviceInfo) obj;
            // Build fields are process-wide, so within one process two instances differ only in
            // sdkVersion and clientName.
            return PrefKeys.areEqual(Build.MANUFACTURER, Build.MANUFACTURER) &&
                   PrefKeys.areEqual(Build.MODEL, Build.MODEL) &&
                   PrefKeys.areEqual(Build.VERSION.RELEASE, Build.VERSION.RELEASE) &&
                   this.sdkVersion == d.sdkVersion &&
                   this.clientName.equals(d.clientName);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the same Build values that equals reads, then sdkVersion and clientName, so equal
        // objects hash equally.
        int hash = HashUtil.appendHash(HashUtil.appendHash(Build.MANUFACTURER.hashCode() * 31, 31, Build.MODEL), 31, Build.VERSION.RELEASE);
        int result = HashMath.appendHash(this.sdkVersion, hash, 31);
        // the constant terms stand for the fixed client version and media player values
        return ((this.clientName.hashCode() + result) * 31 + 45752762) * 31 - 909382417;
    }

    @Override
    public final String toString() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        // Prints the Build values as read at call time, then both instance fields, and ends with
        // fixed client version and media player text.
        return ObjectUtils.appendAndBuild(ObjectUtils.startBuilder("Device(manufacturer=", manufacturer, ", model=", model, ", osVersion=").append(osVersion).append(", sdkVersion=")
                .append(this.sdkVersion).append(", clientName="), this.clientName, ", clientVersion=0.6.0, mediaPlayer=media3_1.11.0)");
    }
}
