/*
 * Lists network devices whose manufacturer matches a brand filter and connects to the one the user
 * picks. Discovery runs one of two ways, chosen by the KEY_NEW_DISCOVERY preference. One is an
 * SsdpClient reporting to this activity: for each reported location containing "xml", the
 * description is fetched through the shared Volley queue under the tag "ssdp". The other is a
 * UPnPDiscovery task run on the activity's executor. Found devices go into one shared list that
 * the adapter also holds, and every change is pushed to it on the UI thread. Picking a device
 * stores it in AdsHelper and starts ConnectionManager, whose callbacks run numbered
 * DevicePickerRunnable actions on the UI thread. When ads are not removed, a native ad is loaded
 * with a 40-second timeout runnable.
 */
package com.fenraren.activities;

import com.google.android.material.snackbar.Snackbar;

import app.billing.AdLoadErrorCallback;
import app.billing.DevicePickerClickListener;
import app.billing.DevicePickerRunnable;

import app.remote.ui.DeviceListAdapter;

import app.dialog.TextInputDialog;

import listeners.ConnectionListener;

import app.ads.DrawableResources;
import app.ads.LayoutIds;
import app.ads.ViewIds;
import app.ads.StringIds;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.F8;
import com.google.android.gms.internal.ads.J7;
import com.google.android.gms.internal.ads.eg;
import com.google.android.gms.internal.ads.h8;
import com.google.android.gms.internal.ads.u9;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenraren.MyApplication;
import com.fenraren.discovery.UPnPDevice;
import com.fenraren.discovery.UPnPDiscovery;
import com.fenraren.discovery.ssdp.client.SsdpClient;
import com.fenraren.discovery.ssdp.model.DiscoveryListener;
import com.fenraren.discovery.ssdp.model.DiscoveryOptions;
import com.fenraren.discovery.ssdp.model.DiscoveryRequest;
import com.fenraren.discovery.ssdp.model.SsdpErrors;
import com.fenraren.discovery.ssdp.model.SsdpRequest;
import com.fenraren.discovery.ssdp.model.SsdpService;
import com.fenraren.discovery.ssdp.model.SsdpServiceAnnouncement;
import com.fenraren.helpers.AdsHelper;
import com.fenraren.helpers.ConnectionManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenraren.discovery.DeviceDescriptionListener;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;


import m2.F_2;
import m2.V0_2;
import m2.r_2;
import m2.x0_2;
import m2.y0_2;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;


import app.bridge.TypedDelegate;



public class DevicePickerActivity extends AppCompatActivity implements View.OnClickListener, UPnPDiscovery.OnDiscoveryListener, DiscoveryListener, ConnectionListener, connection.ConnectionListener {

	public RecyclerView devicesRecycler;
	public LinearProgressIndicator progressBar;
	public DeviceListAdapter deviceAdapter;
	public ThreadPoolExecutor executor;
	/**
	 * Backing queue of executor. onStop clears it to drop tasks that have not started yet.
	 */
	public LinkedBlockingDeque taskQueue;
	public AnimationDrawable wifiAnimation;
	public static final int DEFAULT_VALUE = 0;
	public MaterialButton reloadButton;
	public ConnectivityManager connectivityManager;
	public int retryCount = 0;
	public Handler timeoutHandler;
	public TemplateView adTemplate;
	public f2.d_2 nativeAdLoader;

	/**
	 * The same list instance is given to the adapter, so it is mutated in place and then
	 * republished through updateDeviceList.
	 */
	public final ArrayList devices= new ArrayList();
	public SsdpClient ssdpClient;
	/**
	 * Counts SSDP discoveries that have an "xml" location. startDiscovery resets it to 0.
	 */
	public int discoveryCount;

	/**
	 * Posted by loadNativeAd to run 40000 ms later, unless onPause or onDestroy removes it first.
	 */
	public final DevicePickerRunnable adTimeoutRunnable = new DevicePickerRunnable(this,1);
	public boolean adLoaded = false;
	public DevicePickerActivity() {
		new ArrayList();
		discoveryCount = 0;
	}

	@Override
	public final void OnFinish(HashSet hashSet) {
		// The passed set is ignored, and the activity's own list is republished.
		updateDeviceList(devices);
	}

	@Override
	public final void onServiceAnnouncement(SsdpServiceAnnouncement ssdpServiceAnnouncement) {
		if (ssdpServiceAnnouncement.getLocation() == null) {
			return;
		}
		String address;
		try {
			address = new URL(ssdpServiceAnnouncement.getLocation()).getHost();
		} catch (Exception e) {
			return;
		}
		if(ssdpServiceAnnouncement.getLocation().contains("xml")) {
			fetchDeviceDescription(ssdpServiceAnnouncement.getLocation(), address);
		}

	}

