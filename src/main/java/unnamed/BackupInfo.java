/*
 * Holds the backup schedule's next-run text as a value. Equality and hash follow nextBackupDate
 * alone, and a null date is allowed.
 */
package unnamed;

// The backup schedule's info line: when the next backup runs (text).
public final class BackupInfo {
    public final String nextBackupDate;

    public BackupInfo(String nextBackupDate) {
        this.nextBackupDate = nextBackupDate;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals makes two instances with null dates equal; an object of any other class
        // is never equal.
        return this == other || other instanceof BackupInfo && java.util.Objects.equals(nextBackupDate, ((BackupInfo) other).nextBackupDate);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(nextBackupDate);
    }

    @Override
    public String toString() {
        return "BackupInfo(nextBackupDate=" + nextBackupDate + ")";
    }
}
