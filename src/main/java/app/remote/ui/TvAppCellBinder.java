/*
 * Listens to the Glide icon load for one TV app cell. Once the icon is ready, it binds the cell's
 * title, click actions and favorite icon again from the stored entry and activity. Neither
 * callback consumes the event, so Glide still handles success and failure itself.
 */
package app.remote.ui;

import app.ads.DrawableResources;

import android.graphics.drawable.Drawable;

import com.fenraren.helpers.AdsHelper;
import com.fenraren.tvremote.MainActivity;

import models.AppEntry;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class TvAppCellBinder implements RequestListener<Drawable> {
    public final TvAppViewHolder holder;
    public final AppEntry item;
    public final MainActivity activity;

    public TvAppCellBinder(TvAppViewHolder holder, AppEntry item, MainActivity activity) {
        this.holder = holder;
        this.item = item;
        this.activity = activity;
    }

    public final void bindFavoriteState() {
        TvAppViewHolder tvAppViewHolder = this.holder;
        tvAppViewHolder.nameView.setText(item.title);
        tvAppViewHolder.bindActions(item, activity);
        String favorites = AdsHelper.getFavorites();
        String packageName = item.packageName;
        // The outline icon is the default: null favorites, a missing package name or no match
        // among the favorite packages all give favorite_48.
        if (favorites == null || packageName == null || !AdsHelper.getFavoritePackages().contains(packageName)) {
            tvAppViewHolder.favoriteButton.setIconResource(DrawableResources.favorite_48);
        } else {
            tvAppViewHolder.favoriteButton.setIconResource(DrawableResources.favorite_filled_48);
        }
    }

    public final void onImageLoaded(Object obj) {
        Drawable drawable = (Drawable)obj;

        bindFavoriteState();
    }

    /** The icon arrived: the cell is bound again; Glide still shows the icon. */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        onImageLoaded(resource);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide show the error drawable set in the request options.
        return false;
    }
}
