/*
 * Bundles unrelated callbacks and helpers whose two fields mean different things depending on the
 * constructor. Each method casts cachedValue and owner to the types it needs, so it only works on
 * an instance built by the matching constructor. The no-argument form serves the digest methods,
 * the RoomDatabase form the tag query, the Q3.g_2 form the installation file methods, the Context
 * form get(), and the varargs form stack trace trimming. The two-object forms serve the load
 * callbacks, the URL failure callback and the response listener. A field of the wrong type throws
 * ClassCastException when first cast.
 */
package com.fenraren.helpers;

import L1.n_2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import androidx.core.util.Pools;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.android.volley.Response;
import com.android.volley.toolbox.DiskBasedCache;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.J3_2;
import com.google.android.gms.internal.ads.zzarn;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import p2.o_2;

import r1.A_2;

public final class MiscHelper implements Response.Listener, j4.a_2, DiskBasedCache.FileSupplier, J3_2, DataFetcher.DataCallback {
    
    /**
     * Not final because getInstallationFile and get() fill it in on first use when it starts out
     * null.
     */
    public Object cachedValue;
    public final Object owner;

    public MiscHelper(Object cachedValue, Object owner) {
        this.cachedValue = cachedValue;
        this.owner = owner;
    }

    // Same as the two-argument constructor with the arguments in reverse order
    public MiscHelper(Object owner, Object cachedValue, boolean swapped) {
        this.cachedValue = cachedValue;
        this.owner = owner;
    }

    public MiscHelper() {
        // The cache keeps up to 1000 key-to-digest entries for getCachedDigest. The pool keeps at
        // most 10 reusable containers for computeHexDigest, and its factory creates them on
        // demand.
        this.cachedValue = new LruCache(1000L);
        this.owner = FactoryPools.threadSafe(10, new com.google.gson.internal.f_2());
    }

    public MiscHelper(RoomDatabase database) {
        this.cachedValue = database;
        this.owner = new f1.b_2(database, 6);
    }

    public MiscHelper(j4.a_2... printStreams) {
        this.cachedValue = printStreams;
        // Used by i() as the last-resort trimmer when no strategy in the array gets a trace down
        // to 1024 elements.
        this.owner = new W0.n_2(13);
    }

    public MiscHelper(Q3.g_2 installation) {
        this.owner = installation;
    }

    public MiscHelper(Context context) {
        this.owner = context;
        this.cachedValue = null;
    }


    @Override
    public void b(zzarn zzarn) {
        // cachedValue must be the URL string here. The message puts the URL and the error text on
        // separate lines.
        q2.h_2.g("Failed to load URL: " + ((String) this.cachedValue) + "\n" + zzarn.toString());
        ((o_2) this.owner).b(null);
    }

    @Override
    public StackTraceElement[] i(StackTraceElement[] stackTraceElementArr) {
        // Traces of up to 1024 elements pass through untouched.
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        // Each strategy is applied to the original trace until one result is short enough
        StackTraceElement[] trimmed = stackTraceElementArr;
        for (j4.a_2 strategy : (j4.a_2[]) this.cachedValue) {
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = strategy.i(stackTraceElementArr);
        }
        // Take a 3000-element trace and strategies that return 2000 and then 900 elements: the
        // loop stops after the second, and 900 elements come back. If every strategy leaves more
        // than 1024 elements, or the array is empty, the last result goes to the fallback.
        if (trimmed.length <= 1024) {
            return trimmed;
        }
        // The fallback gets the last strategy's output, not the original trace.
        return ((W0.n_2) this.owner).i(trimmed);
    }
    

    public String computeHexDigest(Key key) {
        // The finally block returns the container to the pool even if the key throws.
        t1.f_2 digestContainer = (t1.f_2) ((Pools.Pool) this.owner).acquire();
        try {
            // The key writes its bytes into the container's MessageDigest. digest() finishes the
            // hash and resets it, so the released container starts clean.
            key.updateDiskCacheKey(digestContainer.t);
            byte[] digest = digestContainer.t.digest();
            char[] hexChars = n_2.b;
            // The character buffer is shared, so the writes and the String copy both happen under
            // its lock. new String copies the chars before another thread can overwrite them.
            synchronized (hexChars) {
                for (int index = 0; index < digest.length; index++) {
                    // Masking removes sign extension. Byte -85 becomes 171, whose high nibble 10
                    // and low nibble 11 index the digit table and land at positions 2i and 2i+1.
                    int value = digest[index] & 255;
                    int position = index * 2;
                    char[] hexDigits = n_2.a;
                    hexChars[position] = hexDigits[value >>> 4];
                    hexChars[position + 1] = hexDigits[value & 15];
                }
                return new String(hexChars);
            }
        } finally {
            ((Pools.Pool) this.owner).release(digestContainer);
        }
    }

