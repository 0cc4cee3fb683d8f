/*
 * Runs a single SSDP search as an AsyncTask. doInBackground sends one M-SEARCH and then reads
 * replies until the deadline. For each new LOCATION it fetches the description on the same
 * background thread and posts the device to the listener on the main thread. After the background
 * work ends, onPostExecute delivers the full set and then reports that the task has finished.
 */
package com.fenraren.discovery;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.fenraren.MyApplication;

import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

/**
 * The older search: one M-SEARCH, then the replies that come within the search time
 * (KEY_SEARCH_TIMEOUT, ms), each device's description read from its LOCATION. The system
 * properties ssdp.address and ssdp.port move the search off 239.255.255.250:1900.
 */
public class UPnPDiscovery extends AsyncTask<Void, Void, Void> {

    /**
     * Every callback runs on the main thread: most are posted through the handler, and the last
     * two come from onPostExecute.
     */
    public interface OnDiscoveryListener {
        void OnStart();

        void OnFoundNewDevice(UPnPDevice device);

        void OnFinish(HashSet devices);

        void OnError(Exception e);

        /** The search is over, whatever came of it. */
        void OnFinishedTask();
    }

    private final OnDiscoveryListener listener;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    /**
     * Filled on the background thread and read in onPostExecute, which AsyncTask runs only after
     * doInBackground returns.
     */
    private final HashSet<UPnPDevice> devices = new HashSet<>();

    public UPnPDiscovery(Context context, OnDiscoveryListener listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... nothing) {
        mainThread.post(listener::OnStart);
        // The HOST header is fixed at the standard address, even when the system properties send
        // the packet somewhere else.
        String search = "M-SEARCH * HTTP/1.1\r\nHOST: 239.255.255.250:1900\r\nMAN: \"ssdp:discover\"\r\nMX: 1\r\nST: ssdp:all\r\n\r\n";
        HashSet<String> locations = new HashSet<>();
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] bytes = search.getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName(System.getProperty("ssdp.address", "239.255.255.250")),
                    Integer.getInteger("ssdp.port", 1900)));
            // The deadline comes from settings and defaults to 3000 ms: a search sent at time t
            // accepts replies until t+3000.
            long end = System.currentTimeMillis() + MyApplication.sharedPreferences.getInt("KEY_SEARCH_TIMEOUT", 3000);
            // Replies longer than 1024 bytes are cut off by the packet, so a LOCATION header past
            // that point is lost.
            byte[] buffer = new byte[1024];
            while (System.currentTimeMillis() < end) {
                // The receive timeout is whatever time remains, never below 1 ms, because a
                // timeout of 0 would mean waiting forever; with 250 ms left it is 250.
                socket.setSoTimeout((int) Math.max(1, end - System.currentTimeMillis()));
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException over) {
                    // A timeout means the deadline has passed, so the loop ends instead of
                    // retrying.
                    break;
                }
                String reply = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                String location = header(reply, "LOCATION: ");
                // Only 200 replies that carry a LOCATION count, and the set's add is true only for
                // a LOCATION not yet seen, so each description is fetched once.
                if (reply.startsWith("HTTP/1.1 200") && location != null && locations.add(location)) {
                    // The fetch blocks this loop, so a slow device uses up search time. A
                    // malformed LOCATION throws from new URL and ends the search through the outer
                    // catch.
                    found(new URL(location), reply);
                }
            }
        } catch (Exception e) {
            // Any socket error ends the search, but onPostExecute still delivers the devices found
            // so far.
            mainThread.post(() -> listener.OnError(e));
        }
        return null;
    }

    void found(URL location, String reply) {
        try {
            HttpURLConnection connection = (HttpURLConnection) location.openConnection();
            try (InputStream in = connection.getInputStream()) {
                // The host comes from the LOCATION URL, not from the sender's address in the
                // packet.
                UPnPDevice device = new UPnPDevice(location.getHost(), reply);
                device.update(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                devices.add(device);
                mainThread.post(() -> listener.OnFoundNewDevice(device));
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            // A failed fetch is reported, and the search goes on with the next reply.
            mainThread.post(() -> listener.OnError(e));
        }
    }

    static String header(String reply, String name) {
        // Matching is case-sensitive and needs the CRLF before the name, so only a header spelled
        // exactly as name, on a line after the first, is found.
        int at = reply.indexOf("\r\n" + name);
        if (at < 0) {
            return null;
        }
        int start = at + 2 + name.length();
        int end = reply.indexOf("\r\n", start);
        return reply.substring(start, end < 0 ? reply.length() : end).trim();
    }

    @Override
    protected void onPostExecute(Void nothing) {
        listener.OnFinish(devices);
        listener.OnFinishedTask();
    }
}
