/*
 * Describes one discovery query: the service types to search for plus a DiscoveryOptions object,
 * put together through the nested builder. The builder keeps types in a set, so a type added twice
 * appears once in the request. build copies that set into a fresh list, so later builder calls
 * leave an already built request unchanged, while the options object is handed over by reference.
 */
package com.fenraren.discovery.ssdp.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DiscoveryRequest extends SsdpRequest {
    private DiscoveryOptions discoveryOptions;

    private List<String> serviceTypes;

    public static final class Builder {
        private DiscoveryOptions discoveryOptions;

        private Set<String> serviceTypes;

        private Builder() {
            // Defaults of no service types and a new DiscoveryOptions let build() succeed without
            // any setter call.
            this.serviceTypes = new HashSet();
            this.discoveryOptions = new DiscoveryOptions();
        }

        public DiscoveryRequest build() {
            DiscoveryRequest discoveryRequest = new DiscoveryRequest();
            // HashSet iteration order is unspecified, so the list order need not match the order
            // types were added.
            discoveryRequest.serviceTypes = new ArrayList(this.serviceTypes);
            discoveryRequest.discoveryOptions = this.discoveryOptions;
            return discoveryRequest;
        }

        public Builder discoveryOptions(DiscoveryOptions discoveryOptions) {
            this.discoveryOptions = discoveryOptions;
            return this;
        }

        public Builder serviceType(String serviceType) {
            this.serviceTypes.add(serviceType);
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public DiscoveryOptions getDiscoveryOptions() {
        return this.discoveryOptions;
    }

    public List<String> getServiceTypes() {
        return this.serviceTypes;
    }
}
