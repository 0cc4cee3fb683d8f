package app.fonts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import com.google.android.gms.internal.ads.F1;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import m2.n_2;

public abstract class FontRequestLoader {
   public static final F1 cache;
   public static final ThreadPoolExecutor executor;
   public static final Object lock;
   public static final w.i_2 pendingRequests;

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
      pendingRequests = new w.i_2();
      cache = new F1(16);
   }

   /**
    * Status codes: -1 means the package was not found, -2 is returned when t is 1, and -3 covers
    * other failures. A positive code comes from the first failing font.
    */
   public static TypefaceResult loadTypeface(String requestKey, Context context, n_2 request, int style) {
      var cached = (Typeface)cache.c(requestKey);
      if (cached != null) return new TypefaceResult(cached);

      A5.d_2 familyResult;
      try {
         familyResult = FontFetcher.fetchFonts(context, request);
      } catch (PackageManager.NameNotFoundException e) {
         return new TypefaceResult(-1);
      }

      FontEntry[] fonts = (FontEntry[])familyResult.u;
      int status;
      switch (familyResult.t) {
         case 0:
            // If t is 0 but no fonts are present, status is 1.
            if (fonts != null && fonts.length != 0) {
               status = 0;
               for (var font : fonts) {
                  int resultCode = font.resultCode;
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
         cache.d(requestKey, typeface);
         return new TypefaceResult(typeface);
      }

      return new TypefaceResult(-3);
   }
}
