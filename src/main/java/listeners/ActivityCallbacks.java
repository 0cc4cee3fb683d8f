/*
 * Implementers choose the reaction; these only tell a refusal from a malformed call.
 */
package listeners;

/** The TV refused a command (401/403), or found it malformed (400). */
public interface ActivityCallbacks {
    void onUnauthorized();

    void onBadRequest();
}
