/*
 * Callback contract through which discovery reports failures, announcements and found services to
 * one listener.
 */
package com.fenraren.discovery.ssdp.model;

public interface DiscoveryListener {
    void onFailed(Exception exception);

    void onFailedAndIgnored(Exception exception);

    void onServiceAnnouncement(SsdpServiceAnnouncement ssdpServiceAnnouncement);

    void onServiceDiscovered(SsdpService ssdpService);
}
