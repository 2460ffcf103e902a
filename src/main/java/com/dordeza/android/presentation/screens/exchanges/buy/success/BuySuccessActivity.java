/*
 * Shows the screen that follows a finished buy. The presenter calls showSummary to fill the title
 * and amount from a wallet and a BigDecimal amount. The two buttons send clicks through
 * NavigationAction back into the presenter, whose view state then calls close or openBuyScreen on
 * this activity. Views are looked up through a map cache owned by this activity. The public
 * presenter field has to be set before a button is tapped, because NavigationAction reads it on
 * every click.
 */
package com.dordeza.android.presentation.screens.exchanges.buy.success;

import app.client.mobile.presentation.screens.exchanges.buy.success.BuySuccessPresenter;
import app.client.mobile.presentation.screens.exchanges.buy.success.BuySuccessView;

import app.client.mobile.presentation.base.BaseActivity;
import app.client.mobile.domain.models.wallets.CurrencyModel;
import app.client.mobile.utils.extensions.ViewUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.exchanges.buy.amount.BuyActivity;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.math.BigDecimal;
import java.util.HashMap;

public final class BuySuccessActivity extends BaseActivity implements BuySuccessView {
    public BuySuccessPresenter presenter;
    public HashMap _$_findViewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_success;
    }

    @Override
    public void openBuyScreen(CurrencyModel wallet) {
        Intent intent = new Intent(this, BuyActivity.class);
        ViewUtils.putModelExtra(intent, "initial_wallet", wallet);
        startActivity(intent);
        finish();
    }

    @Override
    public void showSummary(CurrencyModel wallet, BigDecimal amount) {
        // Both texts call wallet.getName(), so a null wallet throws here before anything is shown.
        TextView text_title = (TextView) _$_findCachedViewById(R.id.text_title);
        text_title.setText(getString(R.string.buy_success_title, wallet.getName()));
        TextView text_amount = (TextView) _$_findCachedViewById(R.id.text_amount);
        // The amount goes through ViewUtils.formatAmount with the arguments 0, 0 and 3, and is
        // then joined with the wallet name through a two-string resource.
        text_amount.setText(getString(R.string.two_strings_placeholder, ViewUtils.formatAmount(amount, 0, 0, 3), wallet.getName()));
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        ConstraintLayout layout_buy_root = (ConstraintLayout) _$_findCachedViewById(R.id.layout_buy_root);
        ViewUtils.fitSystemWindows(layout_buy_root);
        GlobalToolbar toolbar = (GlobalToolbar) _$_findCachedViewById(R.id.toolbar);
        Lifecycle lifecycle = getLifecycle();
        // The toolbar is attached to the lifecycle and back-press handler before its back button
        // is hidden, so the only in-screen ways out are the two buttons wired below.
        toolbar.attachLifecycle(lifecycle, getBackPressHandler());
        ((GlobalToolbar) _$_findCachedViewById(R.id.toolbar)).setDisplayBackButton(false);
        GlobalToolbar attachToRoot = (GlobalToolbar) _$_findCachedViewById(R.id.toolbar);
        ViewGroup rootView = getRootView();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        attachToRoot.attachToRoot(rootView, supportFragmentManager);
        Button button_okay = (Button) _$_findCachedViewById(R.id.button_okay);
        // Each listener holds this activity and reads presenter only when clicked, not when it is
        // created. Id 0 closes the screen and id 1 reopens the buy screen for the presenter's
        // wallet.
        ViewUtils.setClickListener(button_okay, new NavigationAction(0, this));
        ImageButton button_buy_more = (ImageButton) _$_findCachedViewById(R.id.button_buy_more);
        ViewUtils.setClickListener(button_buy_more, new NavigationAction(1, this));
    }

    @Override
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
}
