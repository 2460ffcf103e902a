/*
 * Handles a created exchange order that arrives paired with an ETH wallet. It hides progress,
 * rejects an order with a blank deposit address, and opens the final confirmation step with the
 * details object that matches the source coin's wallet class. The amount and source coin are fixed
 * at construction, while the expected received value and the selected fee are read from the
 * presenter at call time. Missing deposit data, a missing ETH wallet or a fee of the wrong subtype
 * shows the view's error state instead.
 */
package app.exchange;

import app.exchange.model.BchExchangeInfo;
import app.exchange.model.BtcExchangeInfo;
import app.exchange.model.BtcvExchangeInfo;
import app.exchange.model.DogeExchangeInfo;
import app.exchange.model.EosExchangeInfo;
import app.exchange.model.EthExchangeInfo;
import app.exchange.model.TonExchangeInfo;
import app.exchange.model.XdcExchangeInfo;
import app.exchange.model2.BnbExchangeInfo;
import app.exchange2.ExchangeOrder;
import app.wallet.fee.Fee;
import app.wallet.model3.BchWallet;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.DogeWallet;
import app.wallet.model3.ElbeVik;
import app.wallet.model3.EosWallet;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.model3.TonWallet;
import app.wallet.model3.XdcWallet;

import java.math.BigDecimal;
import kotlin.text.StringsKt;

public final class ExchangeRequestConsumer<T> implements io.reactivex.functions.Consumer {
    public final ExchangePresenter viewModel;
    public final Coin fromAsset;
    /**
     * Amount of the source coin being sent; it is passed unchanged into whichever details object
     * gets built.
     */
    public final BigDecimal amount;

    public ExchangeRequestConsumer(ExchangePresenter exchangePresenter, Coin coin, BigDecimal bigDecimal) {
        this.viewModel = exchangePresenter;
        this.fromAsset = coin;
        this.amount = bigDecimal;
    }

