/*
 * Shows the device's apps in two switchable lists: a full list requested from the server and a
 * favorites list read from AdsHelper. onViewCreated binds the views, attaches the listener classes
 * of this package, restores the saved favorite mode, starts a load and then calls updateMode,
 * which decides which list and buttons are visible. Server replies come back through an
 * AppsCallback handed to the request's ResponseListener and ErrorListener. The search view narrows
 * allApps by title through the static filterApps. The fields are public because those listener and
 * callback classes read and change them directly.
 */
package app.evreren;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.LayoutIds;
import app.ads.ViewIds;
import app.bridge.TypedDelegate;
import app.diff.ItemDiffCallback;
import app.errors.ErrorListener;
import models.AppEntry;
import app.network.ResponseListener;
import app.remote.ui.TvAppListAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.fenraren.MyApplication;
import com.fenraren.helpers.AdsHelper;
import com.fenraren.helpers.CommandRequest;
import com.fenraren.helpers.ConnectionManager;
import com.fenraren.tvremote.MainActivity;

import java.util.ArrayList;

public class AppsFragment extends BaseFragment {
        public MaterialButtonToggleGroup toggleButtonGroup;
        public CircularProgressIndicator progressIndicator;

        public RecyclerView appsRecyclerView;
        public TvAppListAdapter appsAdapter;

        public RecyclerView favoriteAppsRecyclerView;
        public TvAppListAdapter favoriteAppsAdapter;

        /**
         * Shown by AppsCallback.showContent when no server address is set; hidden again whenever a
         * load starts or favorites mode is shown.
         */
        public TextView connectionErrorText;

        // UI elements
        public Button searchButton;
        public LinearLayout searchViewContainer;
        public Button cancelSearchButton;
        public android.widget.SearchView searchView;
        public Button reloadButton;

        /**
         * Reassigned from AdsHelper.getFavoriteApps on every updateMode call, so anything held
         * here is replaced at the next mode switch.
         */
        public ArrayList<AppEntry> displayedApps = new ArrayList<>(); // Favorite apps list
        /**
         * Final, so listeners keep one reference for the fragment's life; when it is empty,
         * updateMode starts a new load instead of showing it.
         */
        public final ArrayList<AppEntry> allApps = new ArrayList<>(); // Internal full list for filtering

        /**
         * True shows the favorites list. It is read from preferences in onViewCreated and changed
         * by FavoriteToggleListener.
         */
        public boolean favoriteMode = false;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                if (getArguments() != null) {
                        String mParam1 = getArguments().getString("param1");
                        String mParam2 = getArguments().getString("param2");
                }
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

