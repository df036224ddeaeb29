/*
 * Server event carrying the new access mode. Equality compares the modes with ==, so by reference,
 * and the hash and text forms delegate to the mode.
 */
package unnamed;

public final class ServerAccessModeChanged implements ServerEvent {

    public final AccessMode serverAccessMode;

    public ServerAccessModeChanged(AccessMode serverAccessMode) {
        this.serverAccessMode = serverAccessMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ServerAccessModeChanged) && this.serverAccessMode == ((ServerAccessModeChanged) obj).serverAccessMode;
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences the mode, so with a null mode hashing throws NullPointerException
        // while equals and toString still work.
        return this.serverAccessMode.hashCode();
    }

    @Override
    public final String toString() {
        return "ServerAccessModeChanged(serverAccessMode=" + this.serverAccessMode + ")";
    }
}
