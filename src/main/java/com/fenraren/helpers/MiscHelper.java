package com.fenraren.helpers;

import L1.n_2;

import purchases.PurchaseQueryRequest;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.J3_2;
import com.google.android.gms.internal.ads.zzarn;
import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.play.core.review.ReviewException;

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

/**
 * Which constructor built the instance decides what cachedValue and owner hold. Each method casts
 * them to its own types, so calling a method on an instance built for another role throws
 * ClassCastException.
 */
public final class MiscHelper implements l1.g_2, j4.a_2, m1.c_2, J3_2, com.bumptech.glide.load.data.d_2 {
    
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
        this.cachedValue = new L1.j(0, 1000L);
        this.owner = M1.d_2.a(10, new com.google.gson.internal.f_2());
    }

    public MiscHelper(G0.j database) {
        this.cachedValue = database;
        this.owner = new f1.b_2(database, 6);
    }

    public MiscHelper(j4.a_2... printStreams) {
        this.cachedValue = printStreams;
        this.owner = new W0.n_2(13);
    }

    /**
     * cachedValue stays null so getInstallationFile can build the file path on first use.
     */
    public MiscHelper(Q3.g_2 installation) {
        this.owner = installation;
    }

    public MiscHelper(Context context) {
        this.owner = context;
        this.cachedValue = null;
    }


    @Override
    public void b(zzarn zzarn) {
        // cachedValue must hold the URL string; owner receives null on failure.
        q2.h_2.g("Failed to load URL: " + ((String) this.cachedValue) + "\n" + zzarn.toString());
        ((o_2) this.owner).b(null);
    }

    @Override // j4.a_2
    public StackTraceElement[] i(StackTraceElement[] stackTraceElementArr) {
        // Traces of at most 1024 frames are returned unchanged.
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
        if (trimmed.length <= 1024) {
            return trimmed;
        }
        // No strategy got under the limit, so the last result goes to the fallback in owner. With
        // strategies A and B: if A gives 1500 frames and B gives 1200, owner trims B's 1200.
        return ((W0.n_2) this.owner).i(trimmed);
    }
    

    /**
     * Borrows a digest holder from the pool in owner and returns it in finally, even if hashing
     * throws.
     */
    public String computeHexDigest(p1.d_2 key) {
        t1.f_2 digestContainer = (t1.f_2) ((B.c_2) this.owner).f();
        try {
            key.a(digestContainer.t);
            byte[] digest = digestContainer.t.digest();
            char[] hexChars = n_2.b;
            // Every call writes into the same shared buffer, so it is locked. new String copies
            // the chars before the lock is released. The whole buffer becomes the result, so its
            // length must equal twice the digest length.
            synchronized (hexChars) {
                for (int index = 0; index < digest.length; index++) {
                    // Masking turns a signed byte such as -1 into 255, so both nibbles index 0 to
                    // 15.
                    int value = digest[index] & 255;
                    // Byte i fills chars 2i and 2i+1. For value 171 the high nibble is 10 and the
                    // low nibble is 11.
                    int position = index * 2;
                    char[] hexDigits = n_2.a;
                    hexChars[position] = hexDigits[value >>> 4];
                    hexChars[position + 1] = hexDigits[value & 15];
                }
                return new String(hexChars);
            }
        } finally {
            ((B.c_2) this.owner).a(digestContainer);
        }
    }

    @Override
    public void onResponse(Object bitmap) {
        // Only a non-null string response counts toward the rating prompt.
        if (((String) bitmap) != null) {
            AdsHelper.setResponseReceived(true);
            // Show Google's app rating dialog
            ((callbacks.ActivityCallbacks)this.cachedValue).getClass();
            Activity activity = (Activity) this.owner;
            if(activity != null) {
                PurchaseQueryRequest completion = new PurchaseQueryRequest(9);
                completion.owner = activity;
                SharedPreferences pref = activity.getSharedPreferences("APP_RATER_KEY_PREF", Context.MODE_PRIVATE);

                int appRaterKey = pref.getInt("APP_RATER_KEY", 0);
                // The prompt is tried when the counter is 20, 88, 160, 350 or 650. Once the stored
                // value passes 652, this block never runs again and the counter stops growing.
                if (appRaterKey <= 652) {
                    if (appRaterKey == 20 || appRaterKey == 88 || appRaterKey == 160 || appRaterKey == 350 || appRaterKey == 650) {
                        Context context =  activity.getApplicationContext();
                        if(context == null) {
                            context = activity;
                        }

                        K3.f_2 reviewManager = new K3.f_2(context);
                        final S2.e_2 flow = new S2.e_2(reviewManager);
                        K3.f_2 manager = (K3.f_2) flow.u;
                        K0.a_2 logger = K3.f_2.c;
                        logger.f("requestInAppReview (%s)", manager.b);
                        b3.n_2 task;
                        // Without a service connection the task fails at once with a
                        // ReviewException of code -1.
                        if (manager.a == null) {
                            Object[] noArgs = new Object[0];
                            if (Log.isLoggable("PlayCore", 6)) {
                                Log.e("PlayCore", K0.a_2.g(logger.t,
                                        "Play Store app is either not installed or not the official version", noArgs));
                            }
                            Locale locale = Locale.getDefault();
                            Integer errorCode = -1;
                            HashMap errorMessages = M3.a_2.a;
                            Integer errorKey = -1;
                            // If the error table has no entry for -1, the text after the code is
                            // empty.
                            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                                    !errorMessages.containsKey(errorKey) ? ""
                                    : (String) errorMessages.get(errorKey)
                                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                    + (String) M3.a_2.b.get(errorKey) + ")");
                            Status status = new Status(-1, message, null, null);
                            task = Q2.f_2.d(new ReviewException(status));
                        } else {
                            b3.g_2 completionSource = new b3.g_2();
                            L3.i_2 connection = manager.a;
                            K3.d_2 requestRunnable = new K3.d_2(manager, completionSource, completionSource, 0);
                            // The completion source is registered under the connection lock before
                            // anything is posted, so the connection tracks it from the start.
                            synchronized (connection.f) {
                                connection.e.add(completionSource);
                                completionSource.a.a(new J1_2(connection, 11, completionSource));
                            }
                            synchronized (connection.f) {
                                // A count above zero before the increment only means the service
                                // was already connected; it is just logged.
                                if (connection.k.getAndIncrement() > 0) {
                                    K0.a_2 connectionLogger = connection.b;
                                    Object[] logArgs = new Object[0];
                                    connectionLogger.getClass();
                                    if (Log.isLoggable("PlayCore", 3)) {
                                        Log.d("PlayCore", K0.a_2.g(connectionLogger.t, "Already connected to the service.", logArgs));
                                    }
                                }
                            }
                            K3.d_2 postRunnable = new K3.d_2(connection, completionSource, requestRunnable, 1);
                            connection.a().post(postRunnable);
                            task = completionSource.a;
                        }
                        task.a(new A4.e_2(completion, 6, flow));
                    }

                    // The counter advances on every qualifying response, including the ones that
                    // show the prompt.
                    pref.edit().putInt("APP_RATER_KEY", appRaterKey + 1).apply();
                }
            }
        }
    }

    public File getInstallationFile() {
        // Lazy creation with a second check under the lock, so only one File is built. The name
        // includes the owner's d() value, so different owners use different files.
        if (((File) this.cachedValue) == null) {
            synchronized (this) {
                if (((File) this.cachedValue) == null) {
                    Q3.g_2 app = (Q3.g_2) this.owner;
                    app.a();
                    this.cachedValue = new File(((Q3.g_2) this.owner).a.getFilesDir(), "PersistedInstallation." + ((Q3.g_2) this.owner).d() + ".json");
                }
            }
        }
        return (File) this.cachedValue;
    }

    public void saveInstallation(v4.a_2 entry) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("Fid", entry.a);
            jSONObject.put("Status", y.e_2.b(entry.b));
            jSONObject.put("AuthToken", entry.c);
            jSONObject.put("RefreshToken", entry.d);
            jSONObject.put("TokenCreationEpochInSecs", entry.f);
            jSONObject.put("ExpiresInSecs", entry.e);
            jSONObject.put("FisError", entry.g);
            Q3.g_2 app = (Q3.g_2) this.owner;
            app.a();
            // The entry is written to a temp file in the same directory and then renamed over the
            // target, so a reader sees either the old file or the complete new one.
            File createTempFile = File.createTempFile("PersistedInstallation", "tmp", app.a.getFilesDir());
            FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
            fileOutputStream.write(jSONObject.toString().getBytes("UTF-8"));
            fileOutputStream.close();
            // A failed rename throws into the catch below. All failures are swallowed, so the
            // caller cannot tell whether the entry was saved.
            if (!createTempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException unused) {
        }
    }

    public v4.a_2 readInstallation() {
        JSONObject jSONObject;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Reads in 16 KB chunks until read returns a negative count.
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
            // A missing, unreadable or malformed file gives an empty object, so every field below
            // falls back to its default.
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
        // The stored status is an index into five values. The default 0 picks the first; a stored
        // number outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        builder.d(y.e_2.c(5)[status]);
        builder.c = authToken;
        builder.d = refreshToken;
        builder.f = tokenCreationEpoch;
        builder.e = expiresIn;
        builder.g = fisError;
        return builder.a();
    }
    
    @Override
    public void c(Exception exc) {
        A_2 generator = (A_2) this.owner;
        v1.o_2 loadData = (v1.o_2) this.cachedValue;
        v1.o_2 currentLoadData = generator.y;
        // Only the load this helper was made for counts. A result from a load the generator has
        // since replaced is ignored by the identity check.
        if (currentLoadData != null && currentLoadData == loadData) {
            r1.e_2 originalKey = generator.z;
            com.bumptech.glide.load.data.e_2 fetcher = loadData.c;
            int dataSource = fetcher.e();
            generator.u.b(originalKey, exc, fetcher, dataSource);
        }
    }

    @Override
    public void d(Object obj) {
        A_2 generator = (A_2) this.owner;
        v1.o_2 loadData = (v1.o_2) this.cachedValue;
        v1.o_2 currentLoadData = generator.y;
        if (currentLoadData != null && currentLoadData == loadData) {
            r1.k_2 diskCacheStrategy = generator.t.p;
            // Data is forwarded at once when it is null or the cache strategy does not cache this
            // data source. Otherwise it is kept in generator.x and u.a() is called.
            if (obj == null || !diskCacheStrategy.c(loadData.c.e())) {
                p1.d_2 sourceKey = loadData.a;
                com.bumptech.glide.load.data.e_2 fetcher = loadData.c;
                int dataSource = fetcher.e();
                r1.e_2 originalKey = generator.z;
                generator.u.c(sourceKey, obj, fetcher, dataSource, originalKey);
                return;
            }
            generator.x = obj;
            generator.u.a();
        }
    }

    public String getCachedDigest(p1.d_2 key) {
        String digest;
        // Lookup and insert take the lock separately, so two threads may both compute the same
        // digest. The results match; only the work is repeated. The insert runs even on a hit.
        synchronized (((L1.j) this.cachedValue)) {
            digest = (String) ((L1.j) this.cachedValue).b(key);
        }
        if (digest == null) {
            digest = computeHexDigest(key);
        }
        synchronized (((L1.j) this.cachedValue)) {
            ((L1.j) this.cachedValue).f(key, digest);
        }
        return digest;
    }

    @Override
    public File get() {
        // Only the File object is created here, not the directory. There is no lock, so two
        // threads may each build one.
        if (((File) this.cachedValue) == null) {
            this.cachedValue = new File(((Context) this.owner).getCacheDir(), "volley");
        }
        return (File) this.cachedValue;
    }

    public ArrayList getTagsForWorkSpec(String str) {
        G0.l_2 query = G0.l_2.d(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        // A null id is bound as SQL NULL, which never matches with "=", so the list comes back
        // empty.
        if (str == null) {
            query.s(1);
        } else {
            query.z(1, str);
        }
        G0.j database = (G0.j) this.cachedValue;
        database.b();
        Cursor cursor = database.g(query);
        // The cursor and query are released in finally even if reading a row throws.
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.A();
        }
    }
}
