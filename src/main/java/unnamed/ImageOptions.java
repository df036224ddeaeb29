/*
 * Declares shared image-option keys, each a MultiTypeHolder wrapping a default value under the
 * same tag. getBitmapConfig looks up the BITMAP_CONFIG entry in a request's options.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class ImageOptions {
   public static final MultiTypeHolder NO_OP_SIZE = new MultiTypeHolder(ImageSize.NONE, (byte) 19);
   public static final MultiTypeHolder BITMAP_CONFIG = new MultiTypeHolder(BitmapDefaults.DEFAULT_CONFIG, (byte) 19);
   public static final MultiTypeHolder EMPTY_VALUE = new MultiTypeHolder(null, (byte) 19);
   public static final MultiTypeHolder TRUE_FLAG = new MultiTypeHolder(Boolean.TRUE, (byte) 19);
   public static final MultiTypeHolder NULL_FLAG = new MultiTypeHolder(null, (byte) 19);
   public static final MultiTypeHolder UNKNOWN_FLAG = new MultiTypeHolder(Boolean.TRUE, (byte) 19);
   public static final MultiTypeHolder FALSE_FLAG = new MultiTypeHolder(Boolean.FALSE, (byte) 19);
   public static final MultiTypeHolder ALPHA = new MultiTypeHolder(0, (byte) 19);

   public static final Bitmap.Config getBitmapConfig(RequestOptions options) {
      // The result is cast to Bitmap.Config, so anything else stored under this key throws
      // ClassCastException.
      return (Bitmap.Config) Surface.getExtra(options, BITMAP_CONFIG);
   }
}
