package app.remote.ui;

import recycler.AdapterListListener;
import recycler.DiffRunnable;
import recycler.DifferConfig;
import recycler.ItemHolder;
import recycler.ListDiffer;
import recycler.RecyclerAdapter;
import recycler.UpdateCallback;

import model.AppEntry;
import listeners.AppActionListener;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import bitmap.CenterCropTransform;
import bitmap.CenterInsideTransform;
import bitmap.DownsampleMode;
import bitmap.FitCenterTransform;

import callbacks.IndexedCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.material.button.MaterialButton;
import com.fenraren.helpers.AdsHelper;
import com.fenraren.tvremote.MainActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import options.BaseLoadOptions;
import options.LoadOptions;

import progress.SpinnerDrawable;
import progress.SpinnerRing;

import target.ImageTarget;

import util.Guard;

import app.bridge.TypedDelegate;

import app.ads.DrawableResources;
import app.ads.LayoutIds;
import app.ads.ViewIds;

/**
 * Shows TV apps from a list that is diffed off the main thread. Each cell loads its icon through
 * Glide.
 */
public final class TvAppListAdapter extends RecyclerAdapter {
    public final ListDiffer differ;
    public final MainActivity activity;
    public final AppActionListener favorites;


    public TvAppListAdapter(IndexedCallback itemCallback, MainActivity mainActivity, AppActionListener appActionListener) {
        AdapterListListener listListener = new AdapterListListener(this);
        Object mainThreadExecutor = ListDiffer.mainThreadExecutor;
        TypedDelegate delegate = new TypedDelegate(this, 4);
        // All adapters share one two-thread diff pool, which is created on first use under the
        // lock.
        synchronized (DifferConfig.executorLock) {
            if (DifferConfig.diffExecutor == null) {
                DifferConfig.diffExecutor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService diffExecutor = DifferConfig.diffExecutor;
        J1_2 config = new J1_2(diffExecutor, 3, itemCallback);
        this.differ = new ListDiffer(delegate, config);
        this.differ.listeners.add(listListener);

        this.activity = mainActivity;
        this.favorites = appActionListener;
    }

    /**
     * Every call bumps the generation, even one that changes nothing. The background diff is given
     * the value current at submission.
     */
    public final void submitList(List list) {
        final ListDiffer diff = this.differ;
        int generation = ++diff.generation;
        final List list2 = diff.list;
        // Passing the same list instance is a no-op, so changes made in place to that list are
        // never seen.
        if (list != list2) {
            final UpdateCallback callback = diff.updateCallback;
            // Clearing happens synchronously. For example, an old list of 12 items produces
            // onRemoved(0, 12).
            if (list == null) {
                int size = list2.size();
                diff.list = null;
                diff.readOnlyList = Collections.emptyList();
                callback.onRemoved(0, size);
                diff.onListChanged(null);
            } else if (list2 == null) {
                diff.list = list;
                diff.readOnlyList = Collections.unmodifiableList(list);
                callback.onInserted(0, list.size());
                diff.onListChanged(null);
            } else {
                ((Executor) diff.config.u).execute(new DiffRunnable(diff, list2, list, generation));
            }
        }
    }

    @Override
    public final int getItemCount() {
        // After a null submit this is an empty list, so the count is 0 rather than a crash.
        return this.differ.readOnlyList.size();
    }

    @Override
    public final ItemHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        int viewType = TvAppViewHolder.viewType;
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutIds.tv_cell, recyclerView, false);
        TvAppViewHolder holder = new TvAppViewHolder(view);
        // The holder's views are filled here and not in its constructor, and onBindViewHolder
        // relies on them.
        holder.nameView = (TextView) view.findViewById(ViewIds.nameTextView);
        holder.iconView = (ImageView) view.findViewById(ViewIds.iconImageView);
        holder.cardView = (CardView) view.findViewById(ViewIds.root_card_view);
        holder.favoriteButton = (MaterialButton) view.findViewById(ViewIds.favotite_button);
        return holder;
    }

