package unnamed;

// An event of the devices settings screen.
public interface DeviceEvent {
}
