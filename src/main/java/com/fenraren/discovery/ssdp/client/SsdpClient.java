/*
 * discoverServices starts a daemon thread that runs search. search repeats the M-SEARCH every
 * interval and polls its socket with a short timeout. Each packet is parsed and passed to handle,
 * which reports each USN once. stopDiscovery clears running and closes the socket; the loop then
 * ends at its next check, or at once if a blocked receive throws. Socket handoff between threads
 * is guarded by the client's lock.
 */
package com.fenraren.discovery.ssdp.client;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fenraren.discovery.ssdp.client.response.SsdpResponse;
import com.fenraren.discovery.ssdp.exception.NoSerialNumberException;
import com.fenraren.discovery.ssdp.model.DiscoveryListener;
import com.fenraren.discovery.ssdp.model.DiscoveryOptions;
import com.fenraren.discovery.ssdp.model.DiscoveryRequest;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * Searches the network for UPnP services: an M-SEARCH is sent to the SSDP address every interval
 * until stopDiscovery, and each service that answers is reported once (by its USN). The system
 * properties ssdp.address and ssdp.port move the search off 239.255.255.250:1900. Results arrive on
 * the main thread.
 */
public final class SsdpClient {
    static final String SSDP_ADDRESS = "239.255.255.250";
    static final int SSDP_PORT = 1900;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    /**
     * Never cleared, so a USN reported in an earlier discoverServices call is not reported again
     * by this client.
     */
    private final Set<String> seen = new HashSet<>();
    /**
     * Volatile because the search thread reads it while other threads set it.
     */
    private volatile boolean running;
    /**
     * Read and written only under this object's lock, in search and stopDiscovery.
     */
    private MulticastSocket socket;

    public static SsdpClient create() {
        return new SsdpClient();
    }

    public void discoverServices(DiscoveryRequest request, DiscoveryListener listener) {
        // Any earlier search is stopped and its socket closed before the new thread starts.
        stopDiscovery();
        running = true;
        Thread thread = new Thread(() -> search(request, listener), "ssdp-search");
        // A daemon thread does not keep the process's JVM running on its own.
        thread.setDaemon(true);
        thread.start();
    }

    /** Safe to call at any time, repeatedly. */
    public synchronized void stopDiscovery() {
        running = false;
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    void search(DiscoveryRequest request, DiscoveryListener listener) {
        DiscoveryOptions options = request.getDiscoveryOptions();
        // Only the first service type is searched; an empty list searches for all services.
        String target = request.getServiceTypes().isEmpty() ? "ssdp:all" : request.getServiceTypes().get(0);
        byte[] search = ("M-SEARCH * HTTP/1.1\r\nHOST: " + SSDP_ADDRESS + ":" + SSDP_PORT + "\r\nMAN: \"ssdp:discover\"\r\nMX: "
                + options.getMaxWaitTimeSeconds() + "\r\nUSER-AGENT: " + options.getUserAgent() + "\r\nST: " + target + "\r\n\r\n")
                .getBytes(StandardCharsets.UTF_8);
        MulticastSocket own;
        try {
            own = new MulticastSocket(0);
            // The 100 ms timeout lets the loop check running and the next send time often, instead
            // of blocking until a packet arrives.
            own.setSoTimeout(100);
            // If stopDiscovery ran before the socket existed, running is already false, so the new
            // socket is closed here and never published.
            synchronized (this) {
                if (!running) {
                    own.close();
                    return;
                }
                socket = own;
            }
            InetAddress address = InetAddress.getByName(System.getProperty("ssdp.address", SSDP_ADDRESS));
            int port = Integer.getInteger("ssdp.port", SSDP_PORT);
            byte[] buffer = new byte[2048];
            // Starting at 0 makes the first pass send at once; with a 10000 ms interval, the sends
            // come at 0, 10000, 20000 ms and so on.
            long nextSearch = 0;
            while (running) {
                if (System.currentTimeMillis() >= nextSearch) {
                    own.send(new DatagramPacket(search, search.length, address, port));
                    nextSearch = System.currentTimeMillis() + options.getIntervalBetweenRequests();
                }
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    own.receive(packet);
                } catch (SocketTimeoutException quiet) {
                    // Skipping straight to the loop head rechecks both running and the send time.
                    continue;
                }
                handle(SsdpResponse.parse(packet.getData(), packet.getLength(), packet.getAddress()), listener);
            }
        } catch (IOException e) {
            // Errors after stopDiscovery, such as a receive on a closed socket, are expected and
            // not reported.
            if (running) {
                Log.w("SsdpClient", "search failed", e);
                mainThread.post(() -> listener.onFailed(e));
            }
        } finally {
            // On every exit, the socket is released and running is set back to false.
            stopDiscovery();
        }
    }

    void handle(SsdpResponse response, DiscoveryListener listener) {
        if (response == null) {
            return;
        }
        // parse upper-cases header names, so this lookup finds the USN header whatever case it was
        // sent in.
        String usn = response.getHeaders().get("USN");
        if (response.getType() == SsdpResponse.Type.DISCOVERY_RESPONSE) {
            if (usn == null) {
                // A reply without a USN is reported as a failure every time one arrives.
                mainThread.post(() -> listener.onFailed(new NoSerialNumberException()));
            } else if (seen.add(usn)) {
                mainThread.post(() -> listener.onServiceDiscovered(response.toService()));
            }
        } else if (usn != null && seen.contains(usn)) {
            mainThread.post(() -> listener.onServiceAnnouncement(response.toServiceAnnouncement()));
        }
    }
}
