/*
 * Describes one period of a media3 timeline: its owning window, duration, position in that window,
 * placeholder flag and AdPlaybackState. Instances are mutable and refilled through set. The ad
 * methods are lookups on the current AdPlaybackState, reading -9223372036854775807L as the unset
 * time, Long.MIN_VALUE as an end-of-period ad time and a count of -1 as an unknown number of ads.
 * equals and hashCode cover all seven fields, and the FIELD_ constants are the base-36 keys "0" to
 * "6".
 */
package unnamed;

import androidx.media3.common.AdPlaybackState.AdGroup;
import androidx.media3.common.AdPlaybackState;
import java.util.Objects;

public final class PeriodInfo {
    public static final String FIELD_AD_PLAYBACK_STATE;
    public static final String FIELD_DURATION_US;
    public static final String FIELD_ID;
    public static final String FIELD_IS_PLACEHOLDER;
    public static final String FIELD_POSITION_IN_WINDOW_US;
    public static final String FIELD_UID;
    public static final String FIELD_WINDOW_INDEX;
    /**
     * Defaults to NONE so the ad queries work before set is first called.
     */
    public AdPlaybackState adPlaybackState = AdPlaybackState.NONE;
    public long durationUs;
    public boolean isPlaceholder;
    public Object id;
    public long positionInWindowUs;
    public Object uid;
    public int windowIndex;

