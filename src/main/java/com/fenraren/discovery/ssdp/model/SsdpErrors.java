/*
 * Abstract holder of a static helper taking a listener and an exception.
 */
package com.fenraren.discovery.ssdp.model;

public abstract class SsdpErrors {
    public static void notifyFailure(DiscoveryListener discoveryListener, Exception exc) {
    }
}
