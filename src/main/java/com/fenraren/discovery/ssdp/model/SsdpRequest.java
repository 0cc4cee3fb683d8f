/*
 * Static factory shortcuts that each delegate to DiscoveryRequest's builder.
 */
package com.fenraren.discovery.ssdp.model;

public abstract class SsdpRequest {
    public static DiscoveryRequest.Builder builder() {
        return DiscoveryRequest.builder();
    }

    public static DiscoveryRequest discoverAll() {
        // No serviceType call, so the request carries an empty type list.
        return DiscoveryRequest.builder().build();
    }

    public static DiscoveryRequest discoverRootDevice() {
        // Exactly one type, upnp:rootdevice, in the list.
        return DiscoveryRequest.builder().serviceType("upnp:rootdevice").build();
    }
}
