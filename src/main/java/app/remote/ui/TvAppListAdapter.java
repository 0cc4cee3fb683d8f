/*
 * Shows TV apps as cards in a RecyclerView and diffs AppEntry lists with the given
 * ItemDiffCallback. Each bind sets the title, the click actions and the favorite icon, then starts
 * a Glide load of the icon URL into the card. The load uses a spinning progress placeholder and a
 * help icon on error. A TvAppCellBinder listens to that load and binds the same fields again when
 * the icon arrives.
 */
package app.remote.ui;

import models.AppEntry;
import listeners.AppActionListener;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.diff.ItemDiffCallback;

import com.bumptech.glide.request.RequestOptions;
import android.view.ViewGroup;



import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;
import com.fenraren.helpers.AdsHelper;
import com.fenraren.tvremote.MainActivity;

import java.util.List;






import app.ads.DrawableResources;
import app.ads.LayoutIds;
import app.ads.ViewIds;

public final class TvAppListAdapter extends ListAdapter<AppEntry, TvAppViewHolder> {
    public final MainActivity activity;
    public final AppActionListener actionListener;


    public TvAppListAdapter(ItemDiffCallback itemCallback, MainActivity mainActivity, AppActionListener appActionListener) {
        super(itemCallback);
        this.activity = mainActivity;
        this.actionListener = appActionListener;
    }

    @Override
    public final TvAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.tv_cell, parent, false);
        // The holder's views are looked up once here and reused on every rebind of this card.
        TvAppViewHolder holder = new TvAppViewHolder(view);
        holder.nameView = view.findViewById(ViewIds.nameTextView);
        holder.iconView = view.findViewById(ViewIds.iconImageView);
        holder.cardView = view.findViewById(ViewIds.root_card_view);
        holder.favoriteButton = view.findViewById(ViewIds.favotite_button);
        return holder;
    }

    @Override
    public final void onBindViewHolder(TvAppViewHolder holder, int position) {
        final AppEntry cell = getItem(position);
        // An entry without a package name is skipped entirely, so a recycled holder keeps the
        // previous entry's title, icon and listeners.
        if (cell == null || cell.packageName == null) {
        } else {
            MainActivity mainActivity = this.activity;
            // Must be set before any click, because the favorite click in ActionClickListener
            // calls this listener.
            holder.actionListener = this.actionListener;
            holder.nameView.setText(cell.title);
            holder.bindActions(cell, mainActivity);
            final String favoriteString = AdsHelper.getFavorites();
            // Favorite membership is a match on the stored favorites' package names.
            if (favoriteString == null || cell.packageName == null || !AdsHelper.getFavoritePackages().contains(cell.packageName)) {
                holder.favoriteButton.setIconResource(DrawableResources.favorite_48);
            } else {
                holder.favoriteButton.setIconResource(DrawableResources.favorite_filled_48);
            }
            // Clears the old icon so a recycled card does not show the previous app's icon while
            // the new one loads.
            holder.iconView.setImageDrawable(null);
            RequestOptions requestOptions = new RequestOptions();
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mainActivity);
            circularProgressDrawable.setStrokeWidth(5.0f);
            // Stroke width and radius are in pixels, not dp, so the spinner's visible size changes
            // with screen density.
            circularProgressDrawable.setCenterRadius(40.0f);

            int[] colour = new int[]{Color.parseColor("#FF9F0A")};
            circularProgressDrawable.setColorSchemeColors(colour);

            circularProgressDrawable.start();
            requestOptions.placeholder(circularProgressDrawable);
            requestOptions.error(DrawableResources.ic_round_help_outline_24);
            RequestManager manager = Glide.with(mainActivity);
            // These defaults change the RequestManager that Glide shares for this activity, so the
            // placeholder and error settings also apply to its other loads.
            synchronized (manager) {
                manager.applyDefaultRequestOptions(requestOptions);
            }
            String url = cell.iconUrl;
            RequestBuilder<Drawable> builder = manager.load(url);
            TvAppCellBinder binder = new TvAppCellBinder(holder, cell, mainActivity);
            // fitCenter scales the icon to fit inside the ImageView and keeps its aspect ratio.
            RequestBuilder<Drawable> glideRequest = builder.fitCenter().listener(binder);
            ImageView imageView = holder.iconView;
            // into() cancels any earlier load into the same ImageView, so a recycled card does not
            // receive a stale icon.
            glideRequest.into(imageView);
        }
    }
}
