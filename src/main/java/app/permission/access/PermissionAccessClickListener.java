/*
 * One click handler type serves the three buttons of PermissionAccessFragment, picked by
 * clickIndex. Indexes 0 and 2 pop the back stack. Index 1 disables, hides and slides the confirm
 * button, sets the presenter's signed flag, and subscribes to the first emission of
 * syncWalletAt(0), observed on the Android main thread and handed to SignMessageConsumer. Every
 * branch casts owner to PermissionAccessFragment.
 */
package app.permission.access;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import app.wallet.eth.WalletSyncFetcher;

import com.dordeza.android.R;

import androidx.fragment.app.FragmentManager;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import r0.s.c.j;

public final class PermissionAccessClickListener implements View.OnClickListener {
    /**
     * Set by PermissionAccessFragment.onViewCreated: 0 for the close button, 1 for confirm and 2
     * for the success okay button.
     */
    public final int clickIndex;
    /**
     * Held as Object and cast to PermissionAccessFragment in each branch, so any other type fails
     * with ClassCastException on click.
     */
    public final Object owner;

    public PermissionAccessClickListener(int i, Object obj) {
        this.clickIndex = i;
        this.owner = obj;
    }

    // 0 closes, 1 confirms access, 2 closes after success
    @Override
    public final void onClick(View view) {
        TextView textView;
        float f;
        TextView textView2;
        int i = this.clickIndex;
        if (i != 0) {
            TextView textView3 = null;
            if (i == 1) {
                PermissionAccessFragment permissionAccessFragment = (PermissionAccessFragment) this.owner;
                int defaultIndex = PermissionAccessFragment.DEFAULT_INDEX;
                View view2 = permissionAccessFragment.getView();
                // Disabling the button first means a second tap on confirm never reaches this
                // listener while the wallet request is running.
                if (!(view2 == null || (textView = (TextView) view2.findViewById(R.id.fragmentPermissionAccessConfirm)) == null)) {
                    textView.setEnabled(false);
                }
                View view3 = permissionAccessFragment.getView();
                if (!(view3 == null || (textView2 = (TextView) view3.findViewById(R.id.fragmentPermissionAccessConfirm)) == null)) {
                    textView2.setVisibility(View.INVISIBLE);
                }
                // The slide distance is the button's own top offset in its parent: a top of 640 px
                // moves it 640 px down. With no view it falls back to 0, and the animation moves
                // nothing.
                View view4 = permissionAccessFragment.getView();
                if (!(view4 == null || (textView3 = (TextView) view4.findViewById(R.id.fragmentPermissionAccessConfirm)) == null)) {
                    f = (float) textView3.getTop();
                } else {
                    f = 0.0f;
                }
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, f);
                translateAnimation.setDuration(200);
                // Fill-after holds the button at its end position once the 200 ms animation stops,
                // instead of letting it snap back.
                translateAnimation.setFillAfter(true);
                translateAnimation.setAnimationListener(new PermissionAccessAnimationListener());
                View view5 = permissionAccessFragment.getView();
                if (view5 != null) {
                    TextView textView4 = (TextView) view5.findViewById(R.id.fragmentPermissionAccessConfirm);
                    if (textView4 != null) {
                        textView4.startAnimation(translateAnimation);
                    }
                }
                PermissionAccessPresenter permissionAccessPresenter = permissionAccessFragment.presenter;
                if (permissionAccessPresenter != null) {
                    // signed is set before the wallet request is even made. From here on,
                    // cancelSigning clears the work without sending a cancel message.
                    permissionAccessPresenter.signed = true;
                    WalletSyncFetcher walletSyncFetcher = permissionAccessPresenter.ethWalletUseCase;
                    if (walletSyncFetcher != null) {
                        // Only the first emission is used, and an empty source becomes an error
                        // through firstOrError. Observing on the main thread lets the consumer
                        // touch the view.
                        Single single = walletSyncFetcher.syncWalletAt(0).firstOrError();
                        Scheduler mainThread = AndroidSchedulers.mainThread();
                        io.reactivex.disposables.Disposable r = single.observeOn(mainThread).subscribe(new SignMessageConsumer(permissionAccessPresenter), Functions.ON_ERROR_MISSING);
                        j.d(r, "getEthWallet(0)\n        …cessfully()\n            }");
                        // The subscription is kept by the presenter, not by this listener, which
                        // holds no state besides its index and owner.
                        permissionAccessPresenter.addDisposable(r);
                        return;
                    }
                    // A null ethWalletUseCase here, or a null presenter just below, ends the click
                    // with throw null, a NullPointerException.
                    j.k("getEthWallet");
                    throw null;
                }
                j.k("presenter");
                throw null;
            } else if (i == 2) {
                FragmentManager fragmentManager = ((PermissionAccessFragment) this.owner).getFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                    return;
                }
                return;
            } else {
                // Any index other than 0, 1 or 2 throws NullPointerException; onViewCreated only
                // creates these three.
                throw null;
            }
        } else {
            // Index 0 behaves like index 2: it pops the back stack if the fragment still has a
            // FragmentManager, and otherwise does nothing.
            FragmentManager fragmentManager2 = ((PermissionAccessFragment) this.owner).getFragmentManager();
            if (fragmentManager2 != null) {
                fragmentManager2.popBackStack();
            }
        }
    }
}
