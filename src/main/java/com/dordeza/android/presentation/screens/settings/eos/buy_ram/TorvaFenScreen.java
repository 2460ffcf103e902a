/*
 * Turns the entered KB into bytes, prices them in EOS at presenter.ramPrice (EOS per byte) and
 * updates the cost on every edit. The price, transaction fee and account balance live in the
 * presenter. loadRamPrice runs once at setup and again from the refresh button, and until it sets
 * a non-zero price, Next only shakes the refresh button. A passing amount goes to
 * ConfirmTorvaFenScreen as bytes and EOS.
 */
package com.dordeza.android.presentation.screens.settings.eos.buy_ram;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import app.analytics.AppExtensionsKt;
import app.base.BaseActivity;
import app.torvafen.confirm.TorvaFenPresenter;
import app.torvafen.confirm.TorvaFenView;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Buying RAM for the EOS account (EosAccountResourceActivity opens it with the account's resources):
 * the KB to buy, their cost in EOS at the RAM market's price, and the step to the confirmation.
 * The amount is refused while the price is not loaded, when it is empty, or when it costs more
 * than the balance less the transaction fee.
 */
public final class TorvaFenScreen extends BaseActivity implements TorvaFenView {

    public TorvaFenPresenter presenter;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_eos_buy_ram;
    }

    @Override
    public void onSetupContent(Bundle savedInstanceState) {
        AppExtensionsKt.setImmersiveSystemUi(findViewById(R.id.rootView));
        GlobalToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.attach(getLifecycle(), getMvpDelegate());
        toolbar.setTitle(getString(R.string.wallet_activity_wallet_placeholder, "EOS"));
        ((EditText) findViewById(R.id.edit_ram_kb)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An unreadable field gives zero bytes, so the cost reads "0", because
                // stripTrailingZeros turns 0.0000 into 0.
                showEosValue(eosFor(bytes()).stripTrailingZeros().toPlainString());
            }
        });
        findViewById(R.id.button_refresh_price).setOnClickListener(v -> presenter.loadRamPrice());
        findViewById(R.id.button_next).setOnClickListener(v -> {
            BigDecimal bytes = bytes();
            BigDecimal eos = eosFor(bytes);
            // Checks run in a fixed order: a missing price wins over a bad amount, and a bad
            // amount wins over the balance check.
            if (presenter.ramPrice.signum() == 0) {
                shakeRefreshField();
            } else if (bytes.signum() <= 0) {
                shakeRamField();
            } else if (eos.add(presenter.transactionFee).compareTo(presenter.accountResources.bdBalance) > 0) {
                shakeBalanceField();
                showToastRes(R.string.activity_eos_buy_ram_confirm_amount_error);
            } else {
                // Navigation goes through presenter.view, which lands in
                // navigateToConfirmTorvaFenScreen.
                presenter.view.navigateToConfirmTorvaFenScreen(bytes, eos);
            }
        });
        presenter.loadRamPrice();
    }

    /** The bytes that the entered KB make (1 KB is 1024 bytes); none for an empty or unreadable field. */
    private BigDecimal bytes() {
        try {
            // A comma is accepted as the decimal point, and the result is rounded down to whole
            // bytes: "1,5" gives 1536, while "0.0005" gives 0.512 and so 0.
            return new BigDecimal(((EditText) findViewById(R.id.edit_ram_kb)).getText().toString().replace(',', '.'))
                    .multiply(new BigDecimal(1024)).setScale(0, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private BigDecimal eosFor(BigDecimal bytes) {
        // The cost is rounded up to 4 decimals, so it never shows less than the exact price: 1536
        // bytes at 0.00001 gives 0.01536, shown as 0.0154.
        return bytes.multiply(presenter.ramPrice).setScale(4, RoundingMode.CEILING);
    }

    @Override
    public void navigateToConfirmTorvaFenScreen(BigDecimal bytes, BigDecimal eos) {
        Intent intent = new Intent(this, ConfirmTorvaFenScreen.class);
        // This screen stays open, so Back from the confirmation returns here with the amount still
        // entered.
        intent.putExtra("args bytes coinValue", bytes);
        intent.putExtra("args eos coinValue", eos);
        startActivity(intent);
    }

    @Override
    public void shakeBalanceField() {
        AppExtensionsKt.animateShake(findViewById(R.id.text_balance));
    }

    @Override
    public void shakeRamField() {
        AppExtensionsKt.animateShake(findViewById(R.id.edit_ram_kb));
    }

    @Override
    public void shakeRefreshField() {
        AppExtensionsKt.animateShake(findViewById(R.id.button_refresh_price));
    }

    @Override
    public void showAvailableBalance(String balance) {
        ((TextView) findViewById(R.id.text_balance)).setText(getString(R.string.activity_eos_stake_belence, balance));
    }

    @Override
    public void showEosValue(String eos) {
        ((TextView) findViewById(R.id.text_eos_value)).setText(getString(R.string.activity_eos_buy_ram_confirm_value_name_placeholder, eos, "EOS"));
    }

    @Override
    public void showKbValue(String kb) {
        ((EditText) findViewById(R.id.edit_ram_kb)).setText(kb);
    }

    @Override
    public void showRamPrice(String priceOfKb) {
        ((TextView) findViewById(R.id.text_ram_price)).setText(getString(R.string.activity_eos_buy_ram_price, priceOfKb));
    }

    @Override
    public void showRamPriceLoadingError() {
        ((TextView) findViewById(R.id.text_ram_price)).setText(R.string.activity_eos_buy_ram_price_error);
    }
}
