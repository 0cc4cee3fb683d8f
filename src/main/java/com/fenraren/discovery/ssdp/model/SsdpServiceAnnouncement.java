package com.fenraren.discovery.ssdp.model;

import com.fenraren.discovery.ssdp.client.response.SsdpResponse;

import java.net.InetAddress;
import java.util.Map;

/**
 * A NOTIFY message: a service saying it is alive or leaving.
 */
public class SsdpServiceAnnouncement {

    private final String serialNumber;
    private final String serviceType;
    private final String status;
    private final String location;
    private final InetAddress remoteIp;

    public SsdpServiceAnnouncement(SsdpResponse response) {
        Map<String, String> headers = response.getHeaders();
        this.serialNumber = headers.get("USN");
        this.serviceType = headers.get("NT");
        this.status = headers.get("NTS");
        String location = headers.get("LOCATION");
        this.location = location != null ? location : headers.get("AL");
        this.remoteIp = response.getOriginAddress();
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getStatus() {
        return status;
    }

    public String getLocation() {
        return location;
    }

    public InetAddress getRemoteIp() {
        return remoteIp;
    }
}
