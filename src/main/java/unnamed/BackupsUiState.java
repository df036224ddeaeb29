/*
 * Immutable snapshot of the backups screen: current state, API state, backup list, location,
 * auto-backup flag, schedule, next-run text, retention count and size limit. Construction rejects
 * null references, copy rebuilds a snapshot with selected fields replaced, and equals, hashCode
 * and toString cover every field in declaration order.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class BackupsUiState {
  public final BackupState state;
  public final BackupApiState apiState;
  public final List backups;
  public final String backupLocation;
  public final boolean autoBackupEnabled;
  public final String backupSchedule;
  public final String nextBackupDate;
  public final int backupsToKeep;
  public final int maxBackupSize;

  /**
   * Defaults constructor driven by a bit mask. A set bit 1, 4, 8 or 32 swaps in the default state,
   * an empty list, an empty location or an empty schedule. Bit 16 set turns auto-backup off, and
   * bit 64 set blanks the next date. The API state is always DefaultApiState, and keep count 2 and
   * size 1 are fixed. Example: mask 4 keeps the given state and location, uses an empty list and
   * leaves auto-backup on.
   */
  public BackupsUiState(BackupState backupState, List list, String location, int mask) {
    this(
        (mask & 1) != 0 ? DefaultState.INSTANCE : backupState,
        DefaultApiState.INSTANCE,
        (mask & 4) != 0 ? EmptyList.INSTANCE : list,
        (mask & 8) != 0 ? "" : location,
        (mask & 16) == 0,
        (mask & 32) != 0 ? "" : "10 2 * * *",
        (mask & 64) == 0 ? "28 March 2026 2:10AM" : "",
        2,
        1);
  }

  public BackupsUiState(BackupState backupState, BackupApiState backupApiState, List list, String backupLocation, boolean autoBackupEnabled, String backupSchedule, String nextBackupDate, int backupsToKeep, int maxBackupSize) {
    // The getClass() calls act as null checks: a null argument throws NullPointerException before
    // any field is set. The API state is not checked.
    backupState.getClass();
    list.getClass();
    backupLocation.getClass();
    backupSchedule.getClass();
    nextBackupDate.getClass();
    this.state = backupState;
    this.apiState = backupApiState;
    this.backups = list;
    this.backupLocation = backupLocation;
    this.autoBackupEnabled = autoBackupEnabled;
    this.backupSchedule = backupSchedule;
    this.nextBackupDate = nextBackupDate;
    this.backupsToKeep = backupsToKeep;
    this.maxBackupSize = maxBackupSize;
  }

  /**
   * A set mask bit keeps the existing field and a clear bit takes the argument: 2 apiState, 4
   * list, 8 location, 16 auto-backup, 32 schedule, 64 next date, 128 keep count, 256 max size. The
   * state field is always carried over. Example: mask 510 keeps everything, while mask 508
   * replaces only the API state.
   */
  public static BackupsUiState copy(BackupsUiState backupsUiState, BackupApiState backupApiState, List list, String location, boolean autoBackup, String schedule, String nextDate, int keepCount, int maxSize, int mask) {
    BackupState backupState = backupsUiState.state;
    BackupApiState newApiState = (mask & 2) != 0 ? backupsUiState.apiState : backupApiState;
    List newBackups = (mask & 4) != 0 ? backupsUiState.backups : list;
    String newLocation = (mask & 8) != 0 ? backupsUiState.backupLocation : location;
    boolean newAutoBackup = (mask & 16) != 0 ? backupsUiState.autoBackupEnabled : autoBackup;
    String newSchedule = (mask & 32) != 0 ? backupsUiState.backupSchedule : schedule;
    String newNextDate = (mask & 64) != 0 ? backupsUiState.nextBackupDate : nextDate;
    int newKeepCount = (mask & 128) != 0 ? backupsUiState.backupsToKeep : keepCount;
    int newMaxSize = (mask & 256) != 0 ? backupsUiState.maxBackupSize : maxSize;
    // The null checks run on the chosen values, so a null argument for a field whose keep bit is
    // set is ignored.
    backupsUiState.getClass();
    backupState.getClass();
    newApiState.getClass();
    newBackups.getClass();
    newLocation.getClass();
    newSchedule.getClass();
    newNextDate.getClass();
    return new BackupsUiState(backupState, newApiState, newBackups, newLocation, newAutoBackup, newSchedule, newNextDate, newKeepCount, newMaxSize);
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BackupsUiState)) {
      return false;
    }
    BackupsUiState other = (BackupsUiState) obj;
    if (!Objects2.areEqual(this.state, other.state)) {
      return false;
    }
    if (!Objects2.areEqual(this.apiState, other.apiState)) {
      return false;
    }
    if (!Objects2.areEqual(this.backups, other.backups)) {
      return false;
    }
    if (!Objects2.areEqual(this.backupLocation, other.backupLocation)) {
      return false;
    }
    if (this.autoBackupEnabled != other.autoBackupEnabled) {
      return false;
    }
    if (!Objects2.areEqual(this.backupSchedule, other.backupSchedule)) {
      return false;
    }
    if (!Objects2.areEqual(this.nextBackupDate, other.nextBackupDate)) {
      return false;
    }
    if (this.backupsToKeep != other.backupsToKeep) {
      return false;
    }
    return this.maxBackupSize == other.maxBackupSize;
  }

  public final int hashCode() {
    // Folds each field into a running value with multiplier 31, from state through nextBackupDate
    // and backupsToKeep, then adds maxBackupSize last.
    return Integer.hashCode(this.maxBackupSize) + StringFormat.hashInt(this.backupsToKeep, HashUtil.hashString(HashUtil.hashString(HashUtil.hashBoolean(HashUtil.hashString(HashUtil.hashList((this.apiState.hashCode() + (this.state.hashCode() * 31)) * 31, 31, this.backups), 31, this.backupLocation), 31, this.autoBackupEnabled), 31, this.backupSchedule), 31, this.nextBackupDate), 31);
  }

  public final String toString() {
    StringBuilder builder = new StringBuilder("BackupsUiState(state=");
    builder.append(this.state);
    builder.append(", apiState=");
    builder.append(this.apiState);
    builder.append(", backups=");
    ObjectUtils.appendListParts(builder, this.backups, ", backupLocation=", this.backupLocation, ", autoBackupEnabled=");
    StringFormat.appendBooleanAndString(", backupSchedule=", this.backupSchedule, ", nextBackupDate=", builder, this.autoBackupEnabled);
    return StringFormat.finishWithInt(builder.append(this.nextBackupDate).append(", backupsToKeep=").append(this.backupsToKeep).append(", maxBackupSize="), this.maxBackupSize, ")");
  }
}
