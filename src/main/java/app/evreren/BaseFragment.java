package app.evreren;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Keeps the context and host activity from either attach callback and drops them in onDetach. Once
 * they are cleared, the getters fall back to getActivity() and getContext().
 */
public abstract class BaseFragment extends Fragment {
    public Context context;
    public AppCompatActivity hostActivity;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        if (activity instanceof AppCompatActivity) {
            hostActivity = (AppCompatActivity) activity;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof AppCompatActivity) {
            hostActivity = (AppCompatActivity) context;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        hostActivity = null;
        this.context = null;
    }

    public final AppCompatActivity getHostActivity() {
        if (hostActivity != null)
            return hostActivity;
        return (AppCompatActivity) getActivity();
    }

    public final Context requireAppContext() {
        if (context != null)
            return context;
        return getContext();
    }
}
