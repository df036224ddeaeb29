package unnamed;

// The e-mail screen's device request that may be running (its Save waits for it).
public enum DeviceOperation {
    UpdateDevices
}
