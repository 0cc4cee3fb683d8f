package app.fonts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontRequestLoader {
   public static final LruCache cache;
   public static final ThreadPoolExecutor executor;
   public static final Object lock;
   public static final SimpleArrayMap pendingRequests;

   static {
      KeyCodeMap keyCodeMap = new KeyCodeMap();
      keyCodeMap.threadName = "fonts-androidx";
      // On Android, priority 10 is the background thread priority.
      keyCodeMap.priority = 10;

      // Zero core threads and at most one, with an unbounded queue, so loads run one at a time.
      // The thread exits after 10 s idle.
      executor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), keyCodeMap);
      executor.allowCoreThreadTimeOut(true);

      lock = new Object();
      pendingRequests = new SimpleArrayMap();
      cache = new LruCache(16);
   }

   /**
    * Status codes: -1 means the package was not found, -2 is returned when t is 1, and -3 covers
    * other failures. A positive code comes from the first failing font.
    */
   public static TypefaceResult loadTypeface(String requestKey, Context context, FontRequest request, int style) {
      var cached = (Typeface)cache.get(requestKey);
      if (cached != null) return new TypefaceResult(cached);

      FontsContractCompat.FontFamilyResult familyResult;
      try {
         familyResult = FontFetcher.fetchFonts(context, request);
      } catch (PackageManager.NameNotFoundException e) {
         return new TypefaceResult(-1);
      }

      FontsContractCompat.FontInfo[] fonts = familyResult.getFonts();
      int status;
      switch (familyResult.getStatusCode()) {
         case 0:
            // If t is 0 but no fonts are present, status is 1.
            if (fonts != null && fonts.length != 0) {
               status = 0;
               for (var font : fonts) {
                  int resultCode = font.getResultCode();
                  // The first nonzero font code decides the status. Any negative code becomes -3.
                  if (resultCode != 0) {
                     if (resultCode < 0) {
                        status = -3;
                     } else status = resultCode;

                     break;
                  }
               }
            } else status = 1;
            break;
         case 1:
            status = -2;
            break;
         default:
            status = -3;
      }

      if (status != 0) return new TypefaceResult(status);

      var typeface = K.g_2.a.b(context, fonts, style);
      // A null typeface is not stored and is reported as -3.
      if (typeface != null) {
         cache.put(requestKey, typeface);
         return new TypefaceResult(typeface);
      }

      return new TypefaceResult(-3);
   }
}
