// Stand-in for core's font callback on its handler (CallbackWithHandler), an internal of a library that app/fonts was taken from (not served under this name).
package S2;

import app.fonts.TypefaceResult;

public interface e_2 {
    void g(TypefaceResult result);
}
