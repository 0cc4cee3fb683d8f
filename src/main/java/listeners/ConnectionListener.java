/*
 * Separate from connection.ConnectionListener, which reports registration outcomes.
 */
package listeners;

import com.fenraren.discovery.UPnPDevice;

/** A TV was picked from a list. */
public interface ConnectionListener {
    void onDeviceSelected(UPnPDevice device);
}
