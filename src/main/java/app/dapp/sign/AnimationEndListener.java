/*
 * Starts signing once an animation finishes: the end callback asks the fragment's presenter to
 * sign the transaction, while the start and repeat callbacks do nothing.
 */
package app.dapp.sign;

import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {

    public final SignTransactionFragment fragment;

    public AnimationEndListener(SignTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.getPresenter().signTransaction();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
