/*
 * Describes an audio format together with how many channels it can carry, either as a plain
 * maximum count or as a set of channel masks from which the maximum is derived. DEFAULT is built
 * once per SDK level. Equality and hashing cover format, count and the masks, which are null for
 * count-only profiles.
 */
package unnamed;

import android.os.Build;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class AudioProfile {
   public final int format;
   public final int maxChannelCount;
   public final FrozenSet channelMasks;
   public static final AudioProfile DEFAULT;

   static {
      AudioProfile profile;
      // From API 33, DEFAULT lists the channel config for each count from 1 to 10. Below that, it
      // stores only a maximum of 10 with no masks.
      if (Build.VERSION.SDK_INT >= 33) {
         FrozenSetBuilder builder = new FrozenSetBuilder(4);

         for (int i = 1; i <= 10; i++) {
            builder.add(AudioUtil.channelConfigForCount(i));
         }

         profile = new AudioProfile(2, builder.build());
      } else {
         profile = new AudioProfile(2, 10);
      }

      DEFAULT = profile;
   }

   public AudioProfile(int format, int maxChannelCount) {
      this.format = format;
      this.maxChannelCount = maxChannelCount;
      // A null mask set marks a profile defined only by its channel count.
      this.channelMasks = null;
   }

   public AudioProfile(int format, Set channelMasksSet) {
      super();
      this.format = format;
      // The masks are copied into a FrozenSet before the maximum is computed, so the count is
      // derived from that copy.
      this.channelMasks = FrozenSet.copyOf(channelMasksSet);
      Iterator iterator = this.channelMasks.elementIterator();

      int maxCount;
      // The maximum channel count is the largest number of set bits in any mask. For example,
      // masks with 2 and 6 bits set give 6; an empty set leaves it at 0.
      for (maxCount = 0; iterator.hasNext(); maxCount = Math.max(maxCount, Integer.bitCount(((Integer) iterator.next()).intValue()))) {
      }

      this.maxChannelCount = maxCount;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof AudioProfile)) {
         return false;
      } else {
         AudioProfile other = (AudioProfile) o;
         return this.format == other.format
            && this.maxChannelCount == other.maxChannelCount
            && Objects.equals(this.channelMasks, other.channelMasks);
      }
   }

   @Override
   public final int hashCode() {
      // This is the usual multiply-by-31 combination; a null mask set adds 0.
      int result = (this.format * 31 + this.maxChannelCount) * 31;
      FrozenSet masks = this.channelMasks;
      return result + (masks == null ? 0 : masks.hashCode());
   }

   @Override
   public final String toString() {
      return "AudioProfile[format=" + this.format + ", maxChannelCount=" + this.maxChannelCount + ", channelMasks=" + this.channelMasks + "]";
   }
}