	@Override
	public final void onServiceDiscovered(SsdpService ssdpService) {
		if (ssdpService.getLocation() == null) {
			return;
		}
		String address;
		try {
			address = new URL(ssdpService.getLocation()).getHost();
		} catch (Exception e) {
			return;
		}
		// Unlike announcements, discovered services also increment discoveryCount.
		if(ssdpService.getLocation().contains("xml")) {
			discoveryCount++;
			fetchDeviceDescription(ssdpService.getLocation(), address);
		}

	}

	@Override
	public final void onFailedAndIgnored(Exception e) {
		SsdpErrors.notifyFailure(this, e);
	}
	@Override
	public final void OnFinishedTask() {
		if (progressBar != null) {
			progressBar.hide();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.activity_device_picker);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// When KEY_STATUS_BAR is true, the fullscreen flag is cleared so the status bar shows; the
		// default is fullscreen.
		if (MyApplication.sharedPreferences.getBoolean("KEY_STATUS_BAR", false)) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		this.devicesRecycler = findViewById(ViewIds.recycler_devices);
		this.progressBar = findViewById(ViewIds.progressBar);
		this.reloadButton = findViewById(ViewIds.reload_button);
		ImageView wifi_image_view = findViewById(ViewIds.wifi_image_view);
		wifi_image_view.setBackgroundResource(DrawableResources.animated_wifi);
		wifiAnimation = (AnimationDrawable) wifi_image_view.getBackground();
		MaterialButton cancel_button = findViewById(ViewIds.cancel_button);
		cancel_button.setOnClickListener(new DevicePickerClickListener(this, 0));
		if (progressBar != null) {
			progressBar.hide();
		}

		Button helpButton = findViewById(ViewIds.help_button);

		// Creates executor and taskQueue here so that onStop's taskQueue.clear() has a queue even
		// if no UPnP discovery has run.
		resetExecutor();
		deviceAdapter =  new DeviceListAdapter(this, devices);
		devicesRecycler.setAdapter(deviceAdapter);
		devicesRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		reloadButton.setOnClickListener(new DevicePickerClickListener(this, 1));
		helpButton.setOnClickListener(new DevicePickerClickListener(this, 2));

	}

	@Override
	public final void onResume() {
		super.onResume();
		// onStart and onResume both call startDiscovery. On the SSDP path the later call stops the
		// client the earlier one created and clears the list again.
		if (wifiAnimation != null) {
			wifiAnimation.start();
			startDiscovery();
		}
		if (!AdsHelper.isAdsRemoved()){

			loadNativeAd();
		}

	}

	@Override
	public final void onStart() {
		super.onStart();
		startDiscovery();
	}

	@Override
	public final void onStop() {

		// Cancels pending description fetches, which fetchDeviceDescription tags "ssdp".
		MyApplication.requestQueue.cancelAll("ssdp");
		taskQueue.clear();
		// isWifiConnected fetches the service again on the next call.
		connectivityManager = null;
		super.onStop();
	}

	@Override
	public final void finish() {

		super.finish();

		// Exceptions from stopping discovery are swallowed so finish completes regardless.
		try {
			if (ssdpClient != null) {
				ssdpClient.stopDiscovery();
			}
		} catch (Exception e) {

		}
	}

	public final void startDiscovery() {

		devices.clear();
		updateDeviceList(devices);
		// The preference defaults to true, so SSDP is the default path.
		if(MyApplication.sharedPreferences.getBoolean("KEY_NEW_DISCOVERY", true)){
			if (progressBar != null) {
				// Show the progress indicator, honouring its show delay
				progressBar.show();
			}
			this.discoveryCount = 0;
			this.updateDeviceList(this.devices);
			if (this.ssdpClient != null) {
				this.ssdpClient.stopDiscovery();
			}

			this.ssdpClient = SsdpClient.create();
			{
				// Search requests go out 1000 ms apart, and the search waits at most 2 seconds.
				DiscoveryOptions discoveryOptions = DiscoveryOptions.builder().intervalBetweenRequests(1000L).maxWaitTimeSeconds(2).build();

				DiscoveryRequest discoveryRequest = SsdpRequest.builder().discoveryOptions(discoveryOptions).build();
				this.ssdpClient.discoverServices(discoveryRequest, this);
			}
		}else{
			updateDeviceList(devices);
			AsyncTask<Void, Void, Void> asyncTask = new UPnPDiscovery(this, this);
			// A fresh executor is made for each UPnP run; the previous one is shut down inside
			// resetExecutor.
			resetExecutor();
			asyncTask.executeOnExecutor(this.executor, new Void[0]);
		}

		// This only warns; discovery has already been started either way.
		if (!isWifiConnected() && reloadButton != null) {
			Snackbar snackbar = Snackbar.make(this.reloadButton, this.getString(StringIds.check_wifi), Snackbar.LENGTH_SHORT);

			snackbar.show();
		}
	}

