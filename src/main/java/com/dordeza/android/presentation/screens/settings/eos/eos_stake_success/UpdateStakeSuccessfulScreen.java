/*
 * Shows the result of a stake update: it reads the total, net and cpu amounts from intent extras,
 * formats each with one shared placeholder string and the "EOS" unit, and hooks two buttons to
 * StakeClickListener with indexes 0 and 1. On a click, the listener calls
 * navigateToResourcesScreen or navigateToMainWalletScreen on presenter.C. Each of those methods
 * starts the next activity with FLAG_ACTIVITY_CLEAR_TOP and then finishes this one. Every view
 * lookup goes through findViewCached, which keeps the findViewById result for each id.
 */
package com.dordeza.android.presentation.screens.settings.eos.eos_stake_success;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.AppExtensionsKt;
import app.base.BaseActivity;
import telsator.TelsaTorPresenter;
import telsator.TelsaTorView;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.settings.eos.eos_account_setting.EosAccountResourceActivity;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.Arrays;
import java.util.HashMap;

import androidx.lifecycle.LifecycleRegistry;

public final class UpdateStakeSuccessfulScreen extends BaseActivity implements TelsaTorView {

    /**
     * StakeClickListener reads this field on every click, so it must be set before either button
     * is pressed.
     */
    public TelsaTorPresenter presenter;
    /**
     * Created on the first findViewCached call; it maps Integer view ids to the views found for
     * them.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_eos_update_successful;
    }

    @Override
    public void onSetupContent(Bundle savedInstanceState) {
        LinearLayout rootView = (LinearLayout) findViewCached(R.id.rootView);
        AppExtensionsKt.setImmersiveSystemUi(rootView);
        GlobalToolbar toolbar = (GlobalToolbar) findViewCached(R.id.toolbar);
        LifecycleRegistry lifecycle = (LifecycleRegistry) getLifecycle();
        toolbar.attach(lifecycle, getMvpDelegate());
        GlobalToolbar toolbar2 = (GlobalToolbar) findViewCached(R.id.toolbar);
        String string = getString(R.string.wallet_activity_wallet_placeholder, "EOS");
        toolbar2.setTitle(string);
        TextView tvEosTotalValue = (TextView) findViewCached(R.id.tvEosTotalValue);
        String string2 = getString(R.string.activity_eos_stake_successful_value_placeholder);
        // The key matches the one navigateToStakeSuccessfulScreen in UpdateStakeScreen writes. If
        // the extra is absent, getStringExtra returns null and that null is passed to
        // String.format. Arrays.copyOf with length 2 hands over the amount and then the unit.
        String format = String.format(string2, Arrays.copyOf(new Object[]{getIntent().getStringExtra("args total coinValue"), "EOS"}, 2));
        tvEosTotalValue.setText(format);
        TextView text_fee = (TextView) findViewCached(R.id.text_fee);
        String string3 = getString(R.string.activity_eos_stake_successful_value_placeholder);
        // The view named text_fee shows the net amount, and tvKBytesValue below shows the cpu
        // amount.
        String format2 = String.format(string3, Arrays.copyOf(new Object[]{getIntent().getStringExtra("args net coinValue"), "EOS"}, 2));
        text_fee.setText(format2);
        TextView tvKBytesValue = (TextView) findViewCached(R.id.tvKBytesValue);
        String string4 = getString(R.string.activity_eos_stake_successful_value_placeholder);
        String format3 = String.format(string4, Arrays.copyOf(new Object[]{getIntent().getStringExtra("args cpu coinValue"), "EOS"}, 2));
        tvKBytesValue.setText(format3);
        // Index 0 routes btStakeMore to navigateToResourcesScreen, and index 1 routes button to
        // navigateToMainWalletScreen.
        findViewCached(R.id.btStakeMore).setOnClickListener(new StakeClickListener(0, this));
        findViewCached(R.id.button).setOnClickListener(new StakeClickListener(1, this));
    }

    @Override
    public void navigateToMainWalletScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("is_create", false);
        // If MainActivity is already in the task, the
        // activities above it close instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // finish() runs after startActivity so this confirmation is not left in the back stack.
        finish();
    }

    @Override
    public void navigateToResourcesScreen() {
        Intent intent = new Intent(this, EosAccountResourceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The first call for an id searches with findViewById and stores the result, and later calls
     * return the stored view. A null result is stored too, but get then returns null again, so the
     * next call searches once more.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
