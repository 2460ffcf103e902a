package com.dordeza.android.presentation.screens.stake.confirmStake;

import android.os.Bundle;
import android.widget.TextView;

import app.base.BaseActivity;
import app.stake.confirm.success.SuccessfulStakeView;
import app.wallet.model3.Coin;

import com.dordeza.android.R;

/**
 * The screen after a stake is sent (no file held it: written from its opener, the stake amount
 * screen, and its presenter): shows the staked amount and its fiat value.
 */
public final class SuccessfulStakeActivity extends BaseActivity implements SuccessfulStakeView {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_successful_stake;
    }

    @Override
    public void onSetupContent(Bundle savedInstanceState) {
        findViewById(R.id.btStakeDone).setOnClickListener(v -> finish());
    }

    @Override
    public void presentData(Coin wallet, String amount, String amountFiat) {
        ((TextView) findViewById(R.id.tvStakeAmount)).setText(amount);
        ((TextView) findViewById(R.id.tvStakeAmountFiat)).setText(amountFiat);
    }
}
