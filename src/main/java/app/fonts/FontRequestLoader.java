package app.fonts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Process;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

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
      keyCodeMap.priority = Process.THREAD_PRIORITY_BACKGROUND;

      // Zero core threads and at most one, with an unbounded queue, so loads run one at a time.
      // The thread exits after 10 s idle.
      executor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), keyCodeMap);
      executor.allowCoreThreadTimeOut(true);

      lock = new Object();
      pendingRequests = new SimpleArrayMap();
      cache = new LruCache(16);
   }

   /**
    * Status codes: the provider is not found when its package is missing, wrong certificates are
    * reported as such, and a font load error covers other failures. A positive code comes from
    * the first failing font.
    */
   public static TypefaceResult loadTypeface(String requestKey, Context context, FontRequest request, int style) {
      var cached = (Typeface)cache.get(requestKey);
      if (cached != null) return new TypefaceResult(cached);

      FontsContractCompat.FontFamilyResult familyResult;
      try {
         familyResult = FontFetcher.fetchFonts(context, request);
      } catch (PackageManager.NameNotFoundException e) {
         return new TypefaceResult(FontRequestCallback.FAIL_REASON_PROVIDER_NOT_FOUND);
      }

      FontsContractCompat.FontInfo[] fonts = familyResult.getFonts();
      int status;
      switch (familyResult.getStatusCode()) {
         case FontsContractCompat.FontFamilyResult.STATUS_OK:
            // If the status is OK but no fonts are present, the font is not found.
            if (fonts != null && fonts.length != 0) {
               status = 0;
               for (var font : fonts) {
                  int resultCode = font.getResultCode();
                  // The first nonzero font code decides the status. Any negative code becomes a
                  // font load error.
                  if (resultCode != 0) {
                     if (resultCode < 0) {
                        status = FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
                     } else status = resultCode;

                     break;
                  }
               }
            } else status = FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND;
            break;
         case FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES:
            status = FontRequestCallback.FAIL_REASON_WRONG_CERTIFICATES;
            break;
         default:
            status = FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
      }

      if (status != 0) return new TypefaceResult(status);

      var typeface = K.g_2.a.b(context, fonts, style);
      // A null typeface is not stored and is reported as a font load error.
      if (typeface != null) {
         cache.put(requestKey, typeface);
         return new TypefaceResult(typeface);
      }

      return new TypefaceResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
   }
}
