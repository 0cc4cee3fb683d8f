// Stand-in for core's font request result (FontRequestWorker.TypefaceResult), an internal of a library that app/fonts was taken from (not served under this name).
package app.fonts;

import android.graphics.Typeface;

public final class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }

    public TypefaceResult(int result) {
        this.typeface = null;
        this.result = result;
    }
}
