/*
 * Shows a screen where the user types an amount to stake from a wallet into a pool. The presenter
 * drives the screen through the AddStakeView callbacks: wallet and fee, minimum amount, pool info,
 * loading, errors and success. The activity's listeners write the parsed amount into the
 * presenter's mValue and call stake on confirm. Views are looked up once through findViewCached
 * and reused. The keyboard observer is attached in onStart and detached in onStop, and it moves
 * the confirm button so it stays above the keyboard or the bottom sheet.
 */
package com.dordeza.android.presentation.screens.stake.addStake;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallet.model3.Coin;
import app.wallet.model3.TonWallet;
import app.ton.briverix.PoolInfoFactory.PoolInfo;
import app.ton.transfer.StakeTon;
import app.ui.KeyboardHeightObserver;
import app.base.BaseActivity;
import app.browser.BrowserFragment;
import app.stake.about.list.AddStakeView;
import app.stake.about.list.StakeAboutAdapter;
import app.stake.about.list.StakePresenter;
import app.stake.withdraw.dialog.WithdrawTonStakeDialog;
import app.wallet.deploy.DeployTonDialog;
import app.analytics.AppExtensionsKt;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.stake.confirmStake.SuccessfulStakeActivity;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.math.BigDecimal;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddStakeActivity extends BaseActivity implements AddStakeView,
        StakeAboutAdapter.Listener {

    private static final String ARG_WALLET = "arg_wallet";

    /**
     * Builds the launch intent, storing the wallet as an extra under ARG_WALLET through the
     * putBaseWallet helper.
     */
    public static final Intent createIntent(Context context, Coin wallet) {
        final Intent intent = new Intent(context, AddStakeActivity.class);
        AppExtensionsKt.putBaseWallet(intent, ARG_WALLET, wallet);
        return intent;
    }

    /**
     * Every listener reads this through getPresenter, so it must be non-null before any text
     * change or click arrives.
     */
    public StakePresenter presenter;

    public StakeAboutAdapter mAdapter;
    public BottomSheetBehavior<ConstraintLayout> bsBehavior;

    /**
     * Created on first use by findViewCached; maps each view id to the view found for it.
     */
    public HashMap viewCache;

    @Override
    public void showWallet(Coin wallet, String fee) {
        final ConstraintLayout layoutAddStake = (ConstraintLayout) findViewCached(R.id.layout_add_stake);
        // The background is picked from the wallet's getDecimals value through the resource
        // gateway.
        layoutAddStake.setBackground(getResourceGateway().getBackground(wallet.getDecimals()));

        final TextView tvFromShortname = (TextView) findViewCached(R.id.tvFromShortname);
        tvFromShortname.setText(wallet.getShortName());

        final TextView tvFees = (TextView) findViewCached(R.id.tvFees);
        tvFees.setText(String.format(
                getString(R.string.add_stake_fee_equal_placeholder),
                fee)
        );

        final TextView tvOpTime = (TextView) findViewCached(R.id.tvOpTime);
        tvOpTime.setText(getString(R.string.add_stake_fee_time_instant));

        final TextView tvAvailable = (TextView) findViewCached(R.id.tvAvailable);
        // The available figure is the wallet's getMarketPrice value, the same value fillMax takes
        // the static fee from.
        final BigDecimal marketPrice = wallet.getMarketPrice();
        tvAvailable.setText(String.format(
                getString(R.string.add_stake_amount_available),
                marketPrice)
        );
    }

    @Override
    public void showMinAmount(String minStake) {
        final TextView tvMinimalAmount = (TextView) findViewCached(R.id.tvMinimalAmount);
        tvMinimalAmount.setText(
                String.format(
                        getString(R.string.add_stake_min_stake),
                        minStake)
        );
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_staking_amoung;
    }

    @Override
    public void onSetupContent(Bundle savedInstanceState) {
        final ConstraintLayout layoutAddStake = (ConstraintLayout) findViewCached(R.id.layout_add_stake);
        AppExtensionsKt.setImmersiveSystemUi(layoutAddStake);

        // The sheet uses a free half-expanded position instead of fitting its content, and it
        // cannot be hidden.
        bsBehavior = BottomSheetBehavior.from((ConstraintLayout) findViewCached(R.id.stake_about_bottom_sheet));
        bsBehavior.setFitToContents(false);
        // Puts the half-expanded position at a tiny fraction of the parent's height.
        bsBehavior.setHalfExpandedRatio(0.0001f);
        bsBehavior.setHideable(false);

        ((GlobalToolbar) findViewCached(R.id.gtToolbar)).attach(getLifecycle(), getMvpDelegate());
        ((GlobalToolbar) findViewCached(R.id.gtToolbar)).setOnBackClickListener(new BackAction());

        final RecyclerView rvAbout = (RecyclerView) findViewCached(R.id.rvAbout);
        rvAbout.setLayoutManager(new LinearLayoutManager(AddStakeActivity.this));

        // The adapter gets this activity as its Listener, so a tapped row reaches onValueSelected.
        mAdapter = new StakeAboutAdapter(this);
        final RecyclerView rvAbout2 = (RecyclerView) findViewCached(R.id.rvAbout);
        rvAbout2.setAdapter(mAdapter);

        final Button btConfirm = (Button) findViewCached(R.id.btConfirm);
        // hideLoading installs a new listener on this button after showLoading has cleared it.
        AppExtensionsKt.setSafeOnClickListener(btConfirm, new ConfirmClick());

        final EditText editValue = (EditText) findViewCached(R.id.edit_value);
        // Each edit updates the presenter's amount without going through a presenter method.
        editValue.addTextChangedListener(new AmountWatcher());

        final TextView tvAvailable = (TextView) findViewCached(R.id.tvAvailable);
        // Tapping the available balance fills in the largest stakeable amount.
        AppExtensionsKt.setSafeOnClickListener(tvAvailable, new MaxAmountClick());

        final TextView tvFeeTitle = (TextView) findViewCached(R.id.tvFeeTitle);
        // Both the fee title and its question icon open the fee dialog through the presenter's
        // view state.
        AppExtensionsKt.setSafeOnClickListener(tvFeeTitle, new FeeTitleClick());

        final ImageView ivFeeQuestion = (ImageView) findViewCached(R.id.ivFeeQuestion);
        AppExtensionsKt.setSafeOnClickListener(ivFeeQuestion, new FeeQuestionClick());
    }

    private final class BackAction extends Lambda implements Function0 {
        BackAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            finish();
            return Boolean.FALSE;
        }
    }

    private final class ConfirmClick extends Lambda implements Function0 {
        ConfirmClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            confirm();
            return Unit.INSTANCE;
        }

        /**
         * Staking reads the amount from the presenter's mValue, which AmountWatcher or fillMax has
         * set.
         */
        public final void confirm() {
            getPresenter().stake();
        }
    }

    private final class AmountWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            final StakePresenter stakePresenter = getPresenter();
            final String rawValue = String.valueOf(s);
            BigDecimal value;
            try {
                value = new BigDecimal(rawValue);
            } catch (NumberFormatException e) {
                value = BigDecimal.ZERO;
            }
            stakePresenter.mValue = value;
        }
    }

    private final class MaxAmountClick extends Lambda implements Function0 {
        MaxAmountClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            fillMax();
            return Unit.INSTANCE;
        }

        // Fills in the whole balance minus the static staking fee, never below zero
        public final void fillMax() {
            final StakePresenter stakePresenter = getPresenter();
            // For example, a value of 0.5 with a fee of 1 gives -0.5, which the check below clamps
            // to 0.
            final BigDecimal max = stakePresenter.wallet.getMarketPrice().subtract(StakeTon.STAKE_STATIC_FEE);
            stakePresenter.mValue = max;
            if (max.compareTo(BigDecimal.ZERO) < 0) {
                stakePresenter.mValue = BigDecimal.ZERO;
            }
            // Writing the text fires AmountWatcher, which parses the same plain string back into
            // mValue.
            stakePresenter.viewState.setValue(stakePresenter.mValue.toPlainString());
        }
    }

    private final class FeeTitleClick extends Lambda implements Function0 {
        FeeTitleClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            showFeeAlert();
            return Unit.INSTANCE;
        }

        public final void showFeeAlert() {
            getPresenter().viewState.showFeeDialog();
        }
    }

    private final class FeeQuestionClick extends Lambda implements Function0 {
        FeeQuestionClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            showFeeAlert();
            return Unit.INSTANCE;
        }

        public final void showFeeAlert() {
            getPresenter().viewState.showFeeDialog();
        }
    }

    public final StakePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void setValue(String value) {
        final EditText editValue = (EditText) findViewCached(R.id.edit_value);
        // Setting the text fires AmountWatcher, so mValue follows any amount the presenter pushes
        // in.
        editValue.setText(value);
    }

    @Override
    public void showSuccessfulView(BigDecimal amount, TonWallet wallet) {
        // Finishing first means that pressing back on the success screen does not return here.
        finish();

        // Formats the amount to at most 7 fractional digits and adds a fixed currency suffix.
        final String amount2 = AppExtensionsKt.formatAmount(amount, 0, false, 0, 7) + " EVER";
        // The fiat value is the amount times the wallet's fiatPrice, formatted to 2 digits. For
        // example, 10 at a price of 1.5 gives 15 before formatting, then the fiat name is
        // appended.
        final String amountFiat = AppExtensionsKt.formatFiatAmount(amount.multiply(wallet.fiatPrice), 2, true) +
                ' ' +
                wallet.fiatName;

        final Context context = this;
        final Intent intent = new Intent(context, SuccessfulStakeActivity.class);
        // These extra keys are separate from ARG_WALLET and are read by SuccessfulStakeActivity.
        AppExtensionsKt.putBaseWallet(intent, "args_wallet", wallet);
        intent.putExtra("args_amount", amount2);
        intent.putExtra("args_amount_fiat", amountFiat);
        startActivity(intent);
    }

    @Override
    public void showFeeDialog() {
        // The fee explanation reuses WithdrawTonStakeDialog under the tag TonFeeAlertDialog.
        new WithdrawTonStakeDialog().show(getSupportFragmentManager(), "TonFeeAlertDialog");
    }

    @Override
    public void showDeployTonDialog(TonWallet wallet) {
        // Both the accept and dismiss callbacks do nothing, so closing the dialog leaves this
        // screen as it is.
        DeployTonDialog.Companion.create(wallet,
                EmptyCallback.onAccept,
                EmptyCallback.onDismiss,
                "invest",
                false).show(getSupportFragmentManager(), "DeployTonDialog");
    }

    @Override
    public void hideLoading() {
        final GlobalToolbar gtToolbar = (GlobalToolbar) findViewCached(R.id.gtToolbar);
        gtToolbar.hideProgress();

        final Button btConfirm = (Button) findViewCached(R.id.btConfirm);
        // Restores the confirm action that showLoading removed, so the user can stake again after
        // a load.
        AppExtensionsKt.setSafeOnClickListener(btConfirm, new EnabledConfirmClick());
    }

    private final class EnabledConfirmClick extends Lambda implements Function0 {
        EnabledConfirmClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            confirm();
            return Unit.INSTANCE;
        }

        public final void confirm() {
            getPresenter().stake();
        }
    }

    @Override
    public void showLoading() {
        final GlobalToolbar gtToolbar = (GlobalToolbar) findViewCached(R.id.gtToolbar);
        gtToolbar.showProgress();

        final Button btConfirm = (Button) findViewCached(R.id.btConfirm);
        // Clearing the listener while loading stops repeated taps from starting more stake calls.
        btConfirm.setOnClickListener(null);
    }

    @Override
    public void showErrorMinimumAmount() {
        final EditText editValue = (EditText) findViewCached(R.id.edit_value);
        // Shakes the amount field and shows a toast.
        AppExtensionsKt.shakeView(editValue, 0L, 1);

        final String string = getString(R.string.activity_amount_money_error);
        showToastText(string);
    }

    @Override
    public void showErrorNotEnoughMoney() {
        showToastRes(R.string.exchange_activity_balance_error);

        final EditText editValue = (EditText) findViewCached(R.id.edit_value);
        AppExtensionsKt.shakeView(editValue, 0L, 1);
    }

    @Override
    public void showInfo(PoolInfo poolInfo) {
        // Rows go to the bottom sheet's list, and the pool name goes to the header.
        mAdapter.setItems(poolInfo.poolInfoItems);

        final TextView tvPool = (TextView) findViewCached(R.id.tvPool);
        tvPool.setText(poolInfo.name);
    }

    /**
     * Held in a field so that onStop detaches the same instance that onStart attached.
     */
    public final KeyboardHeightObserver.KeyboardStateListener keyboardObserver = new KeyboardListener();

    // Keeps the confirm button above the keyboard, or above the bottom sheet's peek when the keyboard is hidden
    private final class KeyboardListener extends KeyboardHeightObserver.KeyboardStateListener {
        @Override
        public void onKeyboardStateChanged(boolean isOpen) {
            final Button btConfirm = (Button) findViewCached(R.id.btConfirm);
            ConstraintLayout.LayoutParams layoutParams = null;
            ViewGroup.LayoutParams layoutParams2;
            // The button or its params may be missing or of another type; in that case no margin
            // is changed.
            if (btConfirm != null) {
                layoutParams2 = btConfirm.getLayoutParams();
            } else {
                layoutParams2 = null;
            }
            if (layoutParams2 instanceof ConstraintLayout.LayoutParams) {
                layoutParams = (ConstraintLayout.LayoutParams) layoutParams2;
            }
            if (isOpen) {
                final AddStakeActivity addStakeActivity = AddStakeActivity.this;
                final int keyboardHeight = KeyboardHeightObserver.Companion.getKeyboardHeight();
                if (layoutParams != null) {
                    // For example, with 14dp equal to 28px and an 800px keyboard, the bottom
                    // margin becomes 828px.
                    layoutParams.bottomMargin = AppExtensionsKt.dpToPxInt(14) + keyboardHeight;
                }
            } else if (layoutParams != null) {
                // With the keyboard closed, the button sits 14dp above the bottom sheet's peek
                // height.
                layoutParams.bottomMargin = AppExtensionsKt.dpToPxInt(14) +
                        bsBehavior.getPeekHeight();
            }

            final Button btConfirm2 = (Button) findViewCached(R.id.btConfirm);
            if (btConfirm2 != null) {
                // Changing the margin alone does not move the button; requestLayout applies it.
                btConfirm2.requestLayout();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with detach in onStop, so the observer only reports while the screen is started.
        KeyboardHeightObserver.attach(this, this.keyboardObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        KeyboardHeightObserver.detach(this.keyboardObserver);
    }

    @Override
    public void onValueSelected(String address) {
        final StakePresenter stakePresenter = getPresenter();
        // Inserts the tapped address into an account-page URL template and routes it through the
        // presenter's view state.
        stakePresenter.viewState.showInBrowser(String.format("https://everscan.io/accounts/%s", address));
    }

    @Override
    public void showInBrowser(String url) {
        // Checking the tag keeps a second browser fragment from being stacked on repeated taps.
        if (getSupportFragmentManager().findFragmentByTag("BrowserFragment") == null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.from_bottom,
                    R.anim.slide_bottom_up,
                    R.anim.to_bottom,
                    R.anim.slide_bottom_down);
            // The back stack entry lets the back button remove the browser fragment and play the
            // exit animations.
            transaction.addToBackStack(null);
            transaction.add(
                    R.id.invest_fragment_container, BrowserFragment.Companion.newInstance(url, false), "BrowserFragment");
            transaction.commit();
        }
    }

    // Callbacks of the deploy dialog that do nothing
    public static final class EmptyCallback extends Lambda implements Function0 {
        public static final EmptyCallback onAccept;
        public static final EmptyCallback onDismiss;

        /**
         * 0 for onAccept and 1 for onDismiss; both return Unit from invoke.
         */
        private final int index;

        static {
            onAccept = new EmptyCallback(0);
            onDismiss = new EmptyCallback(1);
        }

        public EmptyCallback(int index2) {
            super(0);
            this.index = index2;
        }

        @Override
        public final Object invoke() {
            int i = this.index;
            if (i != 0) {
                if (i != 1) {
                    throw null;
                }
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
    }

    public View findViewCached(int i) {
        // The map is created on first lookup rather than at construction.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        // A missing id stores null, so the next call for it looks the view up again.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
