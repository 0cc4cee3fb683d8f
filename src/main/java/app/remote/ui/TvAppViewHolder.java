/*
 * Holds one TV app card's views, which TvAppListAdapter fills in after construction, and attaches
 * the card's two click handlers.
 */
package app.remote.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.fenraren.tvremote.MainActivity;

import models.AppEntry;
import listeners.AppActionListener;

public final class TvAppViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType;
    public TextView nameView;
    public ImageView iconView;
    public CardView cardView;
    /**
     * Set by the adapter on each bind, and the favorite click calls it, so it must be set before
     * that click can fire.
     */
    public AppActionListener actionListener;
    public MaterialButton favoriteButton;

    static {
        viewType = 0;
    }

    /**
     * Runs on every bind, and the new listeners replace the earlier ones, so a recycled card acts
     * on the entry it was bound to last.
     */
    public final void bindActions(AppEntry cell, MainActivity mainActivity) {
        // The card opens the app on the TV; the star button toggles it as a favorite.
        ActionClickListener openListener = new ActionClickListener(this, mainActivity, cell, 0);
        this.cardView.setOnClickListener(openListener);
        ActionClickListener favoriteListener = new ActionClickListener(this, cell, mainActivity);
        this.favoriteButton.setOnClickListener(favoriteListener);
    }

    public TvAppViewHolder(View view) {
        super(view);
    }
}
