/*
 * Turns a sell order into a sent Ethereum transaction. It checks the presenter's gas values, the
 * order's pay address and the fee, and if all pass it sends the converted amount from the given
 * wallet account. The resulting hash Single is then chained into MarkPaidMapper. A failed check
 * skips the paid-marking step and surfaces as a stream error.
 */
package app.sell.flow;

import java.math.BigDecimal;
import java.math.BigInteger;

import common.util.text.helpers.LayoutInflaterHelper;
import app.wallet.eth.EthTransactionSender;
import app.wallet.model.WithdrawTransactionInfo;
import app.wallet.model3.EthWallet;
import app.wallet.sell2.SellOrderInfo;
import r0.s.c.j;

public final class SignSellMapper<T, R> implements o0.b.d0.j {
    public final SellOrderPresenter presenter;
    public final EthWallet wallet;

    public SignSellMapper(SellOrderPresenter sellOrderPresenter, EthWallet ethWallet) {
        this.presenter = sellOrderPresenter;
        this.wallet = ethWallet;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        io.reactivex.Single transaction;
        SellOrderInfo sellOrderInfo = (SellOrderInfo) obj;
        j.e(sellOrderInfo, "sellOrderInfo");
        SellOrderPresenter sellOrderPresenter = this.presenter;
        EthWallet ethWallet = this.wallet;
        String str = sellOrderInfo.payAddress;
        // Gas values and the amount come from the presenter's shared transaction info, not from
        // the order.
        WithdrawTransactionInfo withdrawTransactionInfo = sellOrderPresenter.transactionInfo;
        BigInteger bigInteger = withdrawTransactionInfo.gasPrice;
        BigInteger bigInteger2 = withdrawTransactionInfo.gasLimit;
        BigDecimal bigDecimal = withdrawTransactionInfo.digitalAmount;
        // The checks run in this order, so missing gas is reported ahead of an empty address or a
        // zero fee.
        if (bigInteger2 == null || bigInteger == null) {
            // "1001" is the fee error code
            transaction = LayoutInflaterHelper.singleError(io.reactivex.internal.functions.Functions.justCallable(new Exception("1001")), "Single.error(Exception(ERROR_CODE_FEE))");
        } else if (str.length() == 0) {
            transaction = LayoutInflaterHelper.singleError(io.reactivex.internal.functions.Functions.justCallable(new IllegalStateException()), "Single.error(IllegalStateException())");
        } else if (sellOrderPresenter.transactionInfo.fee.compareTo(BigDecimal.ZERO) == 0) {
            // compareTo ignores scale, so a fee of 0.00 also counts as zero here.
            transaction = LayoutInflaterHelper.singleError(io.reactivex.internal.functions.Functions.justCallable(new SellOrderPresenter.AmountMoneyException()), "Single.error(NotEnoughMoneyException())");
        } else {
            EthTransactionSender ethTransactionSender = sellOrderPresenter.getWalletUseCase;
            if (ethTransactionSender != null) {
                // Converts the amount to smallest units and truncates it. For example, 1.5 with 18
                // decimals gives 1500000000000000000, while 0.0000001 with 6 decimals gives 0.
                BigInteger bigInteger3 = bigDecimal.multiply(BigDecimal.TEN.pow(ethWallet.decimals)).toBigInteger();
                j.d(bigInteger3, "amount.multiply(BigDecim\u2026decimals)).toBigInteger()");
                transaction = ethTransactionSender.buildAndSendTransaction(bigInteger, bigInteger2, str, bigInteger3, ethWallet.accountIndex);
            } else {
                j.k("signEthTransactionUseCase");
                throw null;
            }
        }
        // Only a successful send reaches MarkPaidMapper; error Singles pass straight through
        // flatMap.
        return transaction.flatMap(new MarkPaidMapper<>(this, sellOrderInfo));
    }
}
