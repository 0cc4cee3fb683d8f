// Stand-in for play-services-basement's own internal service connection, an internal of the library that app/connection/ConnectionTracker was taken from (not served under this name).
package common;

import android.content.ServiceConnection;

public interface InternalConnection extends ServiceConnection {
}