	public final void resetExecutor() {
		// The previous pool ends its thread once its tasks are done.
		if (executor != null) executor.shutdown();
		taskQueue = new LinkedBlockingDeque();
		// Core size is 1 and maximum is 20. Because the unbounded deque never rejects, no thread
		// beyond the core one is created, so tasks run one at a time.
		executor = new ThreadPoolExecutor(1, 20, 1L, TimeUnit.SECONDS, taskQueue);
		taskQueue.clear();
	}

	public final void updateDeviceList(final ArrayList devices) {
		// Discovery and network callbacks may arrive off the UI thread, so the adapter's list is
		// replaced and fully refreshed on the UI thread.
		runOnUiThread(() -> { deviceAdapter.devices = devices; deviceAdapter.notifyDataSetChanged(); });
	}

	@Override
	public final void onPinRequired() {
		// Shows the dialog on this activity while it is alive, otherwise on its parent if there is
		// one; with neither, nothing is shown.
		if(!this.isFinishing() && !this.isDestroyed()) {
			new TextInputDialog(this).show();
		} else if(this.getParent() != null) {
			new TextInputDialog(this.getParent()).show();
		}
	}


	/**
	 * Returns the text of the first child of the first element with this tag. For example,
	 * <friendlyName>TV</friendlyName> gives "TV". It returns null when the tag is absent or the
	 * element is empty.
	 */
	public static String getTagValue(final String tag, final Element element) {
		final NodeList nl = element.getElementsByTagName(tag);
		if (nl != null && nl.getLength() > 0) {
			final NodeList childNodes = nl.item(0).getChildNodes();
			if (childNodes != null && childNodes.getLength() > 0) {
				return childNodes.item(0).getNodeValue();
			}
		}
		return null;
	}

	// Handles connection logic when attempting to connect to the device
	@Override
	public final void onDeviceSelected(UPnPDevice device) {
		// The content root is used only to anchor the snackbar; without it, no connection is
		// attempted.
		View view = this.findViewById(android.R.id.content);

		if (view == null) {
			return;
		}

		Snackbar snackbar = Snackbar.make(view, "Connecting to " + device.getFriendlyName(), Snackbar.LENGTH_SHORT);

		snackbar.show();
		// The device is stored before connecting, and this activity receives the connection
		// callbacks.
		AdsHelper.setSelectedDevice(device);
		ConnectionManager.instance.connect(this, null, this);

	}

	@Override
	public final void onConnectionLost() {
		// Each connection callback maps to a numbered UI action (0 lost, 2 registered, 3 failed)
		// that runs on the UI thread.
		runOnUiThread(new DevicePickerRunnable(this, 0));
	}

	@Override
	public final void onRegistered() {
		runOnUiThread(new DevicePickerRunnable(this, 2));
	}

	@Override
	public final void onConnectionFailed() {
		runOnUiThread(new DevicePickerRunnable(this, 3));
	}

	@Override
	public final void OnStart() {
		if (this.progressBar != null) {
			// Show the progress indicator, honouring its show delay
			this.progressBar.show();
		}
	}

	@Override
	public final void OnError(Exception e) {
	}

	@Override
	public void onClick(View view) {

	}
	public final void fetchDeviceDescription(final String url, final String address) {
		Log.d("DevicePickerActivity", "getData new --  URL: " + url);
		// Failed fetches are only logged, so the device is silently skipped.
		final Request descriptionRequest = new StringRequest(Request.Method.GET, url, new DeviceDescriptionListener(this, address), error -> Log.d("DevicePickerActivity", "description: " + error));
		descriptionRequest.setTag("ssdp");
		MyApplication.requestQueue.add(descriptionRequest);

	}

	/**
	 * Keeps only devices whose lowercased manufacturer contains the filter string; a null
	 * manufacturer is dropped.
	 */
	public final void addSonyDevice(UPnPDevice device) {
		String manufacturer = device.getManufacturer();
		if (manufacturer == null) {
			return;
		}
		manufacturer = manufacturer.toLowerCase();

		if (!manufacturer.contains("sony"))
			return;

		// addDeviceIfNew is called once for each listed device with a different host address, so a
		// device sharing a host with every listed entry is never added. For example, with list [A
		// at h1], B at h2 is added, but C at h1 is not.
		if (this.devices.size() > 0) {
			// check if device present in list
			for (int i = 0; i < this.devices.size(); i++) {

				if (!((UPnPDevice) this.devices.get(i)).getHostAddress().equals(device.getHostAddress())) {

					// if not the same, safe add to list

					addDeviceIfNew(device);
				}
			}

		} else {
			addDeviceIfNew(device);

		}
		updateDeviceList(devices);
	}

