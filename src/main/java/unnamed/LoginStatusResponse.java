/*
 * Serializable login-status reply with app name, server version, an init flag, language, a list of
 * auth methods and optional form data. The mask constructor takes each field from its argument
 * only when that field's bit is set, else it uses a default. Equality compares all six fields, and
 * hashing folds them in the same order, with null form data adding 0.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.Serializable;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

@Serializable
public final class LoginStatusResponse {
   public static final LoginStatusResponseCompanion Companion = new LoginStatusResponseCompanion();
   /**
    * Per-element serializers by position; only slot 4, the authMethods list, is filled, lazily,
    * and the rest stay null.
    */
   public static final Lazy[] $childSerializers;
   public final String app;
   public final String serverVersion;
   public final boolean isInit;
   public final String language;
   public final List authMethods;
   public final AuthFormData authFormData;

   static {
      LazyInitializer initializer = new LazyInitializer((byte)11);
      // PUBLICATION mode may run the initializer on several threads at once, but every caller sees
      // the one value that was published first.
      $childSerializers = new Lazy[]{null, null, null, null, Plugins.lazy(LazyThreadSafetyMode.PUBLICATION, initializer), null};
   }

   /**
    * Bits 1, 2, 4, 8, 16 and 32 mark app, serverVersion, isInit, language, authMethods and
    * authFormData as present. For example, mask 5 keeps app and isInit from the arguments, while
    * serverVersion and language become empty strings, authMethods the empty list and authFormData
    * null.
    */
   public LoginStatusResponse(int mask, String app, String serverVersion, boolean isInit, String language, List authMethods, AuthFormData authFormData) {
      if ((mask & 1) == 0) {
         this.app = "";
      } else {
         this.app = app;
      }

      if ((mask & 2) == 0) {
         this.serverVersion = "";
      } else {
         this.serverVersion = serverVersion;
      }

      if ((mask & 4) == 0) {
         this.isInit = false;
      } else {
         this.isInit = isInit;
      }

      if ((mask & 8) == 0) {
         this.language = "";
      } else {
         this.language = language;
      }

      if ((mask & 16) == 0) {
         this.authMethods = EmptyList.INSTANCE;
      } else {
         this.authMethods = authMethods;
      }

      if ((mask & 32) == 0) {
         this.authFormData = null;
      } else {
         this.authFormData = authFormData;
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof LoginStatusResponse)) {
         return false;
      } else {
         LoginStatusResponse other = (LoginStatusResponse)o;
         if (!PrefKeys.equal(this.app, other.app)) {
            return false;
         } else if (!PrefKeys.equal(this.serverVersion, other.serverVersion)) {
            return false;
         } else if (this.isInit != other.isInit) {
            return false;
         } else if (!PrefKeys.equal(this.language, other.language)) {
            return false;
         } else if (!PrefKeys.equal(this.authMethods, other.authMethods)) {
            return false;
         } else {
            return PrefKeys.equal(this.authFormData, other.authFormData);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Fields are folded in the same order equals compares them; a null authFormData contributes
      // 0.
      int result = this.app.hashCode();
      result = HashUtil.hashString(result * 31, 31, this.serverVersion);
      result = HashUtil.hashBool(result, 31, this.isInit);
      result = HashUtil.hashString(result, 31, this.language);
      result = HashUtil.hashList(result, 31, this.authMethods);
      AuthFormData authFormData = this.authFormData;
      int formHash;
      if (authFormData == null) {
         formHash = 0;
      } else {
         formHash = authFormData.hashCode();
      }

      return result + formHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LoginStatusResponse(app=");
      builder.append(this.app);
      builder.append(", serverVersion=");
      builder.append(this.serverVersion);
      builder.append(", isInit=");
      StringFormat.appendFields(", language=", this.language, ", authMethods=", builder, this.isInit);
      builder.append(this.authMethods);
      builder.append(", authFormData=");
      builder.append(this.authFormData);
      builder.append(')');
      return builder.toString();
   }
}
