/*
 * Builds the send-failed screen: onSetupContent makes the root layout immersive, attaches the
 * toolbar, sets the background from the wallet carried by the launching intent, fills the message
 * text and wires both buttons to DismissAction. The layout comes from getLayoutResource. View
 * lookups go through a per-activity cache keyed by view id, so the content view must already be
 * set when onSetupContent runs.
 */
package com.dordeza.android.presentation.screens.send.failed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.wallet.model3.Coin;
import app.base.BaseActivity;
import app.base.mvp.BaseView;
import app.analytics.AppExtensionsKt;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SendFailedScreen extends BaseActivity implements BaseView {
    /**
     * Created lazily on the first lookup; keys are view ids boxed as Integer.
     */
    public HashMap _$_findViewCache;

    /**
     * Returns the cached view for an id, or looks it up and stores it. A null from findViewById is
     * stored too, but get then returns null again, so a missing view is looked up afresh on every
     * call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onSetupContent(Bundle bundle) {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.layout_send_root);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "layout_send_root");
        AppExtensionsKt.setImmersiveSystemUi(constraintLayout);
        ((GlobalToolbar) _$_findCachedViewById(R.id.toolbar)).attach(getLifecycle(), getMvpDelegate());
        // Reads the wallet stored under the key "args wallet"; checkNotNull throws a
        // NullPointerException when the intent carries none, so whoever starts this screen must
        // put it there.
        Coin coin = AppExtensionsKt.getWalletFromIntent(getIntent(), "args wallet");
        Intrinsics.checkNotNull(coin);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(R.id.layout_send_root);
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "layout_send_root");
        // The background is picked from the wallet's colour index.
        constraintLayout2.setBackground(getResourceGateway().getBackground(coin.getColorIndex()));
        TextView textView = (TextView) _$_findCachedViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(textView, "text");
        Object[] objArr = {getString(R.string.send_fail_1), getString(R.string.send_fail_2)};
        // Joins the two message strings with a blank line between them, e.g. "A" and "B" become A,
        // an empty line, then B.
        String format = String.format("%s\n\n%s", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
        textView.setText(format);
        Button button = (Button) _$_findCachedViewById(R.id.button_try_again);
        Intrinsics.checkNotNullExpressionValue(button, "button_try_again");
        // Kind 0 finishes with RESULT_CANCELED and kind 1 below with RESULT_OK, so the two buttons
        // differ only in the activity result they leave.
        AppExtensionsKt.setSafeOnClickListener(button, new DismissAction(0, this));
        MaterialButton materialButton = (MaterialButton) _$_findCachedViewById(R.id.button_cancel);
        Intrinsics.checkNotNullExpressionValue(materialButton, "button_cancel");
        AppExtensionsKt.setSafeOnClickListener(materialButton, new DismissAction(1, this));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_send_fail;
    }
}
