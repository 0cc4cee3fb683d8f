package com.fenraren.discovery;

/**
 * A TV on the network, known by its host (an IP address); requests go to http://host/sony/...
 */
public class UPnPDevice {
    private final String hostAddress;
    private final String ssdpHeader;
    private String friendlyName;
    private String manufacturer;
    private String modelName;

    public UPnPDevice(String hostAddress, String ssdpHeader) {
        this.hostAddress = hostAddress;
        this.ssdpHeader = ssdpHeader;
    }

    public String getHostAddress() {
        return hostAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /** The same TV: the same host. */
    @Override
    public boolean equals(Object other) {
        return other instanceof UPnPDevice && String.valueOf(hostAddress).equals(String.valueOf(((UPnPDevice) other).hostAddress));
    }

    @Override
    public int hashCode() {
        return String.valueOf(hostAddress).hashCode();
    }
}
