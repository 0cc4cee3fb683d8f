/*
 * Bundles many unrelated callbacks behind one class whose behaviour depends on the object stored
 * in target and, in o, on the integer kind. Each method casts target to the type it needs, so an
 * instance works only for the methods whose cast matches what it was built with. The covered
 * pieces are a bounded buffer pool, a Glide stream-to-file encoder and pool factory, JSON output
 * of a request body, window insets for a navigation view, result and error forwarding into a
 * locked target, and a Flow wrapper. Most of the code is the menu callback, which flips shared
 * preference flags, opens dialogs, fragments or system screens, and asks MainActivity to refresh
 * its menus.
 */
package app.menu

import S.Q_2
import S.p_2
import S.t0_2
import S.v0_2

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Rect
import android.hardware.ConsumerIrManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import app.ads.MainClickHandler
import app.R

import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.util.Pools

import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.util.pool.FactoryPools
import com.bumptech.glide.load.data.k_2
import com.google.android.gms.internal.ads.Cj
import com.google.android.gms.internal.ads.G7
import com.google.android.gms.internal.ads.Gp
import com.google.android.gms.internal.ads.J7
import com.google.android.gms.internal.ads.bz
import com.google.android.gms.internal.ads.h8
import com.google.android.gms.internal.ads.hc
import com.google.android.gms.internal.ads.ky
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.fenraren.MyApplication
import com.fenraren.activities.ADManagerActivity
import com.fenraren.helpers.AdsHelper
import com.fenraren.tvremote.MainActivity

import app.dialog.IpSetupDialog
import app.dialog.ShortcutsDialog
import app.dialog.TextInputDialog

import app.evreren.InformationFragment

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayDeque

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import m2.r_2

import p.f1_2

import r1.o_2

import t3.u_2

import v1.B_2
import v1.C_2
import v1.m_2
import v1.q_2
import v1.v_2
import v1.y_2

/**
 * target is the only state and is never reassigned after construction; kind picks the branch in o
 * and, through the secondary constructor, which target gets created.
 */
class ActionDispatcher(val target: Any?, val kind: Int) : FactoryPools.Factory<o_2>, Flow<Any?>, M1.a_2, p_2, q_2, v1.a_2, Encoder<Any>, B_2, ky, MenuBuilder.Callback {
    /**
     * Builds target from kind: 7 gives y_2(7), 8 gives m_2(0, 500L), and 12 gives a nested
     * ActionDispatcher built with kind 8. Any other value gives an empty ArrayDeque, which is the
     * shape pollBuffer and recycleBuffer expect. For kind 12, o later passes that nested
     * dispatcher to w1.a_2 through its else branch.
     */
    constructor(kind: Int) : this(when (kind) {
        7 -> y_2(7)
        12 -> ActionDispatcher(8)
        8 -> m_2(0, 500L)
        else -> ArrayDeque<Any>()
    }, kind)

    companion object {
        @JvmStatic
        fun generate(context: Context, request: f2.e_2?, callback: y2.a_2?) {
            // J7.a(context) runs on every call, before either flag is read.
            J7.a(context)
            // The executor path is taken only when both h8.j.t() and the value read for J7.ka are
            // true; then an F0.d_2 task goes to q2.b_2.b and the method returns at once. Otherwise
            // hc is built on the calling thread with request?.a, which is null when request is
            // null, and handed the callback.
            if (h8.j.t() as Boolean) {
                val flag: G7 = J7.ka
                if (r_2.d.c.a(flag) as Boolean) {
                    q2.b_2.b.execute(F0.d_2(context, request, callback))
                    return
                }
            }
            hc(context, 1, request?.a, null).c(callback)
        }
    }

