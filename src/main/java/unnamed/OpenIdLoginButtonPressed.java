/*
 * A server event raised when OpenID login is pressed. It carries the redirect URI, which alone
 * decides its equality, hash and text form.
 */
package unnamed;

public final class OpenIdLoginButtonPressed implements ServerEvent {
   public final String redirectUri;

   public OpenIdLoginButtonPressed(String redirectUri) {
      super();
      this.redirectUri = redirectUri;
   }

   @Override
   public final String toString() {
      return "OpenIdLoginButtonPressed(redirectUri=" + this.redirectUri + ")";
   }

   @Override
   public final int hashCode() {
      // Both hashCode and equals dereference redirectUri, so it must be non-null.
      return this.redirectUri.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenIdLoginButtonPressed)) {
         return false;
      } else {
         return this.redirectUri.equals(((OpenIdLoginButtonPressed) other).redirectUri);
      }
   }
}
