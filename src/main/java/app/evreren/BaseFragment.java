package app.evreren;

import android.app.Activity;
import android.content.Context;

/**
 * Keeps the context and host activity from either attach callback and drops them in R. Once they
 * are cleared, the getters fall back to x() and z().
 */
public abstract class BaseFragment extends n0.p_2 {
    public Context context;
    public i.i_2 hostActivity;

    @Override
    public final void L(Activity activity) {

        V = true;
        context = activity;
        if (activity instanceof i.i_2) {
            hostActivity = (i.i_2) activity;
        }
    }

    @Override
    public final void M(Context context) {
        super.M(context);
        this.context = context;
        if (context instanceof i.i_2) {
            hostActivity = (i.i_2) context;
        }
    }

    @Override
    public final void R() {
        V = true;
        hostActivity = null;
        this.context = null;
    }

    public final i.i_2 getHostActivity() {
        if (hostActivity != null)
            return hostActivity;
        return x();
    }

    public final Context requireAppContext() {
        if (context != null)
            return context;
        return z();
    }
}
