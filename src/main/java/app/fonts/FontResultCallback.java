/*
 * Consumer for finished typeface loads. Kind 0 forwards one result to the object held as key and
 * replaces null with a failure result. Other kinds treat the key as a pending request key and fan
 * the result out to every callback queued under it in FontRequestLoader.pendingRequests.
 */
package app.fonts;

import androidx.collection.SimpleArrayMap;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;
import androidx.core.util.Consumer;

import java.util.ArrayList;

public final class FontResultCallback implements Consumer {
   public final int kind;
   public final Object key;

   public FontResultCallback(Object key, int kind) {
      this.kind = kind;
      this.key = key;
   }

   @Override
   public final void accept(Object value) {
      switch (this.kind) {
         case 0:
            TypefaceResult received = (TypefaceResult)value;
            TypefaceResult result;
            // A null value is reported as a font load error, so g() never receives null.
            if (received == null) {
               result = new TypefaceResult(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
            } else {
               result = received;
            }

            ((S2.e_2)this.key).g(result);
            break;
         default:
            TypefaceResult typefaceResult = (TypefaceResult)value;
            ArrayList callbacks;
            // The list is looked up and removed under the loader's lock, so a second delivery for
            // the same key finds nothing and returns without calling anyone.
            synchronized(FontRequestLoader.lock) {
               SimpleArrayMap pending = FontRequestLoader.pendingRequests;
               callbacks = (ArrayList)pending.getOrDefault(this.key, null);
               if (callbacks == null) {
                  return;
               }

               pending.remove(this.key);
            }

            // Callbacks run after the lock is released, by which time the key's entry is already
            // gone from the map.
            for(int i = 0; i < callbacks.size(); ++i) {
               ((Consumer)callbacks.get(i)).accept(typefaceResult);
            }
      }
   }
}
