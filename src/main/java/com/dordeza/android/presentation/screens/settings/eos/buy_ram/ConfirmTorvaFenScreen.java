/*
 * Shows the purchase figures the presenter supplies and carries out the purchase on a button tap.
 * The tap shows loading, then runs a chain on the io scheduler: a proxy "get_info" request,
 * AbiToBinFunction built from the presenter's dependencies and byte count, and PushResultFunction.
 * The success and error consumers report back to the presenter, and the presenter holds the
 * subscription through addDisposable.
 */
package com.dordeza.android.presentation.screens.settings.eos.buy_ram;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.analytics.AppExtensionsKt;
import app.base.BaseActivity;
import app.eos.api.model.ProxyRequest;
import app.eos.torvafen.AbiToBinFunction;
import app.eos.torvafen.PushResultFunction;
import app.eos.torvafen.TorvaFenCriteria;
import app.torvafen.confirm.AccountStateTransformer;
import app.torvafen.confirm.TorvaFenConfirmPresenter;
import app.torvafen.confirm.TorvaFenErrorConsumer;
import app.torvafen.confirm.TorvaFenSuccessConsumer;
import app.torvafen.confirm.TorvaFenView2;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.settings.eos.buy_ram_successful.TorvaFenSuccessfulScreen;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

/**
 * Confirms a RAM purchase (TorvaFenScreen opens it with the bytes and their cost in EOS): the
 * amount, its value in US dollars and the fee; the button signs buyrambytes with the account's key
 * and pushes it through the EOS proxy, then opens TorvaFenSuccessfulScreen.
 */
public final class ConfirmTorvaFenScreen extends BaseActivity implements TorvaFenView2 {

    public TorvaFenConfirmPresenter presenter;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_eos_buy_ram_confirm;
    }

    @Override
    public void onSetupContent(Bundle savedInstanceState) {
        AppExtensionsKt.setImmersiveSystemUi(findViewById(R.id.rootView));
        GlobalToolbar toolbar = findViewById(R.id.toolbar);
        // Attaching the toolbar to the lifecycle and the Mvp delegate lets it follow this screen's
        // lifecycle.
        toolbar.attach(getLifecycle(), getMvpDelegate());
        toolbar.setTitle(getString(R.string.wallet_activity_wallet_placeholder, "EOS"));
        findViewById(R.id.button).setOnClickListener(v -> {
            // Loading also disables the button, so a second tap cannot start another purchase
            // while one is running; hideLoading turns it back on.
            presenter.view.showLoading();
            // The byte count reaches the request criteria as an int taken from the presenter's
            // BigDecimal.
            Single<?> bought = presenter.torvaFenDependencies.eosApiService.stakeResources(new ProxyRequest("get_info", null))
                    .subscribeOn(Schedulers.io())
                    .flatMap(new AbiToBinFunction<>(presenter.torvaFenDependencies, new TorvaFenCriteria(presenter.bytes.intValue())))
                    .flatMap(PushResultFunction.INSTANCE);
            // Handing the subscription to the presenter ties its disposal to the presenter rather
            // than to this view.
            presenter.addDisposable(bought.compose(AccountStateTransformer.INSTANCE)
                    .subscribe(new TorvaFenSuccessConsumer<>(presenter), new TorvaFenErrorConsumer<>(presenter)));
        });
    }

    @Override
    public void showTxData(String eos, String eosPrice, String bytes, String fee, String feePercent) {
        ((TextView) findViewById(R.id.tvEosTotalValue)).setText(getString(R.string.activity_eos_buy_ram_confirm_value_name_placeholder, eos, "EOS"));
        ((TextView) findViewById(R.id.tvUsdValue)).setText(getString(R.string.activity_eos_buy_ram_confirm_ram_usd_value, eosPrice));
        ((TextView) findViewById(R.id.tvKBytesValue)).setText(getString(R.string.activity_eos_buy_ram_confirm_ram_bytes_value, bytes));
        ((TextView) findViewById(R.id.text_fee)).setText(getString(R.string.activity_eos_buy_ram_confirm_fee_value, feePercent, fee));
    }

    @Override
    public void showLoading() {
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
        findViewById(R.id.button).setEnabled(false);
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.progress).setVisibility(View.GONE);
        findViewById(R.id.button).setEnabled(true);
    }

    @Override
    public void navigateToTorvaFenSuccess(BigDecimal bytes, BigDecimal eos) {
        Intent intent = new Intent(this, TorvaFenSuccessfulScreen.class);
        // The same extra keys TorvaFenScreen uses, carrying the bought bytes and their EOS cost on
        // to the success screen.
        intent.putExtra("args bytes coinValue", bytes);
        intent.putExtra("args eos coinValue", eos);
        startActivity(intent);
        // Finishing means Back from the success screen skips this confirmation, so the purchase
        // cannot be started again from it.
        finish();
    }
}