	@Override
	public final void OnFoundNewDevice(final UPnPDevice device) {
		addSonyDevice(device);
	}

	public final void addDeviceIfNew(final UPnPDevice newDevice) {
		// Duplicates are decided by UPnPDevice.equals, separately from the host comparison above.
		for (UPnPDevice device : (ArrayList<UPnPDevice>) devices) {
			if (device.equals(newDevice)) {
				return;
			}
		}
		devices.add(newDevice);
		updateDeviceList(devices);
	}

	public final boolean isWifiConnected() {
		// This flag becomes true when any Wi-Fi network reports connected. Other network types are
		// ignored.
		boolean wifiConnected = false;
		// Fetched lazily because onStop sets this field to null.
		if (connectivityManager == null) {
			connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		}
		for (Network network : connectivityManager.getAllNetworks()) {
			NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);

			if (networkInfo != null) {
				switch (networkInfo.getType()) {
					case ConnectivityManager.TYPE_WIFI:
						// The results are ORed, so any one connected Wi-Fi network is enough.
						wifiConnected |= networkInfo.isConnected();
						break;
				}
			}
		}

		return wifiConnected;
	}
	@Override
	public final void onPause() {
		super.onPause();

		// Discovery is stopped only when the animation exists, matching the condition in onResume.
		// A UPnP task already running is not stopped here.
		if (wifiAnimation != null) {
			wifiAnimation.stop();
			if (ssdpClient != null) {
				ssdpClient.stopDiscovery();
			}
		}
		if (timeoutHandler != null) {
			// Removes the pending ad timeout so it cannot fire while the activity is paused.
			timeoutHandler.removeCallbacksAndMessages(null);
		}

	}
	@Override
	public final void onDestroy() {
		if (timeoutHandler != null) {
			timeoutHandler.removeCallbacksAndMessages(null);
		}

		super.onDestroy();
	}
	@Override
	public final void onFailed(Exception e) {
		if (reloadButton != null) {
			// The failure message appears only when Wi-Fi is up; without Wi-Fi, startDiscovery has
			// already shown the check-Wi-Fi message.
			if (isWifiConnected()) {
				Snackbar snackbar = Snackbar.make(this.reloadButton, this.getString(StringIds.device_search_failde), Snackbar.LENGTH_SHORT);

				snackbar.show();
			}
		}
	}
	public final void loadNativeAd() {
		// The ad unit id comes from a string resource.
		f2.c_2 builder = new f2.c_2(this, getString(StringIds.discovery_native_ad_unit));
		final F_2 builderDelegate = builder.b;

		try {
			TypedDelegate typedDelegate = new TypedDelegate(this, 12);
			builderDelegate.N2(new u9(typedDelegate, 1));
		} catch (RemoteException e) {
			q2.h_2.h("Failed to add google native ad listener", e);
		}
		builder.b(new AdLoadErrorCallback());

		try {
			builderDelegate.f3(new F8(4, false, -1, false, 1, null, false, 0, 0, false,1 - 1));
		} catch (RemoteException e) {
			q2.h_2.h("Failed to specify native ad options", e);
		}
		nativeAdLoader = builder.a();
		x0_2 adRequestBuilder = new x0_2();
		adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
		y0_2 adRequest = new y0_2(adRequestBuilder);
		Context context = nativeAdLoader.a;
		J7.a(context);
		// Depending on two flag checks, the load is either handed to an executor task or issued
		// directly here, where a RemoteException is only logged.
		if (((Boolean) h8.c.t()).booleanValue() && ((Boolean) r_2.d.c.a(J7.ka)).booleanValue()) {
			q2.b_2.b.execute(new eg(nativeAdLoader, 21, adRequest));
		} else {
			try {
				nativeAdLoader.b.W2(V0_2.a(context, adRequest));
			} catch (RemoteException e) {
				q2.h_2.e("Failed to load ad.", e);
			}
		}
		// The no-argument Handler binds to the calling thread's looper, which is the main thread
		// when this is called from onResume. Each call replaces the previous handler reference.
		timeoutHandler = new Handler();
		timeoutHandler.postDelayed(adTimeoutRunnable, 40000);
	}


}
