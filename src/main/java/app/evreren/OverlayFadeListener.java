/*
 * Sets the fragment's progress layer to a fixed end state when a fade animation stops. Kind 0
 * leaves the layer visible and any other kind hides it. In both cases its alpha is reset to 0.6. A
 * cancelled animation gets the same end state as one that finished normally.
 */
package app.evreren;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.databinding.MoreControlsBinding;

public final class OverlayFadeListener extends AnimatorListenerAdapter {
    /**
     * Selects the end state: 0 means visible, every other value means gone.
     */
    public final int kind;
    public final MoreControlsFragment fragment;

    public OverlayFadeListener(MoreControlsFragment moreControlsFragment, int kind) {
        this.kind = kind;
        this.fragment = moreControlsFragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int i = this.kind;
        MoreControlsFragment moreControlsFragment = this.fragment;
        switch (i) {
            case 0:
                super.onAnimationCancel(animator);
                // Alpha is reset before visibility is changed, so the layer never shows at
                // whatever opacity the cancelled fade reached.
                moreControlsFragment.binding.progressLayer.setAlpha(0.6f);
                moreControlsFragment.binding.progressLayer.setVisibility(View.VISIBLE);
                return;
            default:
                super.onAnimationCancel(animator);
                moreControlsFragment.binding.progressLayer.setAlpha(0.6f);
                moreControlsFragment.binding.progressLayer.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        MoreControlsFragment moreControlsFragment = this.fragment;
        switch (i) {
            case 0:
                super.onAnimationEnd(animator);
                moreControlsFragment.binding.progressLayer.setAlpha(0.6f);
                moreControlsFragment.binding.progressLayer.setVisibility(View.VISIBLE);
                return;
            default:
                super.onAnimationEnd(animator);
                MoreControlsBinding binding = moreControlsFragment.binding;
                // When the binding is null the listener returns without touching any view.
                if (binding != null) {
                    binding.progressLayer.setAlpha(0.6f);
                    moreControlsFragment.binding.progressLayer.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
