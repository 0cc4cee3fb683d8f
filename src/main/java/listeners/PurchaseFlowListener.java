/*
 * A three-way outcome; onAuthRequired keeps refusals apart from other failures.
 */
package listeners;

/** Outcome of a request sent to a server: done, failed, or refused for want of authorization. */
public interface PurchaseFlowListener {
    void onSuccess();

    void onFailure();

    void onAuthRequired();
}
