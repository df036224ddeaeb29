/*
 * Holds the set of channel-mask integers treated as supported, chosen once when the class loads: a
 * short fixed set below API level 32 and a larger set from 32 on.
 */
package unnamed;

import android.os.Build;

public abstract class AudioChannelMasks {
   public static final FrozenSet SUPPORTED_CHANNEL_MASKS;

   static {
      FrozenSet masks;
      if (Build.VERSION.SDK_INT < 32) {
         masks = FrozenSet.construct(4, 12, 252, 6396, 4);
      } else {
         masks = FrozenSet.of(
            12,
            252,
            6396,
            4,
            3145980,
            82172,
            new Integer[]{737532, 9126140, 33904892, 202070268, 744444, 67108860, 743676, 3152124, 88316, 81980, 205215996, 3890172}
         );
      }

      SUPPORTED_CHANNEL_MASKS = masks;
   }
}
