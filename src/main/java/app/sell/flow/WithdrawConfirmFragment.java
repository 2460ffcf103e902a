/*
 * Android screen for confirming a crypto sell. It implements FeeView, so the presenter drives it
 * through show and hide calls, while its own click handler starts send validation. Views are found
 * through findViewCached, an id-to-view map that onDestroyView clears, so a rebuilt hierarchy is
 * looked up afresh. Each of the three transaction-info methods formats the fee line its own way
 * and then uses bindTransactionInfo for the amount rows. Loading is shown by disabling the confirm
 * button, and success opens a WithdrawSuccessFragment at most once.
 */
package app.sell.flow;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.analytics.AppExtensionsKt;
import app.base.BaseLayoutFragment;
import app.bitcoin.send.SendValidator;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.model.WithdrawTransactionInfo;
import app.withdraw.success.WithdrawSuccessFragment;
import app.wallet.eth.token.TokenTransferUseCase;

import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import java.math.BigDecimal;
import java.util.HashMap;

public final class WithdrawConfirmFragment extends BaseLayoutFragment implements FeeView {
    /**
     * Read by the confirm click handler, which throws NullPointerException while this is null.
     */
    public SellOrderPresenter presenter;
    /**
     * Created lazily by findViewCached; maps a view id to its View and is emptied in
     * onDestroyViewHook.
     */
    public HashMap viewsById;