    // Each wallet type fills its own details slot of the final step; the last argument marks the defaulted slots.
    @Override
    public final void accept(Object obj) {
        r0.g pair = (r0.g) obj;
        ((ExchangeView) viewModel.view).hideProgress();
        ExchangePresenter presenter = this.viewModel;
        ExchangeOrder order = (ExchangeOrder) pair.y;
        // The runtime class of fromAsset chooses the branch. A class that none of the branches
        // test gets only hideProgress, with neither a final step nor an error shown.
        Coin coin = this.fromAsset;
        // pair.z is cast for every coin type, but only the ETH and token branch reads it, and that
        // branch treats null as an error.
        EthWallet ethWallet = (EthWallet) pair.z;
        BigDecimal amount = this.amount;
        // The deposit address is checked before any coin type, so no details object is built for
        // an order with nowhere to send funds.
        if (StringsKt.isBlank(order.depositAddress)) {
            ((ExchangeView) presenter.view).showError();
        } else if (coin instanceof BnbWallet) {
            // BNB deposits need the extra id; when it is null or fails StringsKt.isBlank, the error is
            // shown instead of the final step.
            String extraId = order.depositExtraId;
            if (extraId == null || StringsKt.isBlank(extraId)) {
                ((ExchangeView) presenter.view).showError();
            } else {
                BigDecimal valueTo = presenter.mValueTo;
                ExchangePresenter.showExchangeFinalStep(presenter, coin, order, null, null, null, null, null, null,
                        new BnbExchangeInfo(amount, valueTo, order.depositExtraId), null, null, 1788);
            }
        } else if (coin instanceof BtcWallet) {
            BigDecimal valueTo = presenter.mValueTo;
            Fee selectedFee = presenter.mSelectedFee;
            BigDecimal fee;
            // With no selected fee, or a fee whose getFee returns null, the details carry
            // BigDecimal.ZERO; for example, mSelectedFee null gives a fee of 0.
            if (selectedFee == null || (fee = selectedFee.getFee()) == null) {
                fee = BigDecimal.ZERO;
            }
            // BtcExchangeInfo fills the first details slot, directly after the order.
            ExchangePresenter.showExchangeFinalStep(presenter, coin, order, new BtcExchangeInfo(amount, valueTo, fee),
                    null, null, null, null, null, null, null, null, 2040);
        } else if (coin instanceof BchWallet) {
            BigDecimal valueTo = presenter.mValueTo;
            Fee selectedFee = presenter.mSelectedFee;
            BigDecimal fee;
            // Same zero-fee fallback as the BTC branch.
            if (selectedFee == null || (fee = selectedFee.getFee()) == null) {
                fee = BigDecimal.ZERO;
            }
            ExchangePresenter.showExchangeFinalStep(presenter, coin, order, null, null, null,
                    new BchExchangeInfo(amount, valueTo, fee), null, null, null, null, null, 2012);
        } else if (coin instanceof EthWallet || coin instanceof EthToken) {
            Fee selectedFee = presenter.mSelectedFee;
            // Only a Fee.Eth counts here; a fee of any other subtype is treated as no fee.
            Fee.Eth ethFee = selectedFee instanceof Fee.Eth ? (Fee.Eth) selectedFee : null;
            // Both the paired ETH wallet and an Eth fee are required; if either is missing, the
            // error is shown.
            if (ethWallet != null && ethFee != null) {
                BigDecimal valueTo = presenter.mValueTo;
                ExchangePresenter.showExchangeFinalStep(presenter, coin, order, null,
                        new EthExchangeInfo(amount, valueTo, ethFee), null, null, null, null, null, null, null, 2036);
            } else {
                ((ExchangeView) presenter.view).showError();
            }
        } else if (coin instanceof EosWallet || coin instanceof ElbeVik) {
            // EOS deposits need the extra id, with the same null and StringsKt.isBlank checks as BNB.
            String extraId = order.depositExtraId;
            if (extraId == null || StringsKt.isBlank(extraId)) {
                ((ExchangeView) presenter.view).showError();
            } else {
                BigDecimal valueTo = presenter.mValueTo;
                ExchangePresenter.showExchangeFinalStep(presenter, coin, order, null, null,
                        new EosExchangeInfo(amount, valueTo, order.depositExtraId), null, null, null, null, null, null,
                        2028);
            }
        } else if (coin instanceof DogeWallet) {
            BigDecimal valueTo = presenter.mValueTo;
            Fee selectedFee = presenter.mSelectedFee;
            BigDecimal fee;
            // Same zero-fee fallback as the BTC branch.
            if (selectedFee == null || (fee = selectedFee.getFee()) == null) {
                fee = BigDecimal.ZERO;
            }
            ExchangePresenter.showExchangeFinalStep(presenter, coin, order, null, null, null, null,
                    new DogeExchangeInfo(amount, valueTo, fee), null, null, null, null, 1980);
        } else if (coin instanceof BtcvWallet) {
            BigDecimal valueTo = presenter.mValueTo;
            Fee selectedFee = presenter.mSelectedFee;
            BigDecimal fee;
            // Same zero-fee fallback as the BTC branch.
            if (selectedFee == null || (fee = selectedFee.getFee()) == null) {
                fee = BigDecimal.ZERO;
            }
            ExchangePresenter.showExchangeFinalStep(presenter, coin, order, null, null, null, null, null,
                    new BtcvExchangeInfo(amount, valueTo, fee), null, null, null, 1916);
        } else if (coin instanceof TonWallet) {
            BigDecimal valueTo = presenter.mValueTo;
            // Unlike the BNB and EOS branches, there is no null-or-blank check that shows the
            // error before TonExchangeInfo is built.
            String extraId = order.depositExtraId;
            r0.s.c.j.c(extraId);
            ExchangePresenter.showExchangeFinalStep(presenter, coin, order, null, null, null, null, null, null, null,
                    new TonExchangeInfo(amount, valueTo, extraId), null, 1532);
        } else if (coin instanceof XdcWallet) {
            Fee selectedFee = presenter.mSelectedFee;
            // XDC needs a Fee.Xdc; with any other fee, or none, the view shows the error.
            Fee.Xdc xdcFee = selectedFee instanceof Fee.Xdc ? (Fee.Xdc) selectedFee : null;
            if (xdcFee == null) {
                ((ExchangeView) presenter.view).showError();
            } else {
                BigDecimal valueTo = presenter.mValueTo;
                ExchangePresenter.showExchangeFinalStep(presenter, coin, order, null, null, null, null, null, null,
                        null, null, new XdcExchangeInfo(amount, valueTo, xdcFee), 1020);
            }
        }
    }
}
