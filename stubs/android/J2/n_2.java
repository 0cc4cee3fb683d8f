// Stand-in for play-services telemetry data, an internal of a library that app/bridge/TypedDelegate was taken from (not served under this name).
package J2;

import android.os.Parcel;
import android.os.Parcelable;

public class n_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
