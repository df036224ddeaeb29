/*
 * Holds a login reply: the user, their default library id, server settings and a source string.
 * Kotlin serialization handles reading it. The plain constructor takes all four values as given.
 * The mask constructor is the one deserialization uses, and it fills in defaults for fields that
 * were absent. Equality, hashing and toString cover all four fields.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class LoginResponse {
   public final ServerUser user;
   public final String userDefaultLibraryId;
   public final CronSpec serverSettings;
   public final String source;
   /**
    * The companion gives serialization code a static entry point for this class.
    */
   public static final LoginResponseCompanion Companion = new LoginResponseCompanion();

   public LoginResponse(ServerUser user, String userDefaultLibraryId, CronSpec serverSettings, String source) {
      super();
      this.user = user;
      this.userDefaultLibraryId = userDefaultLibraryId;
      this.serverSettings = serverSettings;
      this.source = source;
   }

   /**
    * Each bit of seen marks whether a field was present: 1 for user, 2 for the library id, 4 for
    * settings and 8 for source. For example, seen = 5 keeps the given user and settings, and sets
    * the library id and source to "".
    */
   public LoginResponse(
      int seen,
      ServerUser user,
      String userDefaultLibraryId,
      CronSpec serverSettings,
      String source
   ) {
      super();
      if ((seen & 1) == 0) {
         // An absent user becomes a fresh default ServerUser, so this field is never null on this
         // path.
         this.user = new ServerUser();
      } else {
         this.user = user;
      }

      if ((seen & 2) == 0) {
         this.userDefaultLibraryId = "";
      } else {
         this.userDefaultLibraryId = userDefaultLibraryId;
      }

      if ((seen & 4) == 0) {
         this.serverSettings = new CronSpec();
      } else {
         this.serverSettings = serverSettings;
      }

      if ((seen & 8) == 0) {
         this.source = "";
      } else {
         this.source = source;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoginResponse)) {
         return false;
      } else {
         LoginResponse response = (LoginResponse) other;
         if (!Objects2.areEqual(this.user, response.user)) {
            return false;
         } else if (!Objects2.areEqual(this.userDefaultLibraryId, response.userDefaultLibraryId)) {
            return false;
         } else if (!Objects2.areEqual(this.serverSettings, response.serverSettings)) {
            return false;
         } else {
            return Objects2.areEqual(this.source, response.source);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Fields are folded in declaration order with multiplier 31. This calls hashCode on the
      // user, settings and source directly, so those must be non-null.
      int result = HashUtil.addHash(this.user.hashCode() * 31, 31, this.userDefaultLibraryId);
      result = (result + this.serverSettings.hashCode()) * 31;
      return result + this.source.hashCode();
   }

   @Override
   public final String toString() {
      return "LoginResponse(user="
         + this.user
         + ", userDefaultLibraryId="
         + this.userDefaultLibraryId
         + ", serverSettings="
         + this.serverSettings
         + ", source="
         + this.source
         + ")";
   }
}
