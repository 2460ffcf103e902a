/*
 * Shows the result of a completed EOS transaction and offers two ways to leave the screen. Setup
 * makes the UI immersive, attaches the toolbar and titles it, and hands both buttons to
 * TorvaFenClickListener, which calls back into navigateToResources or navigateToMainWallet.
 * showTxData fills four text views from preformatted strings. Each navigation method starts its
 * target with FLAG_ACTIVITY_CLEAR_TOP and then finishes this activity. Every view lookup goes
 * through findViewCached.
 */
package com.dordeza.android.presentation.screens.settings.eos.buy_ram_successful;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.torvafen.resources.ResourcesTxPresenter;
import app.torvafen.resources.ResourcesView;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.dordeza.android.presentation.screens.settings.eos.eos_account_setting.EosAccountResourceActivity;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.Arrays;
import java.util.HashMap;

import androidx.lifecycle.LifecycleRegistry;

import r0.s.c.j;

public final class TorvaFenSuccessfulScreen extends BaseActivity implements ResourcesView {
    /**
     * Maps a boxed view id to the View found for it. It stays null until the first findViewCached
     * call creates it.
     */
    public HashMap viewCache;
    /**
     * TorvaFenClickListener reads this field directly, so a click made while it is null throws.
     */
    public ResourcesTxPresenter presenter;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_eos_buy_ram_successful;
    }

    @Override
    public void onSetupContent(Bundle savedInstanceState) {
        LinearLayout rootView = (LinearLayout) findViewCached(R.id.rootView);
        j.d(rootView, "rootView");
        AppExtensionsKt.setImmersiveSystemUi(rootView);
        GlobalToolbar toolbar = (GlobalToolbar) findViewCached(R.id.toolbar);
        LifecycleRegistry lifecycle = (LifecycleRegistry) getLifecycle();
        j.d(lifecycle, "lifecycle");
        toolbar.attach(lifecycle, getMvpDelegate());
        GlobalToolbar toolbar2 = (GlobalToolbar) findViewCached(R.id.toolbar);
        // The toolbar title is the wallet placeholder string with "EOS" as its only format
        // argument.
        String string = getString(R.string.wallet_activity_wallet_placeholder, "EOS");
        j.d(string, "getString(R.string.walle…er, EosWallet.SHORT_NAME)");
        toolbar2.setTitle(string);
        TextView btBuyMore = (TextView) findViewCached(R.id.btBuyMore);
        // The ids must match TorvaFenClickListener. Id 0 leads to navigateToResources and id 1 to
        // navigateToMainWallet.
        btBuyMore.setOnClickListener(new TorvaFenClickListener(0, this));
        // The setup button's view id is plain "button". It gets listener id 1.
        TextView btSetup = (TextView) findViewCached(R.id.button);
        btSetup.setOnClickListener(new TorvaFenClickListener(1, this));
    }

    @Override
    public void showTxData(final String eosValue, final String usdValue, final String kBytesValue, final String fee, final String feePercent) {
        // Every value is checked for null before any view is touched.
        j.e(eosValue, "eosValue");
        j.e(usdValue, "usdValue");
        j.e(kBytesValue, "kBytesValue");
        j.e(fee, "fee");
        j.e(feePercent, "feePercent");
        TextView tvEosTotalValue = (TextView) findViewCached(R.id.tvEosTotalValue);
        j.d(tvEosTotalValue, "tvEosTotalValue");
        String string = getString(R.string.activity_eos_buy_ram_confirm_value_name_placeholder);
        j.d(string, "getString(R.string.activ…m_value_name_placeholder)");
        // The placeholder gets two arguments, the amount and the "EOS" suffix. For example,
        // eosValue "1.5" is passed as ("1.5", "EOS"). Arrays.copyOf with the same length only
        // copies the array.
        tvEosTotalValue.setText(String.format(string, Arrays.copyOf(new Object[]{eosValue, "EOS"}, 2)));
        TextView tvDefaultValue = (TextView) findViewCached(R.id.text_fee);
        j.d(tvDefaultValue, "text_fee");
        String string2 = getString(R.string.activity_eos_buy_ram_confirm_fee_value);
        j.d(string2, "getString(R.string.activ…uy_ram_confirm_fee_value)");
        // The fee string takes feePercent first and fee second, so the argument order must follow
        // the format string.
        tvDefaultValue.setText(String.format(string2, Arrays.copyOf(new Object[]{feePercent, fee}, 2)));
        TextView tvKBytesValue = (TextView) findViewCached(R.id.tvKBytesValue);
        j.d(tvKBytesValue, "tvKBytesValue");
        String string3 = getString(R.string.activity_eos_buy_ram_confirm_ram_bytes_value);
        j.d(string3, "getString(R.string.activ…_confirm_ram_bytes_value)");
        // The kilobyte and USD strings each take a single argument.
        tvKBytesValue.setText(String.format(string3, Arrays.copyOf(new Object[]{kBytesValue}, 1)));
        TextView tvUsdValue = (TextView) findViewCached(R.id.tvUsdValue);
        j.d(tvUsdValue, "tvUsdValue");
        String string4 = getString(R.string.activity_eos_buy_ram_confirm_ram_usd_value);
        j.d(string4, "getString(R.string.activ…am_confirm_ram_usd_value)");
        tvUsdValue.setText(String.format(string4, Arrays.copyOf(new Object[]{usdValue}, 1)));
    }

    @Override
    public void navigateToMainWallet() {
        Context context = this;
        j.e(context, "context");
        Intent intent = new Intent(context, MainActivity.class);
        // The main screen gets is_create set to false.
        intent.putExtra("is_create", false);
        // If MainActivity is already in the task, the activities above it are closed instead of a
        // second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing keeps this screen from staying on the back stack under the new one.
        finish();
    }

    @Override
    public void navigateToResources() {
        Context context = this;
        Intent intent = new Intent(context, EosAccountResourceActivity.class);
        // Resources are opened the same way as the wallet, but without any extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The first call creates the map. Later calls return the stored View. On a miss the method
     * calls findViewById and stores what it returns. A null result is stored too, but it reads
     * back as a miss, so that id is looked up again each time.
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
