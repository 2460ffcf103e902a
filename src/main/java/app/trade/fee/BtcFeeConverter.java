/*
 * Estimates the Bitcoin network fee for a sell order, converts that fee through the presenter's
 * BTC converter, and hands the conversion result to BtcFeeMapper, which builds the
 * WithdrawTransactionInfo. WalletTransactionMapper uses it as the flatMap step for a BtcWallet,
 * and it reads its use cases straight from the presenter's public fields.
 */
package app.trade.fee;

import app.wallet.model.WithdrawTransactionInfo;
import app.wallet.model2.Optional;
import app.wallet.model3.BtcWallet;
import app.wallet.sell2.SellOrderInfo;
import app.wallet.sell2.SellTransaction;

import java.math.BigDecimal;

import io.reactivex.Single;

import r0.s.c.j;

public final class BtcFeeConverter<T, R> implements o0.b.d0.j<Optional<SellTransaction>, Single<WithdrawTransactionInfo>> {
    public final WithdrawProcessingPresenter presenter;
    public final SellOrderInfo orderInfo;
    public final BtcWallet btcWallet;

    public BtcFeeConverter(WithdrawProcessingPresenter presenter, SellOrderInfo orderInfo, BtcWallet btcWallet) {
        this.presenter = presenter;
        this.orderInfo = orderInfo;
        this.btcWallet = btcWallet;
    }

    @Override
    public Single<WithdrawTransactionInfo> apply(Optional<SellTransaction> transaction) {
        j.e(transaction, "transaction");
        // A null feePerByte in the order's fee data is passed to the estimator as 0 rather than
        // failing here.
        final BigDecimal feeInBtc = presenter.calculateBtcFee.estimateFee(orderInfo.digitalAmount, orderInfo.feeData.feePerByte != null ? orderInfo.feeData.feePerByte.intValue() : 0, btcWallet);

        return presenter.convertBtcToFiatUseCase.convert(feeInBtc)
                .map(new BtcFeeMapper(this, transaction, feeInBtc));
    }
}
