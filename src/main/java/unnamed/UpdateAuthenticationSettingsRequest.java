/*
 * Serializable request body that holds nineteen optional authentication settings: a login message,
 * active methods, OpenID endpoints, client credentials, redirect handling, button text and claim
 * names. Two constructors fill the same final fields. The one with a leading seen mask stores each
 * value only when its bit is set and leaves the others null. The other assigns all nineteen values
 * directly. childSerializers supplies lazily requested serializers for the two List fields, at the
 * same positions as those fields. equals, hashCode and toString each cover every field in
 * declaration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public final class UpdateAuthenticationSettingsRequest {
    /**
     * One provider instance, created at class load and shared by every request.
     */
    public static final SettingsSerializerProvider Companion =
            new SettingsSerializerProvider();
    /**
     * One slot per field in declaration order, 19 in all. Only slots 1 and 11 are non-null, and
     * they match the two List fields.
     */
    public static final Lazy[] childSerializers;

    public final String authLoginCustomMessage;
    /**
     * Raw List field. Its element serializer comes from slot 1 of childSerializers.
     */
    public final List authActiveAuthMethods;
    public final String authOpenIDIssuerURL;
    public final String authOpenIDAuthorizationURL;
    public final String authOpenIDTokenURL;
    public final String authOpenIDUserInfoURL;
    public final String authOpenIDJwksURL;
    public final String authOpenIDLogoutURL;
    public final String authOpenIDClientID;
    public final String authOpenIDClientSecret;
    public final String authOpenIDTokenSigningAlgorithm;
    public final List authOpenIDMobileRedirectURIs;
    public final String authOpenIDSubfolderForRedirectURLs;
    public final String authOpenIDButtonText;
    public final String authOpenIDMatchExistingBy;
    /**
     * A nullable Boolean, so an unset value is null rather than false.
     */
    public final Boolean authOpenIDAutoLaunch;
    public final Boolean authOpenIDAutoRegister;
    public final String authOpenIDGroupClaim;
    public final String authOpenIDAdvancedPermsClaim;

    static {
        // Serializer kind 4 is for slot 1. It is requested through Plugins.of with
        // LazyThreadSafetyMode.PUBLICATION, as is slot 11.
        ChildSerializer childSerializer = new ChildSerializer((byte) 4);
        // The length must stay equal to the field count. Adding or reordering a field means moving
        // the matching slot here too.
        Lazy[] refs = new Lazy[19];
        refs[0] = null;
        // Slot 1 belongs to authActiveAuthMethods, the second field.
        refs[1] = Plugins.of(LazyThreadSafetyMode.PUBLICATION,
                childSerializer);
        refs[2] = null;
        refs[3] = null;
        refs[4] = null;
        refs[5] = null;
        refs[6] = null;
        refs[7] = null;
        refs[8] = null;
        refs[9] = null;
        refs[10] = null;
        // Slot 11 belongs to authOpenIDMobileRedirectURIs, the twelfth field, and uses a
        // ChildSerializer of kind 5 instead of kind 4.
        refs[11] = Plugins.of(LazyThreadSafetyMode.PUBLICATION,
                new ChildSerializer((byte) 5));
        refs[12] = null;
        refs[13] = null;
        refs[14] = null;
        refs[15] = null;
        refs[16] = null;
        refs[17] = null;
        refs[18] = null;
        childSerializers = refs;
    }

    /**
     * seen is a bit mask with one bit per field in declaration order, from 1 for
     * authLoginCustomMessage to 0x40000 for authOpenIDAdvancedPermsClaim. A cleared bit stores
     * null whatever the argument holds, and bits above 0x40000 are ignored. For example, seen =
     * 0x5 keeps only authLoginCustomMessage and authOpenIDIssuerURL and sets the other seventeen
     * fields to null.
     */
    public UpdateAuthenticationSettingsRequest(int seen,
            String authLoginCustomMessage, List authActiveAuthMethods,
            String authOpenIDIssuerURL, String authOpenIDAuthorizationURL,
            String authOpenIDTokenURL, String authOpenIDUserInfoURL,
            String authOpenIDJwksURL, String authOpenIDLogoutURL,
            String authOpenIDClientID, String authOpenIDClientSecret,
            String authOpenIDTokenSigningAlgorithm,
            List authOpenIDMobileRedirectURIs,
            String authOpenIDSubfolderForRedirectURLs,
            String authOpenIDButtonText, String authOpenIDMatchExistingBy,
            Boolean authOpenIDAutoLaunch, Boolean authOpenIDAutoRegister,
            String authOpenIDGroupClaim, String authOpenIDAdvancedPermsClaim) {
        // Each block tests one bit and either sets the field to null or takes the argument. Both
        // paths assign the field, as Java requires for a final field.
        if ((seen & 1) == 0) {
            this.authLoginCustomMessage = null;
        } else {
            this.authLoginCustomMessage = authLoginCustomMessage;
        }
        if ((seen & 2) == 0) {
            this.authActiveAuthMethods = null;
        } else {
            this.authActiveAuthMethods = authActiveAuthMethods;
        }
        if ((seen & 4) == 0) {
            this.authOpenIDIssuerURL = null;
        } else {
            this.authOpenIDIssuerURL = authOpenIDIssuerURL;
        }
        if ((seen & 8) == 0) {
            this.authOpenIDAuthorizationURL = null;
        } else {
            this.authOpenIDAuthorizationURL = authOpenIDAuthorizationURL;
        }
        if ((seen & 0x10) == 0) {
            this.authOpenIDTokenURL = null;
        } else {
            this.authOpenIDTokenURL = authOpenIDTokenURL;
        }
        if ((seen & 0x20) == 0) {
            this.authOpenIDUserInfoURL = null;
        } else {
            this.authOpenIDUserInfoURL = authOpenIDUserInfoURL;
        }
        if ((seen & 0x40) == 0) {
            this.authOpenIDJwksURL = null;
        } else {
            this.authOpenIDJwksURL = authOpenIDJwksURL;
        }
        if ((seen & 0x80) == 0) {
            this.authOpenIDLogoutURL = null;
        } else {
            this.authOpenIDLogoutURL = authOpenIDLogoutURL;
        }
        if ((seen & 0x100) == 0) {
            this.authOpenIDClientID = null;
        } else {
            this.authOpenIDClientID = authOpenIDClientID;
        }
        if ((seen & 0x200) == 0) {
            this.authOpenIDClientSecret = null;
        } else {
            this.authOpenIDClientSecret = authOpenIDClientSecret;
        }
        // Bit 0x400 guards the signing algorithm. The masks keep doubling through 0x40000 for the
        // remaining fields.
        if ((seen & 0x400) == 0) {
            this.authOpenIDTokenSigningAlgorithm = null;
        } else {
            this.authOpenIDTokenSigningAlgorithm =
                    authOpenIDTokenSigningAlgorithm;
        }
        // Bit 0x800 guards the second List field, the one with a non-null childSerializers slot at
        // index 11.
        if ((seen & 0x800) == 0) {
            this.authOpenIDMobileRedirectURIs = null;
        } else {
            this.authOpenIDMobileRedirectURIs = authOpenIDMobileRedirectURIs;
        }
        if ((seen & 0x1000) == 0) {
            this.authOpenIDSubfolderForRedirectURLs = null;
        } else {
            this.authOpenIDSubfolderForRedirectURLs =
                    authOpenIDSubfolderForRedirectURLs;
        }
        if ((seen & 0x2000) == 0) {
            this.authOpenIDButtonText = null;
        } else {
            this.authOpenIDButtonText = authOpenIDButtonText;
        }
        if ((seen & 0x4000) == 0) {
            this.authOpenIDMatchExistingBy = null;
        } else {
            this.authOpenIDMatchExistingBy = authOpenIDMatchExistingBy;
        }
        if ((seen & 0x8000) == 0) {
            // The two Boolean fields use bits 0x8000 and 0x10000. A cleared bit gives null, not
            // false.
            this.authOpenIDAutoLaunch = null;
        } else {
            this.authOpenIDAutoLaunch = authOpenIDAutoLaunch;
        }
        if ((seen & 0x10000) == 0) {
            this.authOpenIDAutoRegister = null;
        } else {
            this.authOpenIDAutoRegister = authOpenIDAutoRegister;
        }
        if ((seen & 0x20000) == 0) {
            this.authOpenIDGroupClaim = null;
        } else {
            this.authOpenIDGroupClaim = authOpenIDGroupClaim;
        }
        if ((seen & 0x40000) == 0) {
            this.authOpenIDAdvancedPermsClaim = null;
        } else {
            this.authOpenIDAdvancedPermsClaim = authOpenIDAdvancedPermsClaim;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // An object of any other class, or null, gives false.
        if (!(other instanceof UpdateAuthenticationSettingsRequest))
            return false;
        UpdateAuthenticationSettingsRequest that =
                (UpdateAuthenticationSettingsRequest) other;
        // Fields are compared one at a time in declaration order through Objects2.equal, and the
        // method returns false at the first mismatch.
        if (!Objects2.equal(this.authLoginCustomMessage,
                that.authLoginCustomMessage)) return false;
        if (!Objects2.equal(this.authActiveAuthMethods,
                that.authActiveAuthMethods)) return false;
        if (!Objects2.equal(this.authOpenIDIssuerURL,
                that.authOpenIDIssuerURL)) return false;
        if (!Objects2.equal(this.authOpenIDAuthorizationURL,
                that.authOpenIDAuthorizationURL)) return false;
        if (!Objects2.equal(this.authOpenIDTokenURL,
                that.authOpenIDTokenURL)) return false;
        if (!Objects2.equal(this.authOpenIDUserInfoURL,
                that.authOpenIDUserInfoURL)) return false;
        if (!Objects2.equal(this.authOpenIDJwksURL,
                that.authOpenIDJwksURL)) return false;
        if (!Objects2.equal(this.authOpenIDLogoutURL,
                that.authOpenIDLogoutURL)) return false;
        if (!Objects2.equal(this.authOpenIDClientID,
                that.authOpenIDClientID)) return false;
        if (!Objects2.equal(this.authOpenIDClientSecret,
                that.authOpenIDClientSecret)) return false;
        if (!Objects2.equal(this.authOpenIDTokenSigningAlgorithm,
                that.authOpenIDTokenSigningAlgorithm)) return false;
        if (!Objects2.equal(this.authOpenIDMobileRedirectURIs,
                that.authOpenIDMobileRedirectURIs)) return false;
        if (!Objects2.equal(this.authOpenIDSubfolderForRedirectURLs,
                that.authOpenIDSubfolderForRedirectURLs)) return false;
        if (!Objects2.equal(this.authOpenIDButtonText,
                that.authOpenIDButtonText)) return false;
        if (!Objects2.equal(this.authOpenIDMatchExistingBy,
                that.authOpenIDMatchExistingBy)) return false;
        if (!Objects2.equal(this.authOpenIDAutoLaunch,
                that.authOpenIDAutoLaunch)) return false;
        if (!Objects2.equal(this.authOpenIDAutoRegister,
                that.authOpenIDAutoRegister)) return false;
        if (!Objects2.equal(this.authOpenIDGroupClaim,
                that.authOpenIDGroupClaim)) return false;
        if (!Objects2.equal(this.authOpenIDAdvancedPermsClaim,
                that.authOpenIDAdvancedPermsClaim)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field's hash into a running value as hash = 31 * hash + h, with null fields
        // adding 0, in the same order as equals. If only authLoginCustomMessage is set, the result
        // is that string's hash times 31 to the 18th power, with int overflow wrapping around.
        int hash = 0;
        // Because the hash starts at 0, an instance with every field null hashes to 0.
        hash = 31 * hash + (this.authLoginCustomMessage == null
                ? 0 : this.authLoginCustomMessage.hashCode());
        hash = 31 * hash + (this.authActiveAuthMethods == null
                ? 0 : this.authActiveAuthMethods.hashCode());
        hash = 31 * hash + (this.authOpenIDIssuerURL == null
                ? 0 : this.authOpenIDIssuerURL.hashCode());
        hash = 31 * hash + (this.authOpenIDAuthorizationURL == null
                ? 0 : this.authOpenIDAuthorizationURL.hashCode());
        hash = 31 * hash + (this.authOpenIDTokenURL == null
                ? 0 : this.authOpenIDTokenURL.hashCode());
        hash = 31 * hash + (this.authOpenIDUserInfoURL == null
                ? 0 : this.authOpenIDUserInfoURL.hashCode());
        hash = 31 * hash + (this.authOpenIDJwksURL == null
                ? 0 : this.authOpenIDJwksURL.hashCode());
        hash = 31 * hash + (this.authOpenIDLogoutURL == null
                ? 0 : this.authOpenIDLogoutURL.hashCode());
        hash = 31 * hash + (this.authOpenIDClientID == null
                ? 0 : this.authOpenIDClientID.hashCode());
        hash = 31 * hash + (this.authOpenIDClientSecret == null
                ? 0 : this.authOpenIDClientSecret.hashCode());
        hash = 31 * hash + (this.authOpenIDTokenSigningAlgorithm == null
                ? 0 : this.authOpenIDTokenSigningAlgorithm.hashCode());
        hash = 31 * hash + (this.authOpenIDMobileRedirectURIs == null
                ? 0 : this.authOpenIDMobileRedirectURIs.hashCode());
        hash = 31 * hash + (this.authOpenIDSubfolderForRedirectURLs == null
                ? 0 : this.authOpenIDSubfolderForRedirectURLs.hashCode());
        hash = 31 * hash + (this.authOpenIDButtonText == null
                ? 0 : this.authOpenIDButtonText.hashCode());
        hash = 31 * hash + (this.authOpenIDMatchExistingBy == null
                ? 0 : this.authOpenIDMatchExistingBy.hashCode());
        hash = 31 * hash + (this.authOpenIDAutoLaunch == null
                ? 0 : this.authOpenIDAutoLaunch.hashCode());
        hash = 31 * hash + (this.authOpenIDAutoRegister == null
                ? 0 : this.authOpenIDAutoRegister.hashCode());
        hash = 31 * hash + (this.authOpenIDGroupClaim == null
                ? 0 : this.authOpenIDGroupClaim.hashCode());
        hash = 31 * hash + (this.authOpenIDAdvancedPermsClaim == null
                ? 0 : this.authOpenIDAdvancedPermsClaim.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        // Writes each field as name=value in declaration order. The first two values go straight
        // into the StringBuilder, and helpers handle the rest.
        StringBuilder sb = new StringBuilder("UpdateAuthenticationSettingsRequest(authLoginCustomMessage=");
        sb.append(this.authLoginCustomMessage);
        sb.append(", authActiveAuthMethods=");
        sb.append(this.authActiveAuthMethods);
        sb.append(", authOpenIDIssuerURL=");
        // The arguments alternate value, label, value, label, so each call continues from the
        // label written just before it.
        StringFormat.appendPair(sb, this.authOpenIDIssuerURL,
                ", authOpenIDAuthorizationURL=", this.authOpenIDAuthorizationURL,
                ", authOpenIDTokenURL=");
        StringFormat.appendPair(sb, this.authOpenIDTokenURL,
                ", authOpenIDUserInfoURL=", this.authOpenIDUserInfoURL,
                ", authOpenIDJwksURL=");
        StringFormat.appendPair(sb, this.authOpenIDJwksURL,
                ", authOpenIDLogoutURL=", this.authOpenIDLogoutURL,
                ", authOpenIDClientID=");
        StringFormat.appendPair(sb, this.authOpenIDClientID,
                ", authOpenIDClientSecret=", this.authOpenIDClientSecret,
                ", authOpenIDTokenSigningAlgorithm=");
        // The twelfth field is a List, so this pair goes through a different helper from
        // StringBuilders.
        StringBuilders.appendTextAndList(sb, this.authOpenIDTokenSigningAlgorithm,
                ", authOpenIDMobileRedirectURIs=", this.authOpenIDMobileRedirectURIs,
                ", authOpenIDSubfolderForRedirectURLs=");
        StringFormat.appendPair(sb, this.authOpenIDSubfolderForRedirectURLs,
                ", authOpenIDButtonText=", this.authOpenIDButtonText,
                ", authOpenIDMatchExistingBy=");
        // The last five fields are appended in one chain. The final value and the closing
        // parenthesis go to appendAndBuild, whose result is the returned text.
        return StringBuilders.appendAndBuild(sb.append(this.authOpenIDMatchExistingBy)
                .append(", authOpenIDAutoLaunch=").append(this.authOpenIDAutoLaunch)
                .append(", authOpenIDAutoRegister=").append(this.authOpenIDAutoRegister)
                .append(", authOpenIDGroupClaim=").append(this.authOpenIDGroupClaim)
                .append(", authOpenIDAdvancedPermsClaim="),
                this.authOpenIDAdvancedPermsClaim, ")");
    }

    /**
     * Direct constructor with no mask: every argument is stored as given, nulls included.
     * authActiveAuthMethods is typed ArrayList here but is stored in the List field.
     */
    public UpdateAuthenticationSettingsRequest(String authLoginCustomMessage,
                ArrayList authActiveAuthMethods, String authOpenIDIssuerURL,
                String authOpenIDAuthorizationURL, String authOpenIDTokenURL,
                String authOpenIDUserInfoURL, String authOpenIDJwksURL,
                String authOpenIDLogoutURL, String authOpenIDClientID,
                String authOpenIDClientSecret,
                String authOpenIDTokenSigningAlgorithm,
                List authOpenIDMobileRedirectURIs,
                String authOpenIDSubfolderForRedirectURLs,
                String authOpenIDButtonText, String authOpenIDMatchExistingBy,
                Boolean authOpenIDAutoLaunch, Boolean authOpenIDAutoRegister,
                String authOpenIDGroupClaim,
                String authOpenIDAdvancedPermsClaim) {
        this.authLoginCustomMessage = authLoginCustomMessage;
        this.authActiveAuthMethods = authActiveAuthMethods;
        this.authOpenIDIssuerURL = authOpenIDIssuerURL;
        this.authOpenIDAuthorizationURL = authOpenIDAuthorizationURL;
        this.authOpenIDTokenURL = authOpenIDTokenURL;
        this.authOpenIDUserInfoURL = authOpenIDUserInfoURL;
        this.authOpenIDJwksURL = authOpenIDJwksURL;
        this.authOpenIDLogoutURL = authOpenIDLogoutURL;
        this.authOpenIDClientID = authOpenIDClientID;
        this.authOpenIDClientSecret = authOpenIDClientSecret;
        this.authOpenIDTokenSigningAlgorithm = authOpenIDTokenSigningAlgorithm;
        this.authOpenIDMobileRedirectURIs = authOpenIDMobileRedirectURIs;
        this.authOpenIDSubfolderForRedirectURLs =
                authOpenIDSubfolderForRedirectURLs;
        this.authOpenIDButtonText = authOpenIDButtonText;
        this.authOpenIDMatchExistingBy = authOpenIDMatchExistingBy;
        this.authOpenIDAutoLaunch = authOpenIDAutoLaunch;
        this.authOpenIDAutoRegister = authOpenIDAutoRegister;
        this.authOpenIDGroupClaim = authOpenIDGroupClaim;
        this.authOpenIDAdvancedPermsClaim = authOpenIDAdvancedPermsClaim;
    }
}
