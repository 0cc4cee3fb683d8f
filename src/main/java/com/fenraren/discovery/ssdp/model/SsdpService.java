/*
 * Turns one SSDP response into a service record, reading serial number, service type and location
 * from its headers and keeping the response for expiry checks. Equality and hashing use only
 * serial number and service type, so responses from the same service compare equal and collapse to
 * one entry in a set or map whatever their location or sender address.
 */
package com.fenraren.discovery.ssdp.model;

import com.fenraren.discovery.ssdp.client.response.SsdpResponse;

import java.net.InetAddress;
import java.util.Map;

public class SsdpService {

    private String location;

    private final InetAddress remoteIp;
    private final SsdpResponse originalResponse;

    private String serialNumber;

    private String serviceType;

    public SsdpService(SsdpResponse ssdpResponse) {
        // Headers are looked up by these exact uppercase keys; an absent key leaves the matching
        // field null.
        Map headers = ssdpResponse.getHeaders();
        this.serialNumber = (String) headers.get("USN");
        this.serviceType = (String) headers.get("ST");
        String location = (String) headers.get("LOCATION");
        this.location = location;
        // LOCATION wins; AL is read only when LOCATION is missing, and location stays null if both
        // are.
        if (location == null) {
            this.location = (String) headers.get("AL");
        }
        this.remoteIp = ssdpResponse.getOriginAddress();
        this.originalResponse = ssdpResponse;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SsdpService ssdpService = (SsdpService) obj;
        // serialNumber and serviceType must be non-null here, otherwise a NullPointerException is
        // thrown; hashCode has the same precondition.
        if (this.serialNumber.equals(ssdpService.serialNumber)) {
            return this.serviceType.equals(ssdpService.serviceType);
        }
        return false;
    }

    public String getLocation() {
        return this.location;
    }

    public SsdpResponse getOriginalResponse() {
        return this.originalResponse;
    }

    public InetAddress getRemoteIp() {
        return this.remoteIp;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public String getServiceType() {
        return this.serviceType;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal services always hash alike.
        return this.serviceType.hashCode() + (this.serialNumber.hashCode() * 31);
    }

    public boolean isExpired() {
        return this.originalResponse.isExpired();
    }

    @Override
    public String toString() {
        return "SsdpService{serialNumber='" + this.serialNumber + "', serviceType='" + this.serviceType + "', location='" + this.location + "', remoteIp=" + this.remoteIp + '}';
    }
}
