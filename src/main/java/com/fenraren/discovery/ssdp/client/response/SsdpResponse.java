/*
 * Reads one datagram into a typed message. parse uses the first line to choose the type and
 * collects the header lines into a map. The constructor wraps that map read-only and works out the
 * expiry once, from CACHE-CONTROL or EXPIRES. The conversion methods hand the message to the model
 * classes, which read its headers.
 */
package com.fenraren.discovery.ssdp.client.response;

import com.fenraren.discovery.ssdp.model.SsdpService;
import com.fenraren.discovery.ssdp.model.SsdpServiceAnnouncement;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One SSDP message received: a unicast reply to an M-SEARCH, or a multicast NOTIFY.
 */
public class SsdpResponse {

    public enum Type { DISCOVERY_RESPONSE, PRESENCE_ANNOUNCEMENT }

    /**
     * Accepts any status code, not only 200.
     */
    private static final Pattern REPLY_LINE = Pattern.compile("^HTTP/1\\.1 [0-9]+ .*");
    private static final Pattern MAX_AGE = Pattern.compile("max-age\\s*=\\s*(\\d+)", Pattern.CASE_INSENSITIVE);

    private final Type type;
    private final Map<String, String> headers;
    private final InetAddress originAddress;
    /**
     * Milliseconds since the epoch; 0 means the message carried no usable expiry.
     */
    private final long expiry;

    public SsdpResponse(Type type, Map<String, String> headers, InetAddress originAddress) {
        this.type = type;
        this.headers = Collections.unmodifiableMap(headers);
        this.originAddress = originAddress;
        this.expiry = expiryOf(headers);
    }

    /** Parses a datagram; null when it is neither a reply nor a NOTIFY. Header names are upper-cased, values trimmed. */
    public static SsdpResponse parse(byte[] data, int length, InetAddress origin) {
        // Splitting on LF with an optional CR also accepts lines ended by a bare LF; split always
        // returns at least one element, so lines[0] exists.
        String[] lines = new String(data, 0, length, StandardCharsets.UTF_8).split("\r?\n");
        Type type;
        if (REPLY_LINE.matcher(lines[0]).matches()) {
            type = Type.DISCOVERY_RESPONSE;
        } else if (lines[0].startsWith("NOTIFY * HTTP/1.1")) {
            type = Type.PRESENCE_ANNOUNCEMENT;
        } else {
            return null;
        }
        Map<String, String> headers = new HashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                // If a header repeats, its last value wins.
                headers.put(lines[i].substring(0, colon).trim().toUpperCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
            }
        }
        return new SsdpResponse(type, headers, origin);
    }

    private static long expiryOf(Map<String, String> headers) {
        String cacheControl = headers.get("CACHE-CONTROL");
        Matcher m = cacheControl == null ? null : MAX_AGE.matcher(cacheControl);
        if (m != null && m.find()) {
            // max-age takes precedence over EXPIRES: max-age=1800 gives now + 1,800,000 ms.
            return System.currentTimeMillis() + Long.parseLong(m.group(1)) * 1000;
        }
        String expires = headers.get("EXPIRES");
        if (expires != null) {
            try {
                // Locale.US makes the English day and month names parse on any device locale; a
                // date that fails to parse falls through to 0.
                return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(expires).getTime();
            } catch (java.text.ParseException ignored) {
            }
        }
        return 0;
    }

    public Type getType() {
        return type;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public InetAddress getOriginAddress() {
        return originAddress;
    }

    /** A message without an expiry never expires. */
    public boolean isExpired() {
        return expiry != 0 && System.currentTimeMillis() > expiry;
    }

    public SsdpService toService() {
        return new SsdpService(this);
    }

    public SsdpServiceAnnouncement toServiceAnnouncement() {
        return new SsdpServiceAnnouncement(this);
    }
}
