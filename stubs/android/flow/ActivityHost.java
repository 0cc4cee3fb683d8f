// Stand-in for an activity holder, an internal of a library that app/remote/ui/MultiClickListener was taken from (not served under this name).
package flow;

import android.app.Activity;

public class ActivityHost {
    public int state;
    public Activity hostActivity;
}