    /**
     * Passes the asset manager and path straight to k_2 with a trailing 0; null handling is left
     * to k_2.
     */
    override fun b(assetManager: AssetManager?, str: String?): com.bumptech.glide.load.data.e_2 = k_2(assetManager, str, 0)
    /**
     * Reads target as the ContentResolver for this uri; the nullable cast lets a null target
     * through.
     */
    override fun a(uri: Uri?): com.bumptech.glide.load.data.e_2 = com.bumptech.glide.load.data.a_2(target as ContentResolver?, uri, 1)
    /**
     * Chooses the product from kind: 10 and 6 pass this dispatcher along, 7 passes target as y_2,
     * and every other kind, 12 included, expects target to be another ActionDispatcher.
     * multiFactory is not read.
     */
    override fun o(multiFactory: v_2?): v1.p_2 = when (kind) {
        10 -> C_2(this)
        6 -> v1.b_2(target as AssetManager?, 0, this)
        7 -> v1.c_2(target as y_2?, 1)
        else -> w1.a_2(target as ActionDispatcher?)
    }

    /**
     * Takes the head of the deque under its lock. An empty deque makes poll return null, and a
     * fresh t1.b_2 is created instead, so callers always get a non-null buffer.
     */
    fun pollBuffer(): t1.b_2 = (target as ArrayDeque<t1.b_2>).let { synchronized(it) { it.poll() } } ?: t1.b_2()
    fun recycleBuffer(buffer: t1.b_2) {
        val pool = target as ArrayDeque<t1.b_2>
        synchronized(pool) {
            // Keeps at most 10 buffers: with 10 queued, the returned one is dropped. The size
            // check and offer share the lock, so two threads cannot both pass at 9 and push the
            // size to 11.
            if (pool.size < 10) pool.offer(buffer)
        }
    }

    /**
     * Forwards only the error message, wrapped as bz with code 9, to target's u1 while holding
     * target's lock; a missing message is passed on as null.
     */
    override fun w(error: Throwable) {
        target as Cj
        val message = error.message
        synchronized(target) {
            target.u1(bz(message, 9))
        }
    }

    override fun i(result: Any?) {
        target as Cj
        // The cast to w2.j runs before the lock is taken, so a non-null result of another type
        // throws without touching target; null is wrapped as Gp with code 22.
        val value = result as w2.j?
        synchronized(target) {
            target.u1(Gp(value, 22))
        }
    }