    @Override
    public void hideLoadingFee() {
        DotProgressBar dotProgressBar = (DotProgressBar) findViewCached(R.id.progress_fee);
        r0.s.c.j.d(dotProgressBar, "progress_fee");
        // View.INVISIBLE keeps the layout space, so swapping spinner and text does not
        // shift the rows.
        dotProgressBar.setVisibility(View.INVISIBLE);
        TextView textView = (TextView) findViewCached(R.id.text_fee);
        r0.s.c.j.d(textView, "text_fee");
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the exchange rate, currency labels and the pay and get rows from one
     * WithdrawTransactionInfo. Every row reads the info passed in, not the presenter's field.
     */
    public final void bindTransactionInfo(WithdrawTransactionInfo transactionInfo) {
        // Fiat per digital unit at scale 10 with rounding mode 5, BigDecimal.ROUND_HALF_DOWN. For
        // fiat 250 and digital 0.004 the rate is 62500.0000000000. A zero digitalAmount makes
        // divide throw ArithmeticException.
        BigDecimal exchangeRate = transactionInfo.fiatAmount.divide(transactionInfo.digitalAmount, 10, 5);
        TextView textView2 = (TextView) findViewCached(R.id.text_exchange_rate);
        r0.s.c.j.d(textView2, "text_exchange_rate");
        Object[] objArr = new Object[3];
        objArr[0] = transactionInfo.digitalCurrency;
        r0.s.c.j.d(exchangeRate, "rate");
        objArr[1] = AppExtensionsKt.formatCoinAmount$default(exchangeRate, 7, false, 0, 6);
        objArr[2] = transactionInfo.fiatCurrency;
        textView2.setText(getString(R.string.activity_simplex_digital_currency, objArr));
        TextView textView3 = (TextView) findViewCached(R.id.text_currency_from);
        r0.s.c.j.d(textView3, "text_currency_from");
        textView3.setText(transactionInfo.digitalCurrency);
        TextView textView4 = (TextView) findViewCached(R.id.text_currency_to);
        r0.s.c.j.d(textView4, "text_currency_to");
        textView4.setText(transactionInfo.fiatCurrency);
        TextView textView5 = (TextView) findViewCached(R.id.text_value_you_pay);
        r0.s.c.j.d(textView5, "text_value_you_pay");
        // text_value_you_pay holds only the coin amount and its currency; text_you_pay below uses
        // the longer template that adds selectedFiat.digital in selectedFiat.fiatName.
        textView5.setText(getString(R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, AppExtensionsKt.formatCoinAmount$default(transactionInfo.digitalAmount, 0, false, 0, 7), transactionInfo.digitalCurrency));
        TextView textView6 = (TextView) findViewCached(R.id.text_you_pay);
        r0.s.c.j.d(textView6, "text_you_pay");
        textView6.setText(getString(R.string.activity_send_eth_confirm_amount_value_placeholder, AppExtensionsKt.formatCoinAmount$default(transactionInfo.digitalAmount, 0, false, 0, 7), transactionInfo.digitalCurrency, AppExtensionsKt.formatFiatAmount$default(transactionInfo.selectedFiat.digital, 0, false, 3), transactionInfo.selectedFiat.fiatName));
        TextView textView7 = (TextView) findViewCached(R.id.text_value_you_get);
        r0.s.c.j.d(textView7, "text_value_you_get");
        // text_value_you_get is the fiat amount alone; text_you_get, set in one of the two
        // branches below, adds a second amount.
        textView7.setText(getString(R.string.activity_send_eth_confirm_amount_value_toolbar_placeholder, AppExtensionsKt.formatFiatAmount$default(transactionInfo.fiatAmount, 0, false, 3), transactionInfo.fiatCurrency));
        // This check on fiatCurrency and selectedFiat.fiatName decides the second amount in
        // text_you_get. When it passes, fiatAmount and fiatCurrency are repeated; otherwise
        // selectedFiat.fiat is shown in selectedFiat.fiatName. Both branches use the same template
        // and differ only in the third and fourth arguments.
        if (r0.s.c.j.a(transactionInfo.fiatCurrency, transactionInfo.selectedFiat.fiatName)) {
            TextView textView8 = (TextView) findViewCached(R.id.text_you_get);
            r0.s.c.j.d(textView8, "text_you_get");
            textView8.setText(getString(R.string.activity_send_eth_confirm_amount_value_placeholder, AppExtensionsKt.formatFiatAmount$default(transactionInfo.fiatAmount, 0, false, 3), transactionInfo.fiatCurrency, AppExtensionsKt.formatFiatAmount$default(transactionInfo.fiatAmount, 0, false, 3), transactionInfo.fiatCurrency));
            return;
        }
        TextView textView9 = (TextView) findViewCached(R.id.text_you_get);
        r0.s.c.j.d(textView9, "text_you_get");
        textView9.setText(getString(R.string.activity_send_eth_confirm_amount_value_placeholder, AppExtensionsKt.formatFiatAmount$default(transactionInfo.fiatAmount, 0, false, 3), transactionInfo.fiatCurrency, AppExtensionsKt.formatFiatAmount$default(transactionInfo.selectedFiat.fiat, 0, false, 3), transactionInfo.selectedFiat.fiatName));
    }

    @Override
    public void showEthTokenTransactionInfo(WithdrawTransactionInfo transactionInfo) {
        r0.s.c.j.e(transactionInfo, "transactionInfo");
        TextView textView = (TextView) findViewCached(R.id.text_fee);
        r0.s.c.j.d(textView, "text_fee");
        textView.setText(getString(R.string.activity_send_eth_confirm_fee_value_placeholder, AppExtensionsKt.formatCoinAmount$default(transactionInfo.fee, 0, false, 0, 7), "ETH", AppExtensionsKt.formatFiatAmount$default(transactionInfo.selectedFiat.fee, 0, false, 3), transactionInfo.selectedFiat.fiatName));
        bindTransactionInfo(transactionInfo);
    }

    @Override
    public void showLoading() {
        Button button = (Button) findViewCached(R.id.button_confirm);
        if (button != null) {
            button.setEnabled(false);
        }
    }

    @Override
    public void hideLoading() {
        Button button = (Button) findViewCached(R.id.button_confirm);
        if (button != null) {
            button.setEnabled(true);
        }
    }

    @Override
    public void showErrorNotEnoughMoney() {
        Toast.makeText(requireContext(), getString(R.string.activity_amount_money_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        if (message != null) {
            showToastText(message);
        } else {
            showToastRes(R.string.import_eos_activity_error);
        }
    }

    @Override
    public void showEthTransactionInfo(WithdrawTransactionInfo transactionInfo) {
        r0.s.c.j.e(transactionInfo, "transactionInfo");
        TextView textView = (TextView) findViewCached(R.id.text_fee);
        r0.s.c.j.d(textView, "text_fee");
        textView.setText(getString(R.string.activity_send_eth_confirm_fee_value_placeholder, AppExtensionsKt.formatCoinAmount$default(transactionInfo.fee, 0, false, 0, 7), transactionInfo.digitalCurrency, AppExtensionsKt.formatFiatAmount$default(transactionInfo.selectedFiat.fee, 0, false, 3), transactionInfo.selectedFiat.fiatName));
        bindTransactionInfo(transactionInfo);
    }

    @Override
    public void showLoadingFee() {
        DotProgressBar dotProgressBar = (DotProgressBar) findViewCached(R.id.progress_fee);
        r0.s.c.j.d(dotProgressBar, "progress_fee");
        dotProgressBar.setVisibility(View.VISIBLE);
        TextView textView = (TextView) findViewCached(R.id.text_fee);
        r0.s.c.j.d(textView, "text_fee");
        textView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showErrorNotEnoughMoneyForFee() {
        Toast.makeText(requireContext(), getString(R.string.activity_amount_fee_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        r0.s.c.j.e(view, "view");
        super.onViewCreated(view, bundle);
        GlobalToolbar globalToolbar = (GlobalToolbar) findViewCached(R.id.toolbar);
        androidx.lifecycle.Lifecycle lifecycle = getLifecycle();
        r0.s.c.j.d(lifecycle, "lifecycle");
        globalToolbar.attach(lifecycle, getMvpDelegate());
        ((Button) findViewCached(R.id.button_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SellOrderPresenter presenter = WithdrawConfirmFragment.this.presenter;
                if (presenter != null) {
                    // Read on each click, so amount and fee come from the latest transactionInfo
                    // set by observeTransactionInfo.
                    WithdrawTransactionInfo withdrawTransactionInfo = presenter.transactionInfo;
                    Coin wallet = withdrawTransactionInfo.wallet;
                    if (wallet instanceof BtcWallet) {
                        BtcWallet btcWallet = (BtcWallet) wallet;
                        BigDecimal digitalAmount = withdrawTransactionInfo.digitalAmount;
                        ((FeeView) presenter.view).showLoading();
                        SendValidator sendValidator = presenter.validateBtcTxDataUseCase;
                        if (sendValidator != null) {
                            // On success LoadOrderInfoAction runs loadSellOrderInfo, which fetches
                            // and signs the sell order; the error consumer receives both the
                            // presenter and the BtcWallet.
                            io.reactivex.disposables.Disposable disposable = sendValidator.validate(btcWallet.getAddressType(), digitalAmount, presenter.transactionInfo.fee, null).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadOrderInfoAction(presenter), new FeeErrorConsumer(presenter, btcWallet));
                            r0.s.c.j.d(disposable, "validateBtcTxDataUseCase\u2026         }\n            })");
                            presenter.addDisposable(disposable);
                            return;
                        }
                        r0.s.c.j.k("validateBtcTxDataUseCase");
                        throw null;
                    } else if (wallet instanceof EthWallet) {
                        EthWallet ethWallet = (EthWallet) wallet;
                        BigDecimal digitalAmount2 = withdrawTransactionInfo.digitalAmount;
                        ((FeeView) presenter.view).showLoading();
                        app.wallet.eth.SendValidator sendValidator2 = presenter.validateEthTxDataUseCase;
                        if (sendValidator2 != null) {
                            // ETH validation goes through validateSend with the EthWallet; both
                            // callbacks get the presenter, and the error callback also gets the
                            // wallet.
                            io.reactivex.disposables.Disposable disposable2 = sendValidator2.validateSend(digitalAmount2, presenter.transactionInfo.fee, ethWallet, null).observeOn(AndroidSchedulers.mainThread()).subscribe(new TransactionRunnable(presenter), new ExchangeErrorConsumer(presenter, ethWallet));
                            r0.s.c.j.d(disposable2, "validateEthTxDataUseCase\u2026         }\n            })");
                            presenter.addDisposable(disposable2);
                            return;
                        }
                        r0.s.c.j.k("validateEthTxDataUseCase");
                        throw null;
                    } else if (wallet instanceof EthToken) {
                        EthToken ethToken = (EthToken) wallet;
                        BigDecimal digitalAmount3 = withdrawTransactionInfo.digitalAmount;
                        ((FeeView) presenter.view).showLoading();
                        TokenTransferUseCase tokenTransferUseCase = presenter.validateEthTokenTxDataUseCase;
                        if (tokenTransferUseCase != null) {
                            // Token validation goes through transfer on
                            // validateEthTokenTxDataUseCase, with the same presenter and wallet
                            // hand-off to its callbacks.
                            io.reactivex.disposables.Disposable disposable3 = tokenTransferUseCase.transfer(ethToken, digitalAmount3, presenter.transactionInfo.fee, null).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionRunnable(presenter), new TransactionErrorConsumer(presenter, ethToken));
                            r0.s.c.j.d(disposable3, "validateEthTokenTxDataUs\u2026         }\n            })");
                            presenter.addDisposable(disposable3);
                            return;
                        }
                        r0.s.c.j.k("validateEthTokenTxDataUseCase");
                        throw null;
                    }
                } else {
                    r0.s.c.j.k("presenter");
                    throw null;
                }
            }
        });
    }

    @Override
    public void showSuccessView(WithdrawTransactionInfo transactionInfo, String hash) {
        r0.s.c.j.e(transactionInfo, "transactionInfo");
        r0.s.c.j.e(hash, "hash");
        androidx.fragment.app.FragmentManager fragmentManager = getFragmentManager();
        if ((fragmentManager != null ? fragmentManager.findFragmentByTag("WithdrawSuccessFragment") : null) == null) {
            androidx.fragment.app.FragmentManager fragmentManager2 = getFragmentManager();
            if (fragmentManager2 != null) {
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager2.beginTransaction();
                r0.s.c.j.d(transaction, "beginTransaction()");
                // The four arguments are enter, exit, pop enter and pop exit; the same pair serves
                // forward and back navigation.
                transaction.setCustomAnimations(R.anim.fragment_right_in, R.anim.fragment_right_out, R.anim.fragment_right_in, R.anim.fragment_right_out);
                r0.s.c.j.e(transactionInfo, "sellTransaction");
                r0.s.c.j.e(hash, "hash");
                Fragment withdrawSuccessFragment = new WithdrawSuccessFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("sell_transaction", transactionInfo);
                bundle.putString("hash", hash);
                withdrawSuccessFragment.setArguments(bundle);
                transaction.replace(R.id.container_progress, withdrawSuccessFragment, "WithdrawSuccessFragment");
                // commit() schedules the transaction rather than running it at once, and throws
                // IllegalStateException if the activity has already saved its state.
                transaction.commit();
            }
        }
    }

    @Override
    public void showBtcTransactionInfo(WithdrawTransactionInfo transactionInfo) {
        r0.s.c.j.e(transactionInfo, "transactionInfo");
        TextView textView = (TextView) findViewCached(R.id.text_fee);
        r0.s.c.j.d(textView, "text_fee");
        textView.setText(getString(R.string.activity_send_eth_confirm_fee_value_placeholder, AppExtensionsKt.formatCoinAmount$default(transactionInfo.fee, 0, false, 0, 7), transactionInfo.digitalCurrency, AppExtensionsKt.formatFiatAmount$default(transactionInfo.selectedFiat.fee, 0, false, 3), transactionInfo.selectedFiat.fiatName));
        bindTransactionInfo(transactionInfo);
    }

    @Override
    public void showErrorSyncInProgress(String walletName) {
        r0.s.c.j.e(walletName, "walletName");
        Toast.makeText(requireContext(), getString(R.string.sync_progress_wallet, walletName), Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_withdraw_confirm;
    }

    /**
     * Returns the View for an id and searches the root view only on a cache miss. With no root
     * view, before the view is created or after it is destroyed, it returns null and caches
     * nothing. A lookup that finds nothing stores null, which the next call treats as a miss and
     * repeats.
     */
    public View findViewCached(int id) {
        if (this.viewsById == null) {
            this.viewsById = new HashMap();
        }
        View view = (View) this.viewsById.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewsById.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyViewHook() {
        HashMap hashMap = this.viewsById;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // super runs first, then the cache is cleared; the next onViewCreated refills it lazily
        // through findViewCached.
        super.onDestroyView();
        onDestroyViewHook();
    }
}
