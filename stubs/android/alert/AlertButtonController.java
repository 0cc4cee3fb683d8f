// Stand-in for an alert dialog's button handler, an internal of a library that app/remote/ui/MultiClickListener was taken from (not served under this name).
package alert;

import android.os.Handler;
import android.widget.Button;

public class AlertButtonController {
    public Button button;
    public Handler handler;
    public Object dialogInterface;
}