                // attachToRoot is false because the fragment manager adds the returned view to the
                // container itself.
                return inflater.inflate(LayoutIds.fragment_apps, container, false);
        }

        @Override
        public final void onViewCreated(View view, Bundle savedInstanceState) {
                progressIndicator = view.findViewById(ViewIds.circularProgressIndicator);

                connectionErrorText = view.findViewById(ViewIds.connectionErrorTextView);

                Button close_button = view.findViewById(ViewIds.close_button);
                reloadButton = view.findViewById(ViewIds.reload_button);
                searchButton = view.findViewById(ViewIds.search_button);
                searchViewContainer = view.findViewById(ViewIds.searchViewContainer);
                cancelSearchButton = view.findViewById(ViewIds.cancel_search_button);
                searchView = view.findViewById(ViewIds.searchView);

                toggleButtonGroup = view.findViewById(ViewIds.toggle_button_group);
                MaterialButton allAppsButton = view.findViewById(ViewIds.all_apps_button);
                MaterialButton favoritesAppsButton = view.findViewById(ViewIds.favorites_apps_button);

                Log.d("AppsFragment", "onButtonChecked -- init");
                // The listener is attached before the saved mode is restored below, so checking
                // the favorites button there can already run it.
                toggleButtonGroup.addOnButtonCheckedListener(new FavoriteToggleListener(this));

                // The integer picks the branch in ButtonClickListener: 1 toggles the search bar, 2
                // clears the list and reloads, 3 goes back.
                searchButton.setOnClickListener(new ButtonClickListener(this, 1));
                reloadButton.setOnClickListener(new ButtonClickListener(this, 2));
                close_button.setOnClickListener(new ButtonClickListener(this, 3));

                appsRecyclerView = view.findViewById(ViewIds.apps_recycler_view);
                favoriteAppsRecyclerView = view.findViewById(ViewIds.favorite_apps_recycler_view);

                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                appsRecyclerView.setLayoutManager(manager);

                LinearLayoutManager favoriteAppsLayoutManager = new LinearLayoutManager(getContext());
                favoriteAppsRecyclerView.setLayoutManager(favoriteAppsLayoutManager);

                // Row actions of the full list go to an AppsCallback, whose toggleApp saves the
                // favorites and filters the list again.
                appsAdapter = new TvAppListAdapter(new ItemDiffCallback(9), (MainActivity) getActivity(),
                        new AppsCallback(this));
                appsRecyclerView.setAdapter(appsAdapter);

                // The favorites list gets a TypedDelegate in place of an AppsCallback.
                favoriteAppsAdapter = new TvAppListAdapter(new ItemDiffCallback(9),
                        (MainActivity) getActivity(),
                        new TypedDelegate(
                                this, 15));
                favoriteAppsRecyclerView.setAdapter(
                        favoriteAppsAdapter);

                // Load favorite mode from preferences
                favoriteMode = MyApplication.sharedPreferences.getBoolean("KEY_FAVORITE_MODE", false);
                // Checking the button can run FavoriteToggleListener, which writes the same
                // preference and calls updateMode; both adapters are already set above, so that
                // call finds them.
                if (favoriteMode) {
                        favoritesAppsButton.toggle();
                }

                // Runs in either mode: in favorites mode it skips the spinner but still sends the
                // request.
                loadApps();

                // Id 4 falls to ButtonClickListener's default branch, which expands the search
                // view when it is tapped.
                searchView.setOnClickListener(new ButtonClickListener(this, 4));
                searchView.setOnQueryTextListener(new SearchQueryListener(this));
                searchView.setOnCloseListener(new SearchCloseListener(this));
                cancelSearchButton.setOnClickListener(new ButtonClickListener(this, 0));

                updateMode();
        }

        /**
         * Swaps the two RecyclerViews and the search and reload buttons. In all-apps mode it shows
         * allApps when that list has items, or starts a load when it is empty.
         */
        public final void updateMode() {
                // Show/hide recycler views, buttons based on mode
                displayedApps = AdsHelper.getFavoriteApps();

                if (favoriteMode) {
                        // Favorites come from AdsHelper and not from the server, so the spinner
                        // and the connection error text are hidden here.
                        progressIndicator.setVisibility(View.GONE);
                        connectionErrorText.setVisibility(View.GONE);

                        displayedApps = AdsHelper.getFavoriteApps();
                        favoriteAppsAdapter.submitList(displayedApps);

                        // INVISIBLE, not GONE, keeps the hidden list's place in the layout while
                        // the other list is shown.
                        appsRecyclerView.setVisibility(View.INVISIBLE);
                        favoriteAppsRecyclerView.setVisibility(View.VISIBLE);

                        searchButton.setVisibility(View.INVISIBLE);
                        reloadButton.setVisibility(View.INVISIBLE);

                } else {
                        appsRecyclerView.setVisibility(View.VISIBLE);
                        favoriteAppsRecyclerView.setVisibility(View.INVISIBLE);

                        searchButton.setVisibility(View.VISIBLE);
                        reloadButton.setVisibility(View.VISIBLE);
                        if (!allApps.isEmpty()) {
                                // If we already have items, just show them
                                showApps(allApps);
                        } else {
                                // Otherwise, load them
                                loadApps();
                        }
                }
        }

        // Display the list of apps
        public final void showApps(ArrayList<AppEntry> list) {
                appsAdapter.submitList(list);
                if (list != null && !list.isEmpty()) {

                        appsAdapter.submitList(list);
                }
        }

        // Load the list of apps from server
        public final void loadApps() {
                // The spinner and the error text are touched only in all-apps mode, so a load in
                // favorites mode changes nothing on screen.
                if (!favoriteMode) {
                        progressIndicator.setVisibility(View.VISIBLE);
                        connectionErrorText.setVisibility(View.GONE);
                }
                // One callback is shared by the response listener, the error listener and the
                // request, so every outcome reports back to this fragment.
                AppsCallback callback = new AppsCallback(this);

                String securityKey = AdsHelper.getCredential();
                String serverAddress = ConnectionManager.getServerAddress();

                // With a null or empty address no request is sent, and showContent shows the
                // connection error text, but only when favorites mode is off.
                if (serverAddress != null && !serverAddress.isEmpty()) {
                        Request request = new CommandRequest(serverAddress,
                                new ResponseListener(callback, 7),
                                new ErrorListener(callback, 10),
                                securityKey, callback, 0);
                        // The tag lets the app's Volley queue cancel these requests as a group
                        // with cancelAll.
                        request.setTag("sonyCommand");
                        // The request runs on the application-wide queue, so this method returns
                        // at once and the result arrives later through the listeners.
                        MyApplication.requestQueue.add(request);
                } else {
                        callback.showContent();
                }
        }

        // Filter the apps based on the search query
        public static void filterApps(final AppsFragment fragment, String query) {
                // Queries of only whitespace count as empty. For example, "  " trims to "" and
                // shows all of allApps.
                if (query.trim().isEmpty()) {
                        if (fragment.appsAdapter != null) {
                                // While the search view is collapsed, the full list is shown
                                // whatever the query.
                                if (!fragment.searchView.isIconified()) {
                                        fragment.showApps(fragment.allApps);
                                } else {
                                        if (fragment.allApps != null) {
                                                fragment.showApps(fragment.allApps);
                                        }
                                }
                        }
                } else {
                        ArrayList<AppEntry> filteredList = new ArrayList<>();
                        for (AppEntry app : fragment.allApps) {
                                // The match is a case-insensitive substring test. For example,
                                // query "PLAY" and title "Music Player" both lower to contain
                                // "play", so the app is kept.
                                if (app.title.toLowerCase().contains(query.toLowerCase())) {
                                        filteredList.add(app);
                                }
                        }
                        if (fragment.appsAdapter != null) {
                                // A collapsed search view ignores the filtered result and shows
                                // allApps instead.
                                if (!fragment.searchView.isIconified()) {
                                        fragment.showApps(filteredList);
                                } else {
                                        if (fragment.allApps != null) {
                                                fragment.showApps(fragment.allApps);
                                        }
                                }
                        }
                }
        }

        // Toggle the visibility of the search bar
        public final void toggleSearchBar() {
                // Returns early when onViewCreated has not bound the views yet.
                if (searchViewContainer == null)
                        return;

                // Closing hides the container, empties the query and collapses the field. Opening
                // shows it and expands the field so the user can type at once.
                if (searchViewContainer.getVisibility() == View.VISIBLE) {
                        searchViewContainer.setVisibility(View.GONE);
                        // Passing false sets the text without firing onQueryTextSubmit.
                        searchView.setQuery("", false);
                        searchView.setIconified(true);
                } else {
                        searchViewContainer.setVisibility(View.VISIBLE);
                        searchView.setIconified(false);
                }
        }
}
