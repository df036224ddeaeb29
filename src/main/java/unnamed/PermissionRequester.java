package unnamed;

// Asks for a runtime permission, and opens the app settings when it is permanently denied.
public final class PermissionRequester {
    public final RequestLambda request;
    public final SettingsLambda openSettings;

    public PermissionRequester(RequestLambda request, SettingsLambda openSettings) {
        this.request = request;
        this.openSettings = openSettings;
    }

    public void requestPermission(String permission) {
        request.invoke(permission);
    }
}
