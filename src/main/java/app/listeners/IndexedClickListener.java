/*
 * Routes a click by the index fixed at construction: only 3 acts, calling onBackPressed on the
 * fragment's host activity, while every other index does nothing.
 */
package app.listeners;

import android.view.View;

import app.evreren.BaseFragment;

/** A fragment's button; index 3 is its close button, which goes back. */
public final class IndexedClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final int index;

    public IndexedClickListener(BaseFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 3:
                fragment.getHostActivity().onBackPressed();
                break;
            default:
                break;
        }
    }
}
