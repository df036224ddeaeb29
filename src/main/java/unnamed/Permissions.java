/*
 * Holds an immutable, serializable set of nine boolean access flags, with value-based equals,
 * hashCode and toString. The nine-argument constructor assigns the flags directly. The other
 * constructor takes a presence mask first and assigns nothing unless every one of the nine fields
 * is marked present. Missing fields are reported against PermissionsSerializer's descriptor.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class Permissions {
    public final boolean download;

    public final boolean update;

    public final boolean delete;

    public final boolean upload;

    public final boolean createEreader;

    public final boolean accessExplicitContent;

    public final boolean accessAllLibraries;

    public final boolean accessAllTags;

    public final boolean selectedTagsNotAccessible;

    public static final SettingsCompanion Companion = new SettingsCompanion();

    /**
     * Two instances are equal only when all nine flags match pairwise. Any other type, including
     * null, is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Permissions)) {
            return false;
        }
        Permissions p = (Permissions) obj;
        if (this.download != p.download) {
            return false;
        }
        if (this.update != p.update) {
            return false;
        }
        if (this.delete != p.delete) {
            return false;
        }
        if (this.upload != p.upload) {
            return false;
        }
        if (this.createEreader != p.createEreader) {
            return false;
        }
        if (this.accessExplicitContent != p.accessExplicitContent) {
            return false;
        }
        if (this.accessAllLibraries != p.accessAllLibraries) {
            return false;
        }
        if (this.accessAllTags != p.accessAllTags) {
            return false;
        }
        if (this.selectedTagsNotAccessible != p.selectedTagsNotAccessible) {
            return false;
        }
        return true;
    }

    /**
     * Folds the flags in declaration order through HashUtil.mixBoolean with factor 31, starting
     * from download, and adds selectedTagsNotAccessible's hash last without another multiply. It
     * reads the same nine fields that equals compares, so equal instances hash alike.
     */
    @Override
    public int hashCode() {
        int temp = Boolean.hashCode(download) * 31;
        temp = HashUtil.mixBoolean(temp, 31, update);
        temp = HashUtil.mixBoolean(temp, 31, delete);
        temp = HashUtil.mixBoolean(temp, 31, upload);
        temp = HashUtil.mixBoolean(temp, 31, createEreader);
        temp = HashUtil.mixBoolean(temp, 31, accessExplicitContent);
        temp = HashUtil.mixBoolean(temp, 31, accessAllLibraries);
        temp = HashUtil.mixBoolean(temp, 31, accessAllTags);
        return Boolean.hashCode(selectedTagsNotAccessible) + temp;
    }

    /**
     * Output has the form Permissions(download=..., ..., selectedTagsNotAccessible=...) with
     * fields in declaration order. Each helper appends value and label pairs to the same builder,
     * and appendLast closes it with a parenthesis.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Permissions(download=");
        sb.append(download);
        sb.append(", update=");
        sb.append(update);
        sb.append(", delete=");
        StringFormat.appendFields(sb, delete, ", upload=", upload, ", createEreader=");
        StringFormat.appendFields(sb, createEreader, ", accessExplicitContent=", accessExplicitContent, ", accessAllLibraries=");
        StringFormat.appendFields(sb, accessAllLibraries, ", accessAllTags=", accessAllTags, ", selectedTagsNotAccessible=");
        return StringFormat.appendLast(sb, selectedTagsNotAccessible, ")");
    }

    /**
     * Assigns the nine flags as given, with no checks.
     */
    public Permissions(boolean download, boolean update, boolean delete, boolean upload,
                       boolean createEreader, boolean accessExplicitContent, boolean accessAllLibraries,
                       boolean accessAllTags, boolean selectedTagsNotAccessible) {
        this.download = download;
        this.update = update;
        this.delete = delete;
        this.upload = upload;
        this.createEreader = createEreader;
        this.accessExplicitContent = accessExplicitContent;
        this.accessAllLibraries = accessAllLibraries;
        this.accessAllTags = accessAllTags;
        this.selectedTagsNotAccessible = selectedTagsNotAccessible;
    }

    /**
     * 511 is 0x1FF, one bit per field, so all nine bits must be set. For example, a mask of 255
     * leaves bit 8 (selectedTagsNotAccessible) unset and takes the error branch.
     */
    public Permissions(int flags, boolean download, boolean update, boolean delete, boolean upload,
                       boolean createEreader, boolean accessExplicitContent, boolean accessAllLibraries,
                       boolean accessAllTags, boolean selectedTagsNotAccessible) {
        if ((flags & 511) != 511) {
            Plugins.throwMissingFields(flags, 511, PermissionsSerializer.INSTANCE.getDescriptor());
            // Throwing a null reference raises NullPointerException, so this branch can never fall
            // through to the assignments even if the call above returns.
            throw (RuntimeException) null;
        }
        this.download = download;
        this.update = update;
        this.delete = delete;
        this.upload = upload;
        this.createEreader = createEreader;
        this.accessExplicitContent = accessExplicitContent;
        this.accessAllLibraries = accessAllLibraries;
        this.accessAllTags = accessAllTags;
        this.selectedTagsNotAccessible = selectedTagsNotAccessible;
    }
}
