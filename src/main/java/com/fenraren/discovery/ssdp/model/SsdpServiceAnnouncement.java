/*
 * Keeps the location URL of a NOTIFY message, read from the headers that SsdpResponse.parse has
 * upper-cased.
 */
package com.fenraren.discovery.ssdp.model;

import com.fenraren.discovery.ssdp.client.response.SsdpResponse;

/**
 * A NOTIFY message: a service saying it is alive or leaving.
 */
public class SsdpServiceAnnouncement {

    private final String location;

    /** LOCATION, or AL when LOCATION is missing. */
    public SsdpServiceAnnouncement(SsdpResponse response) {
        String location = response.getHeaders().get("LOCATION");
        // Null when the message has neither header.
        this.location = location != null ? location : response.getHeaders().get("AL");
    }

    public String getLocation() {
        return location;
    }
}
