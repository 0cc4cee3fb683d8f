/*
 * Wraps one typeface load from FontRequestLoader as a Callable so it can run on an executor. The
 * family name doubles as the loader's cache key, and the weight is passed as its style argument.
 * The kind decides whether failures propagate or become a failed TypefaceResult.
 */
package app.fonts;

import android.content.Context;

import java.util.concurrent.Callable;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

public final class FontLoadCallable implements Callable {
   public final Context context;
   public final String familyName;
   public final int kind;
   public final FontRequest request;
   public final int weight;

   public FontLoadCallable(String familyName, Context context, FontRequest request, int weight, int kind) {
      this.kind = kind;
      this.familyName = familyName;
      this.context = context;
      this.request = request;
      this.weight = weight;
   }

   @Override
   public final Object call() {
      // Kind 0 lets an exception reach the caller of call(). Other kinds turn any Throwable into
      // a font load error.
      switch (this.kind) {
         case 0:
            return FontRequestLoader.loadTypeface(this.familyName, this.context, this.request, this.weight);
         default:
            TypefaceResult result;
            try {
               result = FontRequestLoader.loadTypeface(this.familyName, this.context, this.request, this.weight);
            } catch (Throwable e) {
               // Catching Throwable covers errors as well as exceptions, so in this branch the
               // caller always receives a result object.
               result = new TypefaceResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
            }

            return result;
      }
   }
}
