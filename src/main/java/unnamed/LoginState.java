/*
 * Immutable snapshot of the login screen with 17 fields. The short constructor builds a starting
 * state, and copy derives a new state from an old one by a bitmask. equals and hashCode cover
 * every field, so any single difference makes two states unequal.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

// The login screen's state; copy takes a mask whose set bits keep the old value.
public final class LoginState {
    public final BackupState backup;
    public final String serverUrl;
    public final String alternateUrl;
    public final String notice;
    public final AccessMode access;
    public final DiscoveryStatus discoveryStatus;
    public final ServerError error;
    public final String username;
    public final String password;
    public final String message;
    public final SignUpRequest signUpRequest;
    public final List methods;
    public final LoginMethodState methodState;
    public final boolean locked;
    public final TokenStatus tokenStatus;
    public final PermissionStatus permission;
    public final LoadState loadState;

    /**
     * Stores each argument as given, with no null checks or copies; methods keeps the caller's
     * list.
     */
    public LoginState(BackupState backup, String serverUrl, String alternateUrl, String notice, AccessMode access,
            DiscoveryStatus discoveryStatus, ServerError error, String username, String password, String message,
            SignUpRequest signUpRequest, List methods, LoginMethodState methodState, boolean locked,
            TokenStatus tokenStatus, PermissionStatus permission, LoadState loadState) {
        this.backup = backup;
        this.serverUrl = serverUrl;
        this.alternateUrl = alternateUrl;
        this.notice = notice;
        this.access = access;
        this.discoveryStatus = discoveryStatus;
        this.error = error;
        this.username = username;
        this.password = password;
        this.message = message;
        this.signUpRequest = signUpRequest;
        this.methods = methods;
        this.methodState = methodState;
        this.locked = locked;
        this.tokenStatus = tokenStatus;
        this.permission = permission;
        this.loadState = loadState;
    }

    // The view model's start state: username set only in sign-up mode; the rest take their defaults.
    public LoginState(BackupState backup, String serverUrl, AccessMode access, String username, SignUpRequest signUpRequest,
            Object unused1, Object unused2, Object unused3, int mask) {
        // A null username becomes "", and password starts as "". methods starts as an empty list,
        // locked as false and loadState as IdleState, while every other optional field is null.
        this(backup, serverUrl, null, null, access, null, null, username != null ? username : "", "", null,
                signUpRequest, Collections.emptyList(), null, false, null, null, IdleState.INSTANCE);
    }

    // Set mask bits keep this state's value; fields 15 and 16 are always kept.
    public static LoginState copy(LoginState s, BackupState backup, String serverUrl, String alternateUrl, String notice,
            AccessMode access, DiscoveryStatus discoveryStatus, ServerError error, String username, String password,
            String message, SignUpRequest signUpRequest, List methods, LoginMethodState methodState, Boolean locked,
            TokenStatus tokenStatus, int mask) {
        // Each of the first 15 fields has one bit, from 1 for backup up to 16384 for tokenStatus.
        // For example, mask 32767 ^ 128 = 32639 keeps all of them except username, which comes
        // from the argument. A clear bit takes the argument even when it is null, but when bit
        // 8192 is clear, locked is unboxed and must be non-null.
        return new LoginState((mask & 1) != 0 ? s.backup : backup, (mask & 2) != 0 ? s.serverUrl : serverUrl,
                (mask & 4) != 0 ? s.alternateUrl : alternateUrl, (mask & 8) != 0 ? s.notice : notice,
                (mask & 16) != 0 ? s.access : access, (mask & 32) != 0 ? s.discoveryStatus : discoveryStatus,
                (mask & 64) != 0 ? s.error : error, (mask & 128) != 0 ? s.username : username,
                (mask & 256) != 0 ? s.password : password, (mask & 512) != 0 ? s.message : message,
                (mask & 1024) != 0 ? s.signUpRequest : signUpRequest, (mask & 2048) != 0 ? s.methods : methods,
                (mask & 4096) != 0 ? s.methodState : methodState, (mask & 8192) != 0 ? s.locked : locked.booleanValue(),
                (mask & 16384) != 0 ? s.tokenStatus : tokenStatus, s.permission, s.loadState);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginState)) {
            return false;
        }
        LoginState o = (LoginState) other;
        // access, tokenStatus and permission are compared with ==, the rest with Objects.equals.
        // methods uses List equality, so two lists with the same elements in the same order match.
        return Objects.equals(backup, o.backup) && Objects.equals(serverUrl, o.serverUrl)
                && Objects.equals(alternateUrl, o.alternateUrl) && Objects.equals(notice, o.notice)
                && access == o.access && Objects.equals(discoveryStatus, o.discoveryStatus)
                && Objects.equals(error, o.error) && Objects.equals(username, o.username)
                && Objects.equals(password, o.password) && Objects.equals(message, o.message)
                && Objects.equals(signUpRequest, o.signUpRequest) && Objects.equals(methods, o.methods)
                && Objects.equals(methodState, o.methodState) && locked == o.locked
                && tokenStatus == o.tokenStatus && permission == o.permission && Objects.equals(loadState, o.loadState);
    }

    @Override
    public int hashCode() {
        // Hashes the same 17 fields that equals compares, so equal states give equal hashes;
        // locked is boxed by Objects.hash.
        return Objects.hash(backup, serverUrl, alternateUrl, notice, access, discoveryStatus, error, username, password,
                message, signUpRequest, methods, methodState, locked, tokenStatus, permission, loadState);
    }

    @Override
    public String toString() {
        // Prints only six fields; password, notice, methods and the rest are left out.
        return "LoginState(serverUrl=" + serverUrl + ", access=" + access + ", username=" + username
                + ", methodState=" + methodState + ", loadState=" + loadState + ", error=" + error + ")";
    }
}
