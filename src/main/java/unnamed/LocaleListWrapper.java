/*
 * Wraps an Android LocaleList and hands equality, hashing and text form straight to it, so two
 * wrappers compare equal exactly when their lists do.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper {
   public final LocaleList localeList;

   public LocaleListWrapper(LocaleList localeList) {
      this.localeList = localeList;
   }

   @Override
   public final boolean equals(Object other) {
      return this.localeList.equals(((LocaleListWrapper) other).localeList);
   }

   @Override
   public final int hashCode() {
      return this.localeList.hashCode();
   }

   @Override
   public final String toString() {
      return this.localeList.toString();
   }
}
