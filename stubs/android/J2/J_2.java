// Stand-in for core's ContentInfo builder calls (API 31), an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package J2;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class J_2 {
    public static void z(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void B(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void A(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static ContentInfo.Builder p(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }
}
