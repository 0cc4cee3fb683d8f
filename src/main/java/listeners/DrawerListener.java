package listeners;

/** Outcome of a key sent to the TV, run on the UI thread by CommandRunnable. */
public interface DrawerListener {
    /** No TV to send to. */
    void refresh();

    /** The TV refused the key: pairing is needed. */
    void update();

    /** The TV could not be reached. */
    void reset();
}
