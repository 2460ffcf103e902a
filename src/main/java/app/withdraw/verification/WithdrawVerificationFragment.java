/*
 * Shows a withdrawal-verification screen with two actions, finishing the host activity and opening
 * an email app. onViewCreated attaches the toolbar and wires both buttons through
 * WithdrawVerificationClickListener. Views come from a per-hierarchy cache that onDestroyView
 * empties.
 */
package app.withdraw.verification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Lifecycle;

import app.base.BaseLayoutFragment;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.HashMap;

import r0.s.c.j;

public final class WithdrawVerificationFragment extends BaseLayoutFragment implements WithdrawVerificationView {

    public WithdrawVerificationPresenter presenter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_withdraw_verification;
    }

    @Override
    public void openEmailApp() {
        // Builds a selector intent for the main activity of an app in the email category and shows
        // it in a chooser with a blank title, so the user's mail app opens at its main screen
        // rather than at a compose screen.
        Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, " "));
    }

    /**
     * Does nothing when the fragment is no longer attached to an activity.
     */
    @Override
    public void close() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);

        GlobalToolbar toolbar = (GlobalToolbar) findCachedView(R.id.toolbar);
        Lifecycle lifecycle = getLifecycle();
        j.d(lifecycle, "lifecycle");
        toolbar.attach(lifecycle, getMvpDelegate());

        Button buttonDone = (Button) findCachedView(R.id.button_done);
        buttonDone.setOnClickListener(new WithdrawVerificationClickListener(0, this));

        MaterialButton buttonCheckInbox = (MaterialButton) findCachedView(R.id.button_check_inbox);
        buttonCheckInbox.setOnClickListener(new WithdrawVerificationClickListener(1, this));
    }

    public HashMap viewCache;

    /**
     * Returns null while there is no view; otherwise each id is looked up once, and later calls
     * return the stored view until onDestroyView clears the cache.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(i);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroyViewHook() {
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDestroyViewHook();
    }
}