    @Override
    public void onResponse(Object bitmap) {
        if (((String) bitmap) != null) {
            AdsHelper.setResponseReceived(true);
            // Show Google's app rating dialog
            ((listeners.ActivityCallbacks)this.cachedValue).getClass();
            Activity activity = (Activity) this.owner;
            if(activity != null) {
                SharedPreferences pref = activity.getSharedPreferences("APP_RATER_KEY_PREF", Context.MODE_PRIVATE);

                // The counter starts at 0 and grows by one per counted response. A review is
                // requested when it reads 20, 88, 160, 350 or 650, which is the 21st, 89th, 161st,
                // 351st and 651st response.
                int appRaterKey = pref.getInt("APP_RATER_KEY", 0);
                // After the counter reaches 653 this block is skipped, so the counter stops
                // growing and no further prompts are requested.
                if (appRaterKey <= 652) {
                    if (appRaterKey == 20 || appRaterKey == 88 || appRaterKey == 160 || appRaterKey == 350 || appRaterKey == 650) {
                        Context context =  activity.getApplicationContext();
                        if(context == null) {
                            context = activity;
                        }

                        ReviewManager reviewManager = ReviewManagerFactory.create(context);
                        // The request is asynchronous. The flow is launched on the activity only
                        // if the request succeeds; otherwise nothing happens.
                        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                reviewManager.launchReviewFlow(activity, task.getResult());
                            }
                        });
                    }

                    // The counter is incremented whether or not a review was requested.
                    pref.edit().putInt("APP_RATER_KEY", appRaterKey + 1).apply();
                }
            }
        }
    }

    public File getInstallationFile() {
        // Double-checked lazy creation: the second test inside the lock stops two threads from
        // both building the File.
        if (((File) this.cachedValue) == null) {
            synchronized (this) {
                if (((File) this.cachedValue) == null) {
                    Q3.g_2 app = (Q3.g_2) this.owner;
                    app.a();
                    // The file sits in the owner's files directory. Its name joins the
                    // PersistedInstallation prefix, the result of d() and .json.
                    this.cachedValue = new File(((Q3.g_2) this.owner).a.getFilesDir(), "PersistedInstallation." + ((Q3.g_2) this.owner).d() + ".json");
                }
            }
        }
        return (File) this.cachedValue;
    }

    public void saveInstallation(v4.a_2 entry) {
        try {
            // Any JSON or I/O failure, including a failed rename, ends the method with nothing
            // reported to the caller.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("Fid", entry.a);
            // Stored as the int from y.e_2.b. readInstallation uses that int as an index into
            // y.e_2.c(5).
            jSONObject.put("Status", y.e_2.b(entry.b));
            jSONObject.put("AuthToken", entry.c);
            jSONObject.put("RefreshToken", entry.d);
            jSONObject.put("TokenCreationEpochInSecs", entry.f);
            jSONObject.put("ExpiresInSecs", entry.e);
            jSONObject.put("FisError", entry.g);
            Q3.g_2 app = (Q3.g_2) this.owner;
            app.a();
            // The temp file is created next to the target, so the installation file is replaced by
            // a complete file rather than rewritten in place.
            File createTempFile = File.createTempFile("PersistedInstallation", "tmp", app.a.getFilesDir());
            try (FileOutputStream fileOutputStream = new FileOutputStream(createTempFile)) {
                fileOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
            }
            if (!createTempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException unused) {
        }
    }

    public v4.a_2 readInstallation() {
        JSONObject jSONObject;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        try {
            FileInputStream fileInputStream = new FileInputStream(getInstallationFile());
            try {
                while (true) {
                    int read = fileInputStream.read(buffer, 0, 16384);
                    if (read < 0) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                jSONObject = new JSONObject(byteArrayOutputStream.toString());
                fileInputStream.close();
            } catch (Throwable th) {
                fileInputStream.close();
                throw th;
            }
        } catch (IOException | JSONException unused) {
            // A missing, unreadable or malformed file gives an empty object. Every field then
            // falls back to its default: null strings, status index 0 and zero times.
            jSONObject = new JSONObject();
        }
        String fid = jSONObject.optString("Fid", null);
        int status = jSONObject.optInt("Status", 0);
        String authToken = jSONObject.optString("AuthToken", null);
        String refreshToken = jSONObject.optString("RefreshToken", null);
        long tokenCreationEpoch = jSONObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresIn = jSONObject.optLong("ExpiresInSecs", 0L);
        String fisError = jSONObject.optString("FisError", null);
        int unusedFlag = v4.a_2.h;
        A5.e_2 builder = new A5.e_2();
        builder.f = 0L;
        builder.d(1);
        builder.e = 0L;
        builder.b = fid;
        builder.d(y.e_2.c(5)[status]);
        builder.c = authToken;
        builder.d = refreshToken;
        builder.f = tokenCreationEpoch;
        builder.e = expiresIn;
        builder.g = fisError;
        return builder.a();
    }
    
    @Override
    public void onLoadFailed(Exception exc) {
        // The failure is ignored unless owner's y is the very LoadData this callback was built
        // with. Callbacks from an earlier load therefore have no effect.
        A_2 generator = (A_2) this.owner;
        ModelLoader.LoadData loadData = (ModelLoader.LoadData) this.cachedValue;
        ModelLoader.LoadData currentLoadData = generator.y;
        if (currentLoadData != null && currentLoadData == loadData) {
            r1.e_2 originalKey = generator.z;
            DataFetcher fetcher = loadData.fetcher;
            DataSource dataSource = fetcher.getDataSource();
            generator.u.b(originalKey, exc, fetcher, dataSource);
        }
    }

    @Override
    public void onDataReady(Object obj) {
        A_2 generator = (A_2) this.owner;
        ModelLoader.LoadData loadData = (ModelLoader.LoadData) this.cachedValue;
        ModelLoader.LoadData currentLoadData = generator.y;
        if (currentLoadData != null && currentLoadData == loadData) {
            DiskCacheStrategy diskCacheStrategy = generator.t.p;
            // Null data, or data from a source the disk cache strategy won't cache, is passed
            // straight on with the source key. Otherwise the data is kept in owner's x and u.a()
            // is called instead.
            if (obj == null || !diskCacheStrategy.isDataCacheable(loadData.fetcher.getDataSource())) {
                Key sourceKey = loadData.sourceKey;
                DataFetcher fetcher = loadData.fetcher;
                DataSource dataSource = fetcher.getDataSource();
                r1.e_2 originalKey = generator.z;
                generator.u.c(sourceKey, obj, fetcher, dataSource, originalKey);
                return;
            }
            generator.x = obj;
            generator.u.a();
        }
    }

    /**
     * The lookup runs under the cache's lock, but a miss is computed outside it, so a slow digest
     * never blocks other lookups. Two threads that miss on the same key may both compute it.
     */
    public String getCachedDigest(Key key) {
        String digest;
        synchronized (((LruCache) this.cachedValue)) {
            digest = (String) ((LruCache) this.cachedValue).get(key);
        }
        if (digest == null) {
            digest = computeHexDigest(key);
        }
        synchronized (((LruCache) this.cachedValue)) {
            ((LruCache) this.cachedValue).put(key, digest);
        }
        return digest;
    }

    @Override
    public File get() {
        // Builds the File for the volley subdirectory of the cache directory on the first call.
        // The directory itself is not created here.
        if (((File) this.cachedValue) == null) {
            this.cachedValue = new File(((Context) this.owner).getCacheDir(), "volley");
        }
        return (File) this.cachedValue;
    }

    public ArrayList getTagsForWorkSpec(String str) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (str == null) {
            // A null id binds SQL NULL. Because = never matches NULL, the result is then an empty
            // list.
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        RoomDatabase database = (RoomDatabase) this.cachedValue;
        // Room throws here if called on the main thread.
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to Room's pool even if reading fails.
            cursor.close();
            query.release();
        }
    }
}
