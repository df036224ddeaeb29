/*
 * Serializable log record of timestamp, source, message, level name and numeric level, with
 * value-based equality, hashing and text form. Its Companion exposes the serializer, and the
 * constructor checks that all fields were present.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class CurrentDailyLog {
    public static final CurrentDailyLogCompanion Companion = new CurrentDailyLogCompanion();
    public final String timestamp;
    public final String source;
    public final String message;
    public final String levelName;
    public final int level;

    public CurrentDailyLog(int i, String str, String str2, String str3, String str4, int i2) {
        // i is a presence bitmask with one bit per field, and all five low bits must be set. For
        // example, i = 15 gives 15 & 31 = 15, not 31, so the missing-field helper is called with
        // the descriptor and construction does not complete.
        if (31 != (i & 31)) {
            Plugins.throwMissingFieldException(i, 31, CurrentDailyLogDescriptor.INSTANCE.descriptor());
            throw null;
        }
        this.timestamp = str;
        this.source = str2;
        this.message = str3;
        this.levelName = str4;
        this.level = i2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentDailyLog)) {
            return false;
        }
        CurrentDailyLog currentDailyLog = (CurrentDailyLog) obj;
        if (!Objects2.equal(this.timestamp, currentDailyLog.timestamp)) {
            return false;
        }
        if (!Objects2.equal(this.source, currentDailyLog.source)) {
            return false;
        }
        if (!Objects2.equal(this.message, currentDailyLog.message)) {
            return false;
        }
        if (!Objects2.equal(this.levelName, currentDailyLog.levelName)) {
            return false;
        }
        return this.level == currentDailyLog.level;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starting from timestamp, the string fields are folded in order through HashUtil.combine
        // with 31, and level's hash is added last. timestamp must be non-null here, or hashCode
        // throws.
        return Integer.hashCode(this.level) + HashUtil.combine(HashUtil.combine(HashUtil.combine(this.timestamp.hashCode() * 31, 31, this.source), 31, this.message), 31, this.levelName);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = ConcatUtils.startBuilder("CurrentDailyLog(timestamp=", this.timestamp, ", source=", this.source, ", message=");
        BuilderUtils.appendFields(builder, this.message, ", levelName=", this.levelName, ", level=");
        return BuilderUtils.appendIntAndClose(builder, this.level, ")");
    }
}
