/*
 * Options for a search, built through Builder. Builder writes into a single instance and build
 * returns that same object, so a builder used again after build changes options already handed
 * out.
 */
package com.fenraren.discovery.ssdp.model;

/**
 * How often an M-SEARCH is repeated, the MX it carries and the client's USER-AGENT.
 */
public class DiscoveryOptions {

    /**
     * Milliseconds between M-SEARCH sends in SsdpClient; 10 s unless changed.
     */
    private Long intervalBetweenRequests = 10000L;
    /**
     * Sent as the MX header: the number of seconds responders may spread their replies over.
     */
    private Integer maxWaitTimeSeconds = 3;
    private final String userAgent = "Android UPnP/1.1 TvRemote/2.2.2";

    public static Builder builder() {
        return new Builder();
    }

    public Long getIntervalBetweenRequests() {
        return intervalBetweenRequests;
    }

    public Integer getMaxWaitTimeSeconds() {
        return maxWaitTimeSeconds;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public static final class Builder {
        private final DiscoveryOptions options = new DiscoveryOptions();

        private Builder() {
        }

        public Builder intervalBetweenRequests(Long millis) {
            options.intervalBetweenRequests = millis;
            return this;
        }

        public Builder maxWaitTimeSeconds(Integer seconds) {
            options.maxWaitTimeSeconds = seconds;
            return this;
        }

        public DiscoveryOptions build() {
            return options;
        }
    }
}