    // Runs the wrapped block against a safe collector and releases it once the block is done
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The collector is wrapped together with the current coroutine context before the block
        // sees it.
        val safeCollector = r5.g_2(collector, coroutineContext)
        try {
            (target as suspend (r5.g_2) -> Unit)(safeCollector)
        } finally {
            // Runs in finally, so o() is called on the wrapper even when the block throws or the
            // coroutine is cancelled.
            safeCollector.o()
        }
    }

    /**
     * Adds a params object holding either the Base64 body or its digest, plus the raw length; the
     * writer must already be inside an open JSON object, since this emits a name followed by a
     * value.
     */
    override fun g(writer: JsonWriter) {
        val b = q2.g_2.b
        writer.name("params").beginObject()
        val body = target as ByteArray
        // bodyLength counts raw bytes, not Base64 characters: a 9000-byte body encodes to roughly
        // 12000 characters yet still takes the inline branch.
        val bodyLength = body.size
        // DEFAULT inserts line breaks into the encoded text.
        val bodyString = Base64.encodeToString(body, Base64.DEFAULT)
                // Below 10000 raw bytes the encoded body is written inline; at 10000 or more, only
                // an MD5 of the encoded string goes out, as bodydigest.
                if (bodyLength < 10000) {
                    writer.name("body").value(bodyString)
                } else {
                    val md5 = q2.d_2.a(bodyString, "MD5")
                    // If the digest helper returns null, neither body nor bodydigest is written
                    // and the object carries only bodylength.
                    md5?.let { writer.name("bodydigest").value(md5) }
                }
        // Written last on every path, including an empty array, where it is 0.
        writer.name("bodylength").value(bodyLength.toLong())
        writer.endObject()
    }

    /**
     * Stores the insets as a Rect in target.u, pads the header area held in target.B, then decides
     * whether target draws. insets must not be null, since the !! below throws otherwise.
     */
    override fun h(view: View?, insets: v0_2?): v0_2 {
        target as u_2
        if (target.u == null) target.u = Rect()
        // Rect.set takes left, top, right, bottom, so the values from b, d, c and a fill those
        // edges in that order.
        target.u.set(insets!!.b(), insets.d(), insets.c(), insets.a())
        target as NavigationView
        target.B.also {
            val insetTop: Int = insets.d()
            // The top padding is touched only when insets.d() differs from the cached S, so
            // repeated identical insets leave t's top edge alone.
            if (it.S != insetTop) {
                it.S = insetTop
                // t keeps zero top padding when u has children or Q is false; only when u is empty
                // and Q is true does t take S as its top padding.
                val shouldDraw = it.u.childCount > 0 || !it.Q
                it.t.setPadding(0, if (shouldDraw) 0 else it.S, 0, it.t.paddingBottom)
            }
            // Bottom padding follows insets.a() on every call, independent of the check above, and
            // keeps whatever top padding t now has.
            it.t.setPadding(0, it.t.paddingTop, 0, insets.a())
            Q_2.b(it.u, insets)
        }
        val impl: t0_2 = insets.a
        // Sets willNotDraw when impl.j() equals K.c_2.e or target.t is null, then schedules a
        // redraw on the next animation frame.
        target.setWillNotDraw(impl.j() == K.c_2.e || target.t == null)
        target.postInvalidateOnAnimation()
        // Returns impl.c() rather than the incoming insets.
        return impl.c()
    }

    /**
     * Builds o_2 from the seven fields of the f1_2 target: a to d cast to GlideExecutor, e and f
     * to the r1 types, and g to a Pools.Pool.
     */
    override fun create() = (target as f1_2).let { o_2(it.a as GlideExecutor?, it.b as GlideExecutor?, it.c as GlideExecutor?, it.d as GlideExecutor?, it.e as r1.p_2?, it.f as r1.r_2?, it.g as Pools.Pool<*>?) }

    /**
     * Copies the InputStream into file through one buffer borrowed from the ArrayPool and returns
     * true only if every read, write and the first close succeed.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val input = data as InputStream
        val pool = target as ArrayPool
        // The pool may hand back a larger array than requested; read fills up to its full length,
        // and only the bytes actually read are written.
        val buffer = pool.get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, ByteArray::class.java)
        var fileOutputStream: OutputStream? = null
        return try {
            fileOutputStream = FileOutputStream(file)
            while (true) {
                val read = input.read(buffer)
                // read returns -1 at end of stream; a return of 0 writes nothing and loops again.
                if (read == -1) break
                fileOutputStream.write(buffer, 0, read)
            }
            // Closed inside try, so a failing close counts as a failed encode; the close in
            // finally repeats it and ignores its exception.
            fileOutputStream.close()
            true
        } catch (e: IOException) {
            // The failure is logged only when debug logging is enabled for this tag.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            // Only IOException turns into false; other exceptions propagate after finally has run.
            false
        } finally {
            if (fileOutputStream != null) {
                try { fileOutputStream.close() } catch (e: IOException) { }
            }
            // The buffer returns to the pool on every path, failure included.
            pool.put(buffer)
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
    }

    /**
     * Acts only when target, the MainActivity, is set. Every item returns false except
     * device_send_text.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        (target as MainActivity?)?.let {
            val act: MainActivity = it
            // Item ids not listed in this when do nothing.
            when (item.itemId) {
                R.id.ip_setup_item -> IpSetupDialog(act).show()
                R.id.wifi_connection_item -> {
                    val prefs = MyApplication.sharedPreferences
                    // apply updates the in-memory preferences at once, so updateConnectionMenu
                    // already reads false and shows Wi-Fi mode.
                    prefs.edit().putBoolean("KEY_IR_MODE", false).apply()
                    act.updateConnectionMenu()
                }
                R.id.ir_connection_item -> {
                    // The IR service is looked up once and cached on act; the lookup can give
                    // null.
                    if (act.irManager == null) {
                        act.irManager = act.getSystemService(Context.CONSUMER_IR_SERVICE) as ConsumerIrManager?
                    }
                    val manufacturer = Build.MANUFACTURER
                    val model = Build.MODEL
                    Bundle().apply {
                        putString("device_model", model)
                        putString("device_manufacturer", manufacturer)
                        val irManager = act.irManager
                        // IR mode is turned on only when a manager exists and reports an emitter.
                        // Otherwise the flag is forced false and a long toast is shown, and the
                        // connection menu is not refreshed.
                        if (irManager != null && irManager.hasIrEmitter()) {
                            putBoolean("has_ir", true)
                            MyApplication.sharedPreferences.edit().putBoolean("KEY_IR_MODE", true).apply()
                            act.updateConnectionMenu()
                        } else {
                            MyApplication.sharedPreferences.edit().putBoolean("KEY_IR_MODE", false).apply()
                            putBoolean("has_ir", false)
                            Toast.makeText(act, act.getString(R.string.no_ir_feature_desc), Toast.LENGTH_LONG).show()
                        }
                    }
                }
                R.id.sound_switch_item -> {
                    (act.navigationView.menu.findItem(R.id.sound_switch_item).actionView as SwitchMaterial).also { switch ->
                        val sound = MyApplication.sharedPreferences.getBoolean("KEY_HAS_SOUND", false)
                        if (sound) {
                            MyApplication.sharedPreferences.edit().putBoolean("KEY_HAS_SOUND", false).apply()
                            act.findViewById<View>(android.R.id.content)?.let { v ->
                                Snackbar.make(v, "Sound Feedback is Disabled!", Snackbar.LENGTH_SHORT).apply {
                                    setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
                                    show()
                                }
                            }
                        } else {
                            MyApplication.sharedPreferences.edit().putBoolean("KEY_HAS_SOUND", true).apply()
                            act.findViewById<View>(android.R.id.content)?.let { v ->
                                Snackbar.make(v, "Sound Feedback is Enabled!", Snackbar.LENGTH_SHORT).apply {
                                    setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
                                    show()
                                }
                            }
                            // The click sound plays only when enabling, after the flag is already
                            // stored as true.
                            act.playClickSound()
                        }
                        // The switch shows the new state, the inverse of the value read before the
                        // write.
                        switch.isChecked = !sound
                    }
                }
                R.id.vibrate_switch_item -> {
                    (act.navigationView.menu.findItem(R.id.vibrate_switch_item).actionView as SwitchMaterial).also { switch ->
                        val vibrate = MyApplication.sharedPreferences.getBoolean("KEY_HAS_VIBRATION", false)
                        if (vibrate) {
                            MyApplication.sharedPreferences.edit().putBoolean("KEY_HAS_VIBRATION", false).apply()
                            act.findViewById<View>(android.R.id.content)?.let { v ->
                                Snackbar.make(v, "Vibration is Disabled!", Snackbar.LENGTH_SHORT).apply {
                                    setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
                                    show()
                                }
                            }
                        } else {
                            MyApplication.sharedPreferences.edit().putBoolean("KEY_HAS_VIBRATION", true).apply()
                            act.vibrate()
                            act.findViewById<View>(android.R.id.content)?.let { v ->
                                Snackbar.make(v, "Vibration is Enabled!", Snackbar.LENGTH_SHORT).apply {
                                    setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
                                    show()
                                }
                            }
                        }
                        switch.isChecked = !vibrate
                    }
                }
                // Opens TextInputDialog in mode 2 with act as its inputView; device_send_text uses
                // mode 0 and sets no inputView.
                R.id.pre_shared_key -> TextInputDialog(act, 2).let {
                    it.inputView = act
                    it.show()
                }
                R.id.current_device -> AdsHelper.getSelectedDevice().let { upnpDevice ->
                    val name = upnpDevice.friendlyName
                    val modelName = upnpDevice.modelName
                    val nameBuilder = StringBuilder()
                    val snackBarText: String = when {
                        // Counts as connected only when the friendly name and the device address
                        // are both non-empty. For example, name TV with model X gives TV (X),
                        // while a null or empty model name leaves just TV.
                        !TextUtils.isEmpty(name) && !AdsHelper.getDeviceAddress().isEmpty() -> {
                            nameBuilder.append(name)
                            if (modelName != null && modelName.isNotEmpty()) {
                                nameBuilder.append(" (")
                                nameBuilder.append(modelName)
                                nameBuilder.append(")")
                            }
                            "You're connected to ${nameBuilder}"
                        }
                        else -> "You're not connected to any device!\nPress \"Connect TV Device\" from app's menu"
                    }
                    act.findViewById<View>(android.R.id.content)?.let { v ->
                        Snackbar.make(v, snackBarText, Snackbar.LENGTH_LONG).apply {
                            // Both the connected and the not-connected message carry the FIX
                            // action, handled by MainClickHandler with code 3.
                            setAction("FIX", MainClickHandler(act, 3))
                            val primaryColor = act.resources.getColor(R.color.ios_system_green_light)
                            setActionTextColor(primaryColor)
                            show()
                        }
                    }
                }
                R.id.setup_shortcuts_item -> ShortcutsDialog(act).also {
                    // Thirteen labels starting with none are set on the dialog before show,
                    // together with the activity it reports back to.
                    it.shortcutKeys = arrayOf("none", "volume up", "volume down", "next", "previous", "fast forward", "fast rewind", "play", "pause", "stop", "back", "home", "confirm")
                    it.mainActivity = act
                    it.show()
                }
                // Flips KEY_STATUS_BAR from its stored value, false by default, then lets act
                // rebuild that menu entry.
                R.id.status_bar_item -> MyApplication.sharedPreferences.getBoolean("KEY_STATUS_BAR", false).let {
                    MyApplication.sharedPreferences.edit().putBoolean("KEY_STATUS_BAR", !it).apply()
                    act.updateStatusBarMenu()
                }
                R.id.power_alternate_item -> MyApplication.sharedPreferences.getBoolean("KEY_POWER_ALT", false).let {
                    MyApplication.sharedPreferences.edit().putBoolean("KEY_POWER_ALT", !it).apply()
                    act.updatePowerMenu()
                    // Reads the flag back after apply, which already holds the new value, so the
                    // toast matches the flip just made.
                    if (MyApplication.sharedPreferences.getBoolean("KEY_POWER_ALT", false)) {
                        Toast.makeText(act, "Alternate API will be used for the Power button!", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(act, "Default API will be used for the Power button!", Toast.LENGTH_SHORT).show()
                    }
                }
                R.id.power_alternate_help -> {
                    // The drawer is closed before the fragment lookup, whether or not a new
                    // fragment is shown.
                    act.drawerLayout.closeDrawers()
                    (act.supportFragmentManager.findFragmentByTag("informationFragment") as InformationFragment?).let {
                        // A new information fragment is shown only when none with this tag exists
                        // or it is not added. This keeps repeated taps from stacking copies.
                        if (it == null || !it.isAdded) {
                            InformationFragment().also {  fragment ->
                                Bundle().let {
                                    it.putString("ARG_FILE_PATH", "file:///android_asset/power_help.html")
                                    fragment.arguments = it
                                    AdsHelper.showFragment(act, fragment, "informationFragment", false, true, true)
                                }
                            }
                        }
                    }
                }
                R.id.swipe_direction_item -> {
                    // The current direction is read through AdsHelper, and the opposite value is
                    // written to KEY_SWIPE_DIR directly.
                    val reversed = AdsHelper.isSwipeReversed()
                    if (reversed) {
                        MyApplication.sharedPreferences.edit().putBoolean("KEY_SWIPE_DIR", false).apply()
                        // Turning reversal off anchors the snackbar on the content view with !!,
                        // while turning it on anchors it on navigationView.
                        Snackbar.make(act.findViewById<View>(android.R.id.content)!!, act.getString(R.string.reversed_swipe_off), Snackbar.LENGTH_SHORT).apply {
                            setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
                            show()
                        }
                    } else {
                        MyApplication.sharedPreferences.edit().putBoolean("KEY_SWIPE_DIR", true).apply()
                        act.navigationView.let { view ->
                            Snackbar.make(view, act.getString(R.string.reversed_swipe_on), Snackbar.LENGTH_SHORT).apply {
                                setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
                                show()
                            }
                        }
                    }
                    // Runs after either branch, so the menu reflects the direction just stored.
                    act.updateSwipeMenu()
                }
                R.id.device_apps -> {
                    act.drawerLayout?.closeDrawers()
                    act.showAppsFragment()
                }
                R.id.device_picture_settings -> {
                    act.drawerLayout?.closeDrawers()
                    act.showMoreControls()
                }
                R.id.device_send_text -> {
                    // The only branch that returns true and marks the event handled; every other
                    // path ends at a false below.
                    TextInputDialog(act, 0).show()
                    return true
                }
                R.id.device_mirror -> {
                    if (!AdsHelper.isAdsRemoved()) {
                        // Unless ads are removed, adds 2 to KEY_INTERSTITIAL_COUNT, starting from
                        // 0 when unset; for example, a stored 3 becomes 5.
                        MyApplication.sharedPreferences.edit()
                            .putInt("KEY_INTERSTITIAL_COUNT", MyApplication.sharedPreferences.getInt("KEY_INTERSTITIAL_COUNT", 0) + 2).apply()
                    }
                    try {
                        // With Wi-Fi on, the cast settings screen opens. If the lookup or that
                        // launch throws, the wifi display settings are tried, then a vendor picker
                        // action, and only when all three fail is the not-available toast shown.
                        // With Wi-Fi off, no screen opens.
                        val wifiEnabled = (act.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled
                        if (wifiEnabled) {
                            act.startActivity(Intent("android.settings.CAST_SETTINGS"))
                        } else {
                            Toast.makeText(act, "Please connect to WiFi and try again!", Toast.LENGTH_LONG).show()
                        }
                    } catch(e: Exception) {
                        e.printStackTrace()
                        try {
                            act.startActivity(Intent("android.settings.WIFI_DISPLAY_SETTINGS"))
                        } catch (ee: Exception) {
                            ee.printStackTrace()
                            try {
                                act.startActivity(Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"))
                            } catch (eee: Exception) {
                                Toast.makeText(act, "Sorry! This feature is not available on this device!", Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }
                R.id.add_new_device -> {
                    act.openDevicePicker()
                }
                R.id.rate_app -> {
                    // Tries the market scheme first and, only on ActivityNotFoundException,
                    // retries with the web store address.
                    val uri = Uri.parse("market://details?id=${act.packageName}")
                    var goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    // These flags open the store as its own document task that is not kept in
                    // history.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    try {
                        act.startActivity(goToMarket)
                    } catch (e: ActivityNotFoundException) {
                        goToMarket = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${act.packageName}"))
                        act.startActivity(goToMarket)
                    }
                }
                R.id.more_apps -> {
                    act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/apps/android")))
                }
                R.id.privacy_terms -> {
                    act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/sony-remote/privacy-terms")))
                }
                R.id.email_us -> {
                    // Subject and body are URI-encoded so spaces and symbols survive in the mailto
                    // query; the chooser lets the user pick an app that handles ACTION_SENDTO.
                    val subject = "Remote for Sony (Android) --- ${act.getString(R.string.support)}"
                    val body = act.getString(R.string.email_body_string)
                    val data = "mailto:support@developer.example?subject=${Uri.encode(subject)}&body=${Uri.encode(body)}"
                    val emailIntent = Intent(Intent.ACTION_SENDTO)
                    emailIntent.data = Uri.parse(data)
                    act.startActivity(Intent.createChooser(emailIntent, act.resources.getString(R.string.report_a_problem)))
                }
                R.id.fit_screen_item -> {
                    // Each view item acts only when the stored mode differs: it sets the mode,
                    // refreshes the menu, closes the drawer, applies the mode, then returns to
                    // splash. Picking the mode already in use does nothing; the seven items map to
                    // modes 0 through 6.
                    if (AdsHelper.getViewMode() != 0) {
                        AdsHelper.setViewMode(0)
                        act.updateViewMenu()
                        act.drawerLayout.closeDrawers()
                        AdsHelper.applyViewMode(act)
                        act.returnToSplash()
                    }
                }
                R.id.zoomed_view_item -> {
                    // Mode 1, same sequence as fit_screen_item.
                    if (AdsHelper.getViewMode() != 1) {
                        AdsHelper.setViewMode(1)
                        act.updateViewMenu()
                        act.drawerLayout.closeDrawers()
                        AdsHelper.applyViewMode(act)
                        act.returnToSplash()
                    }
                }
                R.id.comfortable_view_item -> {
                    // Mode 2, same sequence.
                    if (AdsHelper.getViewMode() != 2) {
                        AdsHelper.setViewMode(2)
                        act.updateViewMenu()
                        act.drawerLayout.closeDrawers()
                        AdsHelper.applyViewMode(act)
                        act.returnToSplash()
                    }
                }
                R.id.dark_round_view_item -> {
                    // Mode 3, same sequence.
                    if (AdsHelper.getViewMode() != 3) {
                        AdsHelper.setViewMode(3)
                        act.updateViewMenu()
                        act.drawerLayout.closeDrawers()
                        AdsHelper.applyViewMode(act)
                        act.returnToSplash()
                    }
                }
                R.id.light_round_view_item -> {
                    // Mode 4, same sequence.
                    if (AdsHelper.getViewMode() != 4) {
                        AdsHelper.setViewMode(4)
                        act.updateViewMenu()
                        act.drawerLayout.closeDrawers()
                        AdsHelper.applyViewMode(act)
                        act.returnToSplash()
                    }
                }
                R.id.light_large_nav_view_item -> {
                    // Mode 5, same sequence.
                    if (AdsHelper.getViewMode() != 5) {
                        AdsHelper.setViewMode(5)
                        act.updateViewMenu()
                        act.drawerLayout.closeDrawers()
                        AdsHelper.applyViewMode(act)
                        act.returnToSplash()
                    }
                }
                R.id.dark_large_nav_view_item -> {
                    // Mode 6, same sequence.
                    if (AdsHelper.getViewMode() != 6) {
                        AdsHelper.setViewMode(6)
                        act.updateViewMenu()
                        act.drawerLayout.closeDrawers()
                        AdsHelper.applyViewMode(act)
                        act.returnToSplash()
                    }
                }
                R.id.help -> {
                    act.drawerLayout.closeDrawers()
                    (act.supportFragmentManager.findFragmentByTag("informationFragment") as InformationFragment?).let {
                        // Same guard against stacking copies as the power help item, here loading
                        // help.html.
                        if (it == null || !it.isAdded) {
                            InformationFragment().also {  fragment ->
                                Bundle().let {
                                    it.putString("ARG_FILE_PATH", "file:///android_asset/help.html")
                                    fragment.arguments = it
                                    AdsHelper.showFragment(act, fragment, "informationFragment", false, true, true)
                                }
                            }
                        }
                    }
                }
                R.id.remove_ads -> {
                    // Opens ADManagerActivity from act as a regular activity start.
                    act.startActivity(Intent(act, ADManagerActivity::class.java))
                }
                // The shown text is fixed in code, and !! assumes the content view exists.
                R.id.version_item -> Snackbar.make(act.findViewById<View>(android.R.id.content)!!, "Current version is 2.2.2", Snackbar.LENGTH_SHORT).show()
            }
            // Reached after every id except device_send_text, whether or not the id was handled.
            return false
        }
        // Reached only when target is null.
        return false
    }
}
