package unnamed;

// Switch tables of the login screen's when-expressions over TokenStatus and PermissionStatus (1-based).
public final class LoginSwitchMaps {
    public static final int[] $SwitchMap$unnamed$TokenStatus = {1, 2};
    public static final int[] $SwitchMap$unnamed$PermissionStatus = {1, 2};

    private LoginSwitchMaps() {
    }
}
