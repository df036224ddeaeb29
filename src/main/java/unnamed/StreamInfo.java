/*
 * Holds the nine device fields of a listening session as immutable strings, set in constructor
 * order and read and written by StreamInfoSerializer.
 */
package unnamed;

// The device a listening session was played on; every field may be missing.
public final class StreamInfo {
    /**
     * Filled from the serialized "ipAddress" element, so this field's name differs from its wire
     * name.
     */
    public final String address;
    public final String browserName;
    public final String browserVersion;
    public final String osName;
    public final String osVersion;
    public final String manufacturer;
    public final String model;
    public final String clientName;
    public final String clientVersion;

    /**
     * The argument order matches the serializer's element indexes 0 through 8.
     */
    public StreamInfo(String address, String browserName, String browserVersion, String osName, String osVersion,
            String manufacturer, String model, String clientName, String clientVersion) {
        this.address = address;
        this.browserName = browserName;
        this.browserVersion = browserVersion;
        this.osName = osName;
        this.osVersion = osVersion;
        this.manufacturer = manufacturer;
        this.model = model;
        this.clientName = clientName;
        this.clientVersion = clientVersion;
    }
}
