/*
 * Holds two nullable Integer settings and compares them by value with order counting, so (90,
 * null) differs from (null, 90).
 */
package unnamed;

import java.util.Objects;

// Two settings kept together in order: the finish thresholds (percent complete, seconds remaining).
public final class SettingPair {
    public final Integer first;
    public final Integer second;

    public SettingPair(Integer first, Integer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SettingPair)) return false;
        SettingPair that = (SettingPair) other;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        // The hash is 31 times (31 plus the first's hash) plus the second's hash, so (1, 2) gives
        // 994.
        return Objects.hash(first, second);
    }
}