    public long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
        AdGroup adGroup = this.adPlaybackState.getAdGroup(adGroupIndex);
        // A group with an unknown ad count has no per-ad durations, so the unset time is returned.
        return adGroup.count != -1 ? adGroup.durationsUs[adIndexInAdGroup] : -9223372036854775807L;
    }

    public int getAdGroupIndexForPositionUs(long positionUs) {
        AdPlaybackState state = this.adPlaybackState;
        long durationUs = this.durationUs;
        // A position at end of source, or at or past a known duration, has no later ad group.
        if (positionUs == Long.MIN_VALUE || (durationUs != -9223372036854775807L && positionUs >= durationUs)) {
            return -1;
        }
        int adGroupCount = state.adGroupCount;
        // Scanning starts after the removed groups.
        int i = state.removedAdGroupCount;
        while (true) {
            if (i >= adGroupCount) {
                break;
            }
            AdGroup adGroup = state.getAdGroup(i);
            // Groups at or before the position are skipped. The first later group, or an
            // end-of-period group, is taken only if it still has an ad to play: an unknown count,
            // or a next ad index below the count. With groups at 0 (all played) and 10 s, and a
            // position of 5 s, the result is 1.
            if (adGroup.timeUs == Long.MIN_VALUE || adGroup.timeUs > positionUs) {
                if (state.getAdGroup(i).count == -1 || state.getAdGroup(i).getNextAdIndexToPlay(-1) < state.getAdGroup(i).count) {
                    break;
                }
                i++;
            } else {
                i++;
            }
        }
        // A group found whose time lies beyond a known duration is rejected.
        if (i >= adGroupCount || (durationUs != -9223372036854775807L && state.getAdGroup(i).timeUs > durationUs)) {
            return -1;
        }
        return i;
    }

    public int getAdGroupIndexAfterPositionUs(long positionUs) {
        int adGroupIndex;
        AdPlaybackState state = this.adPlaybackState;
        long durationUs = this.durationUs;
        int adGroupCount = state.adGroupCount;
        int i = adGroupCount - 1;
        if (i != adGroupCount - 1) {
            adGroupIndex = 0;
        } else {
            AdGroup adGroup = state.getAdGroup(i);
            boolean livePostrollPlaceholder = adGroup.isPlaceholder;
            // adGroupIndex is 1 here when the last group is a live post-roll placeholder, which
            // keeps that group out of the backward scan.
            adGroupIndex = (livePostrollPlaceholder && adGroup.timeUs == Long.MIN_VALUE && adGroup.count == -1) ? 1 : 0;
        }
        int i2;
        // Walks backward and stops at the first group timed at or before the position; with groups
        // at 0, 10 s and 20 s and a position of 15 s, it stops at index 1.
        for (i2 = i - adGroupIndex; i2 >= 0 && positionUs != Long.MIN_VALUE; i2--) {
            AdGroup adGroup2 = state.getAdGroup(i2);
            long timeUs = adGroup2.timeUs;
            if (timeUs != Long.MIN_VALUE) {
                if (positionUs >= timeUs) {
                    break;
                }
            } else if (durationUs != -9223372036854775807L && (!adGroup2.isPlaceholder || timeUs != Long.MIN_VALUE || adGroup2.count != -1)) {
                // An end-of-period group that is not a live placeholder counts as reached once the
                // position passes a known duration.
                if (positionUs >= durationUs) {
                    break;
                }
            }
        }
        if (i2 < 0) {
            return -1;
        }
        AdGroup adGroup3 = state.getAdGroup(i2);
        int count = adGroup3.count;
        // A group with an unknown count is returned as is.
        if (count == -1) {
            return i2;
        }
        for (int i3 = 0; i3 < count; i3++) {
            int adState = adGroup3.states[i3];
            // The group is returned only while some ad is in state 0 or 1, which media3 uses for
            // unavailable and available ads.
            if (adState == 0 || adState == 1) {
                return i2;
            }
        }
        return -1;
    }

    public long getAdGroupTimeUs(int adGroupIndex) {
        return this.adPlaybackState.getAdGroup(adGroupIndex).timeUs;
    }

    public int getAdState(int adGroupIndex, int adIndexInAdGroup) {
        AdGroup adGroup = this.adPlaybackState.getAdGroup(adGroupIndex);
        if (adGroup.count != -1) {
            return adGroup.states[adIndexInAdGroup];
        }
        // An unknown count means there are no per-ad states, so state 0 is reported.
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact classes are compared rather than using instanceof.
        if (o == null || !PeriodInfo.class.equals(o.getClass())) {
            return false;
        }
        PeriodInfo info = (PeriodInfo) o;

        return Objects.equals(this.uid, info.uid)
                && Objects.equals(this.id, info.id)
                && this.windowIndex == info.windowIndex
                && this.durationUs == info.durationUs
                && this.positionInWindowUs == info.positionInWindowUs
                && this.isPlaceholder == info.isPlaceholder
                && this.adPlaybackState.equals(info.adPlaybackState);
    }

    public int getFirstAdIndexToPlay(int adGroupIndex) {
        return this.adPlaybackState.getAdGroup(adGroupIndex).getNextAdIndexToPlay(-1);
    }

    public boolean isLivePostrollPlaceholder(int adGroupIndex) {
        AdPlaybackState state = this.adPlaybackState;
        // Only the last group can be the live post-roll placeholder: a placeholder group timed at
        // end of period with an unknown ad count.
        if (adGroupIndex == state.adGroupCount - 1 && adGroupIndex == state.adGroupCount - 1) {
            AdGroup adGroup = state.getAdGroup(adGroupIndex);
            if (adGroup.isPlaceholder) {
                return adGroup.timeUs == Long.MIN_VALUE && adGroup.count == -1;
            }
        }
        return false;
    }

    public boolean isServerSideInserted(int adGroupIndex) {
        return this.adPlaybackState.getAdGroup(adGroupIndex).isServerSideInserted;
    }

    public int hashCode() {
        int uidHash = this.uid == null ? 0 : this.uid.hashCode();
        // 217 is 31 * 7, the seed; fields are mixed in the same order that equals compares them.
        uidHash = ((217 + uidHash) * 31) + (this.id != null ? this.id.hashCode() : 0);
        uidHash = ((uidHash * 31) + this.windowIndex) * 31;
        long durationUsCode = this.durationUs;
        // Each long is folded as x ^ (x >>> 32), the same as Long.hashCode.
        uidHash = ((uidHash + ((int) (durationUsCode ^ (durationUsCode >>> 32)))) * 31) + ((int) (this.positionInWindowUs ^ (this.positionInWindowUs >>> 32)));
        uidHash = ((uidHash * 31) + (this.isPlaceholder ? 1 : 0)) * 31;
        return uidHash + this.adPlaybackState.hashCode();
    }

    /**
     * Overwrites every field, so a reused instance keeps nothing from earlier data; the
     * AdPlaybackState is stored by reference.
     */
    public void set(Object uid, Object id, int windowIndex, long durationUs, long positionInWindowUs, AdPlaybackState adPlaybackState, boolean isPlaceholder) {
        this.uid = uid;
        this.id = id;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
    }

    static {
        String tag = AudioTags.tag;
        // Integer.toString(n, 36) for 0 to 6 gives the single-character keys "0" to "6".
        FIELD_UID = Integer.toString(0, 36);
        FIELD_ID = Integer.toString(1, 36);
        FIELD_WINDOW_INDEX = Integer.toString(2, 36);
        FIELD_DURATION_US = Integer.toString(3, 36);
        FIELD_POSITION_IN_WINDOW_US = Integer.toString(4, 36);
        FIELD_IS_PLACEHOLDER = Integer.toString(5, 36);
        FIELD_AD_PLAYBACK_STATE = Integer.toString(6, 36);
    }
}
