/*
 * A click listener that does nothing, used where a Snackbar action only needs to dismiss the bar.
 */
package app.remote.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {

    }
}
