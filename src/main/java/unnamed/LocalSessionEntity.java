/*
 * Immutable record of one stored listening session: user, library, item and episode ids, media and
 * display details, playback times and several long counters. It has value semantics over all 24
 * fields, and equals, hashCode and toString each walk them in declaration order. Adding a field
 * means updating the constructor and all three methods together, or equal objects could stop
 * hashing alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LocalSessionEntity {
    public final String id;
    public final String userId;
    public final String libraryId;
    public final String libraryItemId;
    public final String episodeId;
    public final String mediaType;
    public final String mediaMetadata;
    public final String chapters;
    public final String displayTitle;
    public final String displayAuthor;
    public final String coverPath;
    public final double duration;
    public final long playMethod;
    public final String mediaPlayer;
    public final String deviceInfo;
    public final String serverVersion;
    public final String date;
    public final String dayOfWeek;
    public final long timeListening;
    public final double startTime;
    public final double currentTime;
    public final long startedAt;
    public final long updatedAt;
    public final long synced;

    public LocalSessionEntity(String id, String userId, String libraryId, String libraryItemId, String episodeId, String mediaType, String mediaMetadata, String chapters, String displayTitle, String displayAuthor, String coverPath, double duration, long playMethod, String mediaPlayer, String deviceInfo, String serverVersion, String date, String dayOfWeek, long timeListening, double startTime, double currentTime, long startedAt, long updatedAt, long synced) {
        this.id = id;
        this.userId = userId;
        this.libraryId = libraryId;
        this.libraryItemId = libraryItemId;
        this.episodeId = episodeId;
        this.mediaType = mediaType;
        this.mediaMetadata = mediaMetadata;
        this.chapters = chapters;
        this.displayTitle = displayTitle;
        this.displayAuthor = displayAuthor;
        this.coverPath = coverPath;
        this.duration = duration;
        this.playMethod = playMethod;
        this.mediaPlayer = mediaPlayer;
        this.deviceInfo = deviceInfo;
        this.serverVersion = serverVersion;
        this.date = date;
        this.dayOfWeek = dayOfWeek;
        this.timeListening = timeListening;
        this.startTime = startTime;
        this.currentTime = currentTime;
        this.startedAt = startedAt;
        this.updatedAt = updatedAt;
        this.synced = synced;
    }

    /**
     * id, userId, libraryId, libraryItemId, episodeId, chapters, displayAuthor, serverVersion and
     * dayOfWeek are compared with Intrinsics.areEqual, where two nulls match. mediaType,
     * mediaMetadata, displayTitle, coverPath, mediaPlayer, deviceInfo and date are compared by
     * calling equals on this object's field, so those must be non-null. Doubles go through
     * Double.compare, so NaN equals NaN while 0.0 and -0.0 differ. The && chain stops at the first
     * mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalSessionEntity)) {
            return false;
        }
        LocalSessionEntity localSessionEntity = (LocalSessionEntity) obj;
        return Intrinsics.areEqual(this.id, localSessionEntity.id) && Intrinsics.areEqual(this.userId, localSessionEntity.userId) && Intrinsics.areEqual(this.libraryId, localSessionEntity.libraryId) && Intrinsics.areEqual(this.libraryItemId, localSessionEntity.libraryItemId) && Intrinsics.areEqual(this.episodeId, localSessionEntity.episodeId) && this.mediaType.equals(localSessionEntity.mediaType) && this.mediaMetadata.equals(localSessionEntity.mediaMetadata) && Intrinsics.areEqual(this.chapters, localSessionEntity.chapters) && this.displayTitle.equals(localSessionEntity.displayTitle) && Intrinsics.areEqual(this.displayAuthor, localSessionEntity.displayAuthor) && this.coverPath.equals(localSessionEntity.coverPath) && Double.compare(this.duration, localSessionEntity.duration) == 0 && this.playMethod == localSessionEntity.playMethod && this.mediaPlayer.equals(localSessionEntity.mediaPlayer) && this.deviceInfo.equals(localSessionEntity.deviceInfo) && Intrinsics.areEqual(this.serverVersion, localSessionEntity.serverVersion) && this.date.equals(localSessionEntity.date) && Intrinsics.areEqual(this.dayOfWeek, localSessionEntity.dayOfWeek) && this.timeListening == localSessionEntity.timeListening && Double.compare(this.startTime, localSessionEntity.startTime) == 0 && Double.compare(this.currentTime, localSessionEntity.currentTime) == 0 && this.startedAt == localSessionEntity.startedAt && this.updatedAt == localSessionEntity.updatedAt && this.synced == localSessionEntity.synced;
    }

    /**
     * Folds the fields in declaration order with multiplier 31 through the HashUtil and
     * StringFormat helpers, using combineDouble for the three doubles and combineLong for the
     * longs; synced is added last with Long.hashCode. id.hashCode() is called directly, so id must
     * be non-null here.
     */
    @Override
    public final int hashCode() {
        int iHashCode = HashUtil.combine(HashUtil.combine(HashUtil.combine(this.id.hashCode() * 31, 31, this.userId), 31, this.libraryId), 31, this.libraryItemId);
        String str = this.episodeId;
        // episodeId is null-checked inline: a null episode adds 0 before the running value is
        // multiplied by 31, so a session without an episode still hashes.
        int iHashCode2 = HashUtil.combine(HashUtil.combine((iHashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.mediaType), 31, this.mediaMetadata);
        String str2 = this.chapters;
        // chapters gets the same inline null check and contributes 0 when absent.
        int iHashCode3 = HashUtil.combine(HashUtil.combine(HashUtil.combine((iHashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31, 31, this.displayTitle), 31, this.displayAuthor), 31, this.coverPath);
        // duration is folded first via combineDouble, then playMethod, then the five strings
        // mediaPlayer through dayOfWeek, and finally timeListening as a long.
        int iHashCombineLong = StringFormat.combineLong(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(HashUtil.combine(StringFormat.combineLong(HashUtil.combineDouble(this.duration, iHashCode3, 31), 31, this.playMethod), 31, this.mediaPlayer), 31, this.deviceInfo), 31, this.serverVersion), 31, this.date), 31, this.dayOfWeek), 31, this.timeListening);
        int iHashCombineDouble = HashUtil.combineDouble(this.startTime, iHashCombineLong, 31);
        // currentTime, startedAt and updatedAt continue the chain in that order, leaving only
        // synced for the return line.
        int iHashCombineLong2 = StringFormat.combineLong(StringFormat.combineLong(HashUtil.combineDouble(this.currentTime, iHashCombineDouble, 31), 31, this.startedAt), 31, this.updatedAt);
        return Long.hashCode(this.synced) + iHashCombineLong2;
    }

    /**
     * Produces LocalSessionEntity(id=..., userId=..., ...) with every field in declaration order.
     * Each helper call appends a value, a label, a value and the next field's label, so a field's
     * label often comes from the call before the one that appends its value.
     */
    @Override
    public final String toString() {
        StringBuilder sb = ConcatUtils.startBuilder("LocalSessionEntity(id=", this.id, ", userId=", this.userId, ", libraryId=");
        StringFormat.appendFour(sb, this.libraryId, ", libraryItemId=", this.libraryItemId, ", episodeId=");
        StringFormat.appendFour(sb, this.episodeId, ", mediaType=", this.mediaType, ", mediaMetadata=");
        StringFormat.appendFour(sb, this.mediaMetadata, ", chapters=", this.chapters, ", displayTitle=");
        StringFormat.appendFour(sb, this.displayTitle, ", displayAuthor=", this.displayAuthor, ", coverPath=");
        sb.append(this.coverPath);
        sb.append(", duration=");
        sb.append(this.duration);
        StringFormat.appendWithLong(sb, ", playMethod=", this.playMethod, ", mediaPlayer=");
        StringFormat.appendFour(sb, this.mediaPlayer, ", deviceInfo=", this.deviceInfo, ", serverVersion=");
        StringFormat.appendFour(sb, this.serverVersion, ", date=", this.date, ", dayOfWeek=");
        // Strings appended directly to the StringBuilder print null as the text null; doubles and
        // longs print in their standard decimal form.
        sb.append(this.dayOfWeek);
        sb.append(", timeListening=");
        sb.append(this.timeListening);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", currentTime=");
        sb.append(this.currentTime);
        StringFormat.appendWithLong(sb, ", startedAt=", this.startedAt, ", updatedAt=");
        return sb.append(this.updatedAt).append(", synced=").append(this.synced).append(")").toString();
    }
}
