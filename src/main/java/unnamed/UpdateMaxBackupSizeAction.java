/*
 * BackupAction value carrying sizeGb; equality, hashing and the UpdateMaxBackupSize(sizeGb=...)
 * text all derive from that one int.
 */
package unnamed;

public final class UpdateMaxBackupSizeAction implements BackupAction {
    public final int sizeGb;

    public UpdateMaxBackupSizeAction(int sizeGb) {
        this.sizeGb = sizeGb;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof UpdateMaxBackupSizeAction) {
            return this.sizeGb == ((UpdateMaxBackupSizeAction) obj).sizeGb;
        }
        return false;
    }

    public int hashCode() {
        return Integer.hashCode(this.sizeGb);
    }

    public String toString() {
        return StringFormat.wrapInt("UpdateMaxBackupSize(sizeGb=", this.sizeGb, ")");
    }
}
