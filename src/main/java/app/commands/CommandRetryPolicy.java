/*
 * Gives every request that uses it a 5000 ms timeout, zero retries and a backoff multiplier of 1.
 */
package app.commands;

import com.android.volley.DefaultRetryPolicy;

/** Picture and system settings requests: one try, with a longer wait than Volley's default. */
public final class CommandRetryPolicy extends DefaultRetryPolicy {
    public CommandRetryPolicy(int kind) {
        super(5000, 0, 1f);
    }
}
