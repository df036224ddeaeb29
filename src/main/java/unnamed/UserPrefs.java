/*
 * Serializable user session record: id, username, user type, admin flag, four permission flags,
 * and the access and refresh tokens. It offers a no-argument default (empty strings,
 * UserType.Unknown, all flags false), a presence-mask constructor and a null-checked all-fields
 * constructor. copy$default rebuilds a record with new tokens and keeps every other field.
 * Equality and hashing cover all ten fields.
 */
package unnamed;

import dev.halim.shelfdroid.core.UserType;
import kotlinx.serialization.Serializable;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

@Serializable
public final class UserPrefs {
    public static final UserPrefsCompanion Companion = new UserPrefsCompanion();
    public static final Lazy[] $childSerializers;
    public final String accessToken;
    public final boolean delete;
    public final boolean download;
    public final String id;
    public final boolean isAdmin;
    public final String refreshToken;
    public final UserType type;
    public final boolean update;
    public final boolean upload;
    public final String username;

    static {
        SerializerSupplier serializerSupplier = new SerializerSupplier((byte) 21);
        // Only index 2, the type field, needs its own serializer. It is created lazily in
        // PUBLICATION mode, so concurrent first uses may build it more than once, but all of them
        // see one published value.
        $childSerializers = new Lazy[]{null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerSupplier), null, null, null, null, null, null, null};
    }

    public UserPrefs() {
        this("", "", UserType.Unknown, false, false, false, false, false, "", "");
    }

    /**
     * Each bit of i marks one field as present, in declaration order from id (bit 0, value 1) to
     * refreshToken (bit 9, value 512). Absent fields take the same defaults as the no-argument
     * constructor. For example, i = 3 keeps the given id and username, defaults the rest and
     * ignores the other arguments.
     */
    public UserPrefs(int i, String str, String str2, UserType userType, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, String str3, String str4) {
        if ((i & 1) == 0) {
            this.id = "";
        } else {
            this.id = str;
        }
        if ((i & 2) == 0) {
            this.username = "";
        } else {
            this.username = str2;
        }
        if ((i & 4) == 0) {
            this.type = UserType.Unknown;
        } else {
            this.type = userType;
        }
        this.isAdmin = (i & 8) == 0 ? false : z;
        this.download = (i & 16) == 0 ? false : z2;
        this.update = (i & 32) == 0 ? false : z3;
        this.delete = (i & 64) == 0 ? false : z4;
        this.upload = (i & 128) == 0 ? false : z5;
        if ((i & 256) == 0) {
            this.accessToken = "";
        } else {
            this.accessToken = str3;
        }
        if ((i & 512) == 0) {
            this.refreshToken = "";
        } else {
            this.refreshToken = str4;
        }
    }

    public UserPrefs(String str, String str2, UserType userType, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, String str3, String str4) {
        // Every String and the type must be non-null; a null raises NullPointerException here,
        // before any field is set.
        str.getClass();
        str2.getClass();
        userType.getClass();
        str3.getClass();
        str4.getClass();
        this.id = str;
        this.username = str2;
        this.type = userType;
        this.isAdmin = z;
        this.download = z2;
        this.update = z3;
        this.delete = z4;
        this.upload = z5;
        this.accessToken = str3;
        this.refreshToken = str4;
    }

    /**
     * Bit 256 keeps the current accessToken and bit 512 the current refreshToken in place of str
     * and str2. For example, copy$default(p, "t", null, 512) gives p with accessToken "t" and its
     * old refreshToken. A null token that no bit replaces fails the null check.
     */
    public static UserPrefs copy$default(UserPrefs userPrefs, String str, String str2, int i) {
        String str3 = str;
        if ((i & 256) != 0) {
            str3 = userPrefs.accessToken;
        }
        if ((i & 512) != 0) {
            str2 = userPrefs.refreshToken;
        }
        userPrefs.getClass();
        userPrefs.id.getClass();
        userPrefs.username.getClass();
        userPrefs.type.getClass();
        str3.getClass();
        str2.getClass();
        return new UserPrefs(userPrefs.id, userPrefs.username, userPrefs.type, userPrefs.isAdmin, userPrefs.download, userPrefs.update, userPrefs.delete, userPrefs.upload, str3, str2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserPrefs)) {
            return false;
        }
        UserPrefs userPrefs = (UserPrefs) obj;
        if (!Objects2.areEqual(this.id, userPrefs.id) || !Objects2.areEqual(this.username, userPrefs.username) || this.type != userPrefs.type || this.isAdmin != userPrefs.isAdmin || this.download != userPrefs.download || this.update != userPrefs.update || this.delete != userPrefs.delete || this.upload != userPrefs.upload || !Objects2.areEqual(this.accessToken, userPrefs.accessToken)) {
            return false;
        }
        return Objects2.areEqual(this.refreshToken, userPrefs.refreshToken);
    }

    /**
     * Starts from id's hash and folds each later field in declaration order through HashUtil with
     * multiplier 31, finishing by adding refreshToken's hash.
     */
    public final int hashCode() {
        int b = HashUtil.combineString(this.id.hashCode() * 31, 31, this.username);
        int b1 = HashUtil.combineString(HashUtil.combineBoolean(HashUtil.combineBoolean(HashUtil.combineBoolean(HashUtil.combineBoolean(HashUtil.combineBoolean((this.type.hashCode() + b) * 31, 31, this.isAdmin), 31, this.download), 31, this.update), 31, this.delete), 31, this.upload), 31, this.accessToken);
        return this.refreshToken.hashCode() + b1;
    }

    public final String toString() {
        // Fields appear in declaration order, each as name=value, and the text ends with ")".
        StringBuilder sbStartBuilder = ConcatUtils.startBuilder("UserPrefs(id=", this.id, ", username=", this.username, ", type=");
        sbStartBuilder.append(this.type);
        sbStartBuilder.append(", isAdmin=");
        sbStartBuilder.append(this.isAdmin);
        sbStartBuilder.append(", download=");
        StringFormat.appendBooleanPair(sbStartBuilder, this.download, ", update=", this.update, ", delete=");
        StringFormat.appendBooleanPair(sbStartBuilder, this.delete, ", upload=", this.upload, ", accessToken=");
        return ObjectUtils.appendFourAndBuild(sbStartBuilder, this.accessToken, ", refreshToken=", this.refreshToken, ")");
    }
}
