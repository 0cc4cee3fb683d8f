/*
 * Holds a TV's host and the three names read from its description XML. update fills in the names,
 * and it may be called again to replace them. Identity depends only on the host, so a set or map
 * of devices keeps one entry for each address, whatever names each copy carries.
 */
package com.fenraren.discovery;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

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

    public String getModelName() {
        return modelName;
    }

    /** Takes the names from the TV's UPnP description XML; throws when it is not XML. */
    public void update(String descriptionXml) throws Exception {
        // The string is parsed as UTF-8 bytes into a DOM; malformed XML throws, and the names keep
        // their earlier values.
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(descriptionXml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        // A missing tag sets the field to null and replaces any earlier value.
        friendlyName = text(root, "friendlyName");
        manufacturer = text(root, "manufacturer");
        modelName = text(root, "modelName");
    }

    static String text(Element root, String tag) {
        NodeList nodes = root.getElementsByTagName(tag);
        // getElementsByTagName searches the whole tree in document order, so a nested device's tag
        // counts too when it comes first.
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
    }

    /** The same TV: the same host. */
    @Override
    public boolean equals(Object other) {
        // String.valueOf turns a null host into "null", so two hostless devices compare equal
        // instead of throwing.
        return other instanceof UPnPDevice && String.valueOf(hostAddress).equals(String.valueOf(((UPnPDevice) other).hostAddress));
    }

    @Override
    public int hashCode() {
        // Uses the same null mapping as equals, so equal devices always share a hash code.
        return String.valueOf(hostAddress).hashCode();
    }
}
