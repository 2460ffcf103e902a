/*
 * Turns the BTC fee conversion result into the final WithdrawTransactionInfo by joining it with
 * the sell transaction, the fee in BTC, and the wallet and fee data held by the BtcFeeConverter
 * that created it.
 */
package app.trade.fee;

import app.withdraw.transaction.TransactionInfoMapper;
import app.wallet.model.WithdrawTransactionInfo;
import app.wallet.model2.Optional;
import app.wallet.sell2.SellTransaction;

import java.math.BigDecimal;

import r0.s.c.j;

public final class BtcFeeMapper<T, R> implements o0.b.d0.j<kotlin.Pair<? extends BigDecimal, ?>, WithdrawTransactionInfo> {
    public final BigDecimal feeInBtc;
    public final Optional<SellTransaction> transaction;
    /**
     * Back-reference to the creating converter, read only for its wallet and its order's fee data.
     */
    public final BtcFeeConverter btcFeeConverter;

    public BtcFeeMapper(BtcFeeConverter btcFeeConverter, Optional<SellTransaction> transaction, BigDecimal feeInBtc) {
        this.btcFeeConverter = btcFeeConverter;
        this.transaction = transaction;
        this.feeInBtc = feeInBtc;
    }

    @Override
    public WithdrawTransactionInfo apply(kotlin.Pair<? extends BigDecimal, ?> pair) {
        j.e(pair, "pair");
        // Only the pair's first element is used, as the amount argument; the second element is
        // ignored.
        BigDecimal amount = pair.getFirst();
        j.c(transaction.value);
        return TransactionInfoMapper.INSTANCE.toTransactionInfo(
                transaction.value,
                btcFeeConverter.btcWallet,
                feeInBtc,
                amount,
                btcFeeConverter.orderInfo.feeData
        );
    }
}
