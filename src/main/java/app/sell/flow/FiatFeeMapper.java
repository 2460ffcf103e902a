/*
 * Last step of the Bitcoin fee path. It takes the fiat conversion result and wraps, in an
 * Optional, transaction info built from the captured sell transaction, coin, BTC fee and fiat fee.
 */
package app.sell.flow;

import app.withdraw.transaction.TransactionInfoMapper;
import app.wallet.model.WithdrawTransactionInfo;
import app.wallet.model2.Optional;
import app.wallet.model3.Coin;
import app.wallet.sell2.SellOrderInfo;
import app.wallet.sell2.SellTransaction;
import java.math.BigDecimal;

public final class FiatFeeMapper<T, R> implements o0.b.d0.j {
    public final BigDecimal $feeInBtc;
    public final Coin $this_run;
    public final SellTransaction $this_with;
    /**
     * The enclosing BtcFeeCalculator, through which the presenter's transactionInfo is reached for
     * fee data.
     */
    public final BtcFeeCalculator this$0;

    public FiatFeeMapper(BtcFeeCalculator btcFeeCalculator, SellTransaction sellTransaction, Coin coin, BigDecimal bigDecimal) {
        this.this$0 = btcFeeCalculator;
        this.$this_with = sellTransaction;
        this.$this_run = coin;
        this.$feeInBtc = bigDecimal;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        kotlin.Pair gVar = (kotlin.Pair) obj;
        r0.s.c.j.e(gVar, "fiatPair");
        // Only the first element of the pair, the fiat fee, is used; the second is ignored.
        BigDecimal component1 = (BigDecimal) gVar.getFirst();
        TransactionInfoMapper transactionInfoMapper = TransactionInfoMapper.INSTANCE;
        SellTransaction sellTransaction = this.$this_with;
        Coin coin = this.$this_run;
        BigDecimal bigDecimal = this.$feeInBtc;
        r0.s.c.j.d(bigDecimal, "feeInBtc");
        WithdrawTransactionInfo withdrawTransactionInfo = this.this$0.this$0.transactionInfo;
        // FeeData takes feePerByte, gasPrice and gasLimit as read from the presenter at this
        // moment, even though only feePerByte fed the BTC fee.
        return new Optional<>(transactionInfoMapper.toTransactionInfo(sellTransaction, coin, bigDecimal, component1, new SellOrderInfo.FeeData(withdrawTransactionInfo.feePerByte, withdrawTransactionInfo.gasPrice, withdrawTransactionInfo.gasLimit)));
    }
}
