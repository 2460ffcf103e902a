/*
 * Shows a confirmation screen whose okay button leads to the activity finishing. Setup makes the
 * root layout immersive, attaches the shared toolbar to the activity lifecycle and MVP delegate,
 * and binds the button to a callback. That callback goes through the presenter, calling closeView
 * on the presenter's view, and closeView here calls finish(). Views are fetched through a lazily
 * built id-to-view map, so repeated lookups of one id reuse the first findViewById result.
 */
package com.dordeza.android.presentation.screens.mnemonic.success;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AppExtensionsKt;
import app.base.BaseActivity;
import app.mnemonic.success.SuccessMnemonicPresenter;
import app.mnemonic.success.SuccessMnemonicView;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.HashMap;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import r0.s.c.j;
import kotlin.jvm.internal.Lambda;

public final class SuccessMnemonicActivity extends BaseActivity implements SuccessMnemonicView {
    /**
     * Created on the first lookup, not at construction; maps boxed view ids to the views found for
     * them.
     */
    public HashMap _$_findViewCache;

    /**
     * Never assigned in this class, so it must be set from outside before the okay action runs; if
     * it is still null then, the action ends in a throw.
     */
    public SuccessMnemonicPresenter presenter;
    /**
     * Returned unchanged by getLayoutResource, so changing it only has an effect if done before
     * that method is read.
     */
    public int layoutResId = R.layout.mnemonic_done;

    @Override
    public int getLayoutResource() {
        return this.layoutResId;
    }

    @Override
    public void onSetupContent(Bundle bundle) {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.rootView);
        j.d(constraintLayout, "rootView");
        AppExtensionsKt.setImmersiveSystemUi(constraintLayout);
        GlobalToolbar globalToolbar = (GlobalToolbar) _$_findCachedViewById(R.id.toolbar);
        Lifecycle lifecycle = getLifecycle();
        j.d(lifecycle, "lifecycle");
        // The toolbar gets both the lifecycle and the MVP delegate, so it is tied to this screen's
        // lifetime.
        globalToolbar.attach(lifecycle, getMvpDelegate());
        Button button = (Button) _$_findCachedViewById(R.id.button_okay);
        j.d(button, "button_okay");
        // Asks the presenter to close the screen when "okay" is pressed
        final class OkayClickAction extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                // The field is read when the button is clicked, not during setup, so a presenter
                // assigned after onSetupContent is still used.
                b.c.a.d basePresenter = SuccessMnemonicActivity.this.presenter;
                if (basePresenter == null) {
                    j.k("presenter");
                    throw null;
                }
                ((SuccessMnemonicPresenter) basePresenter).view.closeView();
                return Unit.INSTANCE;
            }

            public OkayClickAction() {
                super(0);
            }
        }
        AppExtensionsKt.setSafeOnClickListener(button, new OkayClickAction());
    }

    /**
     * Checks the map first and only on a miss calls findViewById, storing the result. A null
     * result is stored too, but get then returns null for it again, so a missing id is searched
     * anew on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override // app.mnemonic.success.SuccessMnemonicView
    public void closeView() {
        // Ends the activity, which is the last step of the okay action.
        finish();
    }
}