    @Override
    public final void onBindViewHolder(ItemHolder itemHolder, int i) {
        final TvAppViewHolder holder = (TvAppViewHolder) itemHolder;
        final AppEntry cell = (AppEntry) this.differ.readOnlyList.get(i);
        // A null entry or one without a package name is skipped, and the holder keeps its previous
        // content.
        if (cell == null || cell.packageName == null) {
        } else {
            MainActivity activity2 = this.activity;
            holder.favorites = this.favorites;
            holder.nameView.setText(cell.title);
            holder.bindActions(cell, activity2);
            final String favoriteString = AdsHelper.getFavorites();
            // Favorite membership is a substring test on the single stored favorites string.
            if (favoriteString == null || cell.packageName == null || !favoriteString.contains(cell.packageName)) {
                holder.favoriteButton.setIconResource(DrawableResources.favorite_48);
            } else {
                holder.favoriteButton.setIconResource(DrawableResources.favorite_filled_48);
            }
            // Clearing the icon stops a recycled cell from showing the previous app's image while
            // the new one loads.
            holder.iconView.setImageDrawable((Drawable) null);
            LoadOptions requestOptions = new LoadOptions();
            SpinnerDrawable circularProgressDrawable = new SpinnerDrawable(activity2);
            SpinnerRing circularProgressDrawableConfiguration = circularProgressDrawable.ring;
            circularProgressDrawableConfiguration.strokeWidth = 5.0f;
            circularProgressDrawableConfiguration.paint.setStrokeWidth(5.0f);
            circularProgressDrawable.invalidateSelf();
            circularProgressDrawableConfiguration.centerRadius = 40.0f;
            circularProgressDrawable.invalidateSelf();

            // The ring uses one color. Setting colorIndex and currentColor together makes the
            // spinner start in that color.
            int[] colour = new int[]{Color.parseColor("#FF9F0A")};
            circularProgressDrawableConfiguration.colors = colour;
            int startColour = colour[0];
            circularProgressDrawableConfiguration.colorIndex = 0;
            circularProgressDrawableConfiguration.currentColor = startColour;
            circularProgressDrawable.invalidateSelf();

            // The spinner is started before it becomes the placeholder, so it is already animating
            // when shown.
            circularProgressDrawable.start();
            requestOptions.placeholder(circularProgressDrawable);
            requestOptions.error(DrawableResources.ic_round_help_outline_24);
            Guard.checkNotNullWithMessage(activity2,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            RequestManager manager = Glide.get(activity2).requestManagerRetriever.get(activity2);
            synchronized (manager) {
                manager.l(requestOptions);
            }
            String url = cell.iconUrl;
            BaseLoadOptions builder = new RequestBuilder(manager.glide, manager, Drawable.class, manager.context).load(url);
            DownsampleMode fitCenter = DownsampleMode.FIT_CENTER;
            TvAppCellBinder binder = new TvAppCellBinder(holder, cell, activity2);
            RequestBuilder glideRequest = ((RequestBuilder) builder.scaleOnlyTransform(fitCenter, new FitCenterTransform(), true)).y(binder);
            ImageView imageView = holder.iconView;
            // The load must start on the main thread, and this throws otherwise.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalArgumentException("You must call this method on the main thread");
            }
            Guard.checkNotNull(imageView);
            BaseLoadOptions options;
            // 2048 marks an explicitly set transformation; only apply the view's scale type otherwise.
            if (!BaseLoadOptions.isSet(glideRequest.fields, 2048) && glideRequest.transformationAllowed && imageView.getScaleType() != null) {
                // The view's scale type is mapped onto a transformation. CENTER_CROP maps to crop,
                // CENTER_INSIDE and FIT_XY to center-inside, FIT_* to fit-center, and the rest
                // stay unchanged. A clone is used so glideRequest itself is left unmodified.
                switch (imageView.getScaleType()) {
                    case CENTER_CROP:
                        options = glideRequest.clone().optionalTransform(DownsampleMode.CENTER_OUTSIDE, new CenterCropTransform());
                        break;
                    case CENTER_INSIDE:
                        options = glideRequest.clone().scaleOnlyTransform(DownsampleMode.CENTER_INSIDE, new CenterInsideTransform(), false);
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        options = glideRequest.clone().scaleOnlyTransform(fitCenter, new FitCenterTransform(), false);
                        break;
                    case FIT_XY:
                        options = glideRequest.clone().scaleOnlyTransform(DownsampleMode.CENTER_INSIDE, new CenterInsideTransform(), false);
                        break;
                    default:
                        options = glideRequest;
                        break;
                }
            } else {
                options = glideRequest;
            }
            Class<Bitmap> bitmapClass = Bitmap.class;
            Class transcodeClass = glideRequest.transcodeClass;
            ImageTarget imageViewTarget;
            // A Bitmap transcode uses target mode 0 and any Drawable subclass uses mode 1. This
            // request transcodes to Drawable, so mode 1 applies, and any other class throws.
            if (bitmapClass.equals(transcodeClass)) {
                imageViewTarget = new ImageTarget(imageView, 0);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    StringBuilder sb = new StringBuilder("Unhandled class: ");
                    sb.append(transcodeClass);
                    sb.append(", try .as*(Class).transcode(ResourceTranscoder)");
                    throw new IllegalArgumentException(sb.toString());
                }
                imageViewTarget = new ImageTarget(imageView, 1);
            }
            glideRequest.x(imageViewTarget, options);
        }
    }
}
