package connection;

/**
 * What came of registering with the TV (ConnectionManager.connect).
 */
public interface ConnectionListener {
    /** Registered: commands can be sent now. */
    void onRegistered();

    /** The TV shows a PIN that the user must type in. */
    void onPinRequired();

    /** No TV selected, or the TV did not answer. */
    void onConnectionFailed();

    /** The TV answered with an error. */
    void onConnectionLost();
}
