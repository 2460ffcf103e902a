/*
 * Lets the user stake EOS into CPU and net bandwidth. When the button is pressed, the two filtered
 * fields are read, blank fields become "0", and their BigDecimal sum is checked against the
 * presenter's balance and minimum stake before any request starts. A valid total shows the loading
 * overlay and builds a Single: it takes the first action list for the logged-in email, maps it
 * through DelegateBandwidthMapper and then BroadcastMapper, and runs it through
 * SchedulersTransformer. StakeSuccessConsumer or ShowErrorConsumer receives the outcome, and the
 * presenter keeps the disposable. navigateToStakeSuccessfulScreen passes the cpu, net and total
 * strings under the keys UpdateStakeSuccessfulScreen reads.
 */
package com.dordeza.android.presentation.screens.settings.eos.stake_cpu_net;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.analytics.AppExtensionsKt;
import app.eos.torvafen.BroadcastMapper;
import app.eos.torvafen.DelegateBandwidthMapper;
import app.eos.torvafen.WalletState;
import app.base.BaseActivity;
import app.ui.DecimalInputFilter;
import app.eos.stake.SchedulersTransformer;
import app.eos.stake.ShowErrorConsumer;
import app.eos.stake.StakeSuccessConsumer;
import app.eos.stake.UpdateStakePresenter;
import app.eos.stake.UpdateStakeView;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.settings.eos.eos_stake_success.UpdateStakeSuccessfulScreen;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.math.BigDecimal;
import java.util.HashMap;

import androidx.lifecycle.LifecycleRegistry;

import io.reactivex.Single;

public final class UpdateStakeScreen extends BaseActivity implements UpdateStakeView {

    /**
     * The click handler reads accountInfo.bdBalance, minimumStake, view and stakeUseCase straight
     * from this field, so it must be set before the button is pressed.
     */
    public UpdateStakePresenter presenter;
    public HashMap viewCache;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_eos_update_stake;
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
        EditText tvCpuValue = (EditText) findViewCached(R.id.tvCpuValue);
        // When the screen opens, focus and the soft keyboard go to the CPU field.
        tvCpuValue.requestFocus();
        EditText tvCpuValue2 = (EditText) findViewCached(R.id.tvCpuValue);
        AppExtensionsKt.showKeyboard(tvCpuValue2);
        EditText tvCpuValue3 = (EditText) findViewCached(R.id.tvCpuValue);
        // setFilters replaces any filters the field already had with this single
        // DecimalInputFilter.
        tvCpuValue3.setFilters(new InputFilter[]{new DecimalInputFilter(4)});

        EditText tvNetValue = (EditText) findViewCached(R.id.tvNetValue);
        tvNetValue.setFilters(new InputFilter[]{new DecimalInputFilter(4)});
        findViewCached(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                UpdateStakeScreen screen = UpdateStakeScreen.this;
                UpdateStakePresenter stakePresenter = screen.presenter;
                EditText tvCpuValue = (EditText) screen.findViewCached(R.id.tvCpuValue);
                // The text is read at click time, so each press uses the current input.
                String cpuValue = tvCpuValue.getText().toString();
                EditText tvNetValue = (EditText) UpdateStakeScreen.this.findViewCached(R.id.tvNetValue);
                String netValue = tvNetValue.getText().toString();
                // Empty fields count as zero
                if (AppExtensionsKt.isBlank(cpuValue)) {
                    cpuValue = "0";
                }
                if (AppExtensionsKt.isBlank(netValue)) {
                    netValue = "0";
                }
                // Example: cpu "1.5" and a blank net field, which becomes "0", give a total of
                // 1.5. The BigDecimal constructor throws NumberFormatException on text that is not
                // a decimal number.
                BigDecimal total = new BigDecimal(cpuValue).add(new BigDecimal(netValue));
                // The total must fit the balance and reach the minimum stake
                if (total.compareTo(stakePresenter.accountInfo.bdBalance) > 0) {
                    stakePresenter.view.shakeBalanceField();
                    stakePresenter.view.showToastMessage(R.string.activity_amount_money_error);
                } else if (total.compareTo(stakePresenter.minimumStake) < 0) {
                    stakePresenter.view.showToastMessage(R.string.activity_eos_buy_ram_confirm_amount_error);
                } else {
                    stakePresenter.view.showLoading();
                    WalletState updateTelsaTor = stakePresenter.stakeUseCase;
                    // firstOrError takes the first emission of the actions stream and signals an
                    // error if the stream completes empty. DelegateBandwidthMapper gets net before
                    // cpu, while StakeSuccessConsumer gets cpu before net.
                    Single single = updateTelsaTor.eosWalletDao.getActionsFor(updateTelsaTor.preferenceHelper.getLoggedInEmail()).firstOrError()
                            .flatMap(new DelegateBandwidthMapper<>(updateTelsaTor, netValue, cpuValue))
                            .flatMap(new BroadcastMapper<>(updateTelsaTor));
                    io.reactivex.disposables.Disposable disposable = single.compose(SchedulersTransformer.INSTANCE)
                            .subscribe(new StakeSuccessConsumer<>(stakePresenter, cpuValue, netValue, total), new ShowErrorConsumer<>(stakePresenter));
                    // The presenter holds the subscription from here on.
                    stakePresenter.addDisposable(disposable);
                }
            }
        });
    }

    @Override
    public void showAvailableBalance(String balance) {
        TextView eosBalance = (TextView) findViewCached(R.id.eosBalance);
        eosBalance.setText(getString(R.string.activity_eos_stake_belence, new Object[]{balance}));
    }

    @Override
    public void navigateToStakeSuccessfulScreen(String cpu, String net, String total) {
        Intent intent = new Intent(this, UpdateStakeSuccessfulScreen.class);
        intent.putExtra("args cpu coinValue", cpu);
        intent.putExtra("args net coinValue", net);
        intent.putExtra("args total coinValue", total);
        // This screen is not finished, so it stays beneath the success screen in the back stack.
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        RelativeLayout progress = (RelativeLayout) findViewCached(R.id.progress);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        RelativeLayout progress = (RelativeLayout) findViewCached(R.id.progress);
        // With View.GONE the overlay also takes no layout space.
        progress.setVisibility(View.GONE);
    }

    @Override
    public void shakeBalanceField() {
        TextView eosBalance = (TextView) findViewCached(R.id.eosBalance);
        TextView animateShake = eosBalance;
        // findViewCached returns null when the id is not in the layout, and the shake is then
        // skipped.
        if (animateShake != null) {
            AppExtensionsKt.animateShake(animateShake);
        }
    }

    /**
     * Works like the cache in UpdateStakeSuccessfulScreen: the first lookup of an id is stored,
     * and a null result is searched again on the next call.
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
