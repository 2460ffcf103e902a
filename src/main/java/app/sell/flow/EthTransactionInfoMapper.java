/*
 * Builds Ethereum transaction info for a pair of coin and sell transaction, using the gas price,
 * gas limit and fees held in the presenter's transactionInfo. It returns the Optional directly
 * rather than wrapping it in a Single.
 */
package app.sell.flow;

import app.withdraw.transaction.TransactionInfoMapper;
import app.wallet.model.WithdrawTransactionInfo;
import app.wallet.model2.Optional;
import app.wallet.model3.Coin;
import app.wallet.sell2.SellOrderInfo;
import app.wallet.sell2.SellTransaction;
import java.math.BigInteger;

public final class EthTransactionInfoMapper<T, R> implements o0.b.d0.j {
    public final SellOrderPresenter this$0;

    public EthTransactionInfoMapper(SellOrderPresenter sellOrderPresenter) {
        this.this$0 = sellOrderPresenter;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) throws Exception {
        kotlin.Pair gVar2 = (kotlin.Pair) obj;
        r0.s.c.j.e(gVar2, "pair");
        Coin component1 = (Coin) gVar2.getFirst();
        SellTransaction component2 = (SellTransaction) gVar2.getSecond();
        WithdrawTransactionInfo withdrawTransactionInfo = this.this$0.transactionInfo;
        BigInteger bigInteger = withdrawTransactionInfo.gasPrice;
        // gasPrice and gasLimit must both be set; if either is null the method throws the coded
        // Exception, before the coin or transaction is checked.
        if (bigInteger != null) {
            BigInteger bigInteger2 = withdrawTransactionInfo.gasLimit;
            if (bigInteger2 != null) {
                // A null coin or transaction yields an Optional built from null; otherwise the
                // crypto fee comes from transactionInfo.fee and the fiat fee from
                // selectedFiat.fee.
                return (component1 == null || component2 == null) ? new Optional<>(null, 1) : new Optional<>(TransactionInfoMapper.INSTANCE.toTransactionInfo(component2, component1, withdrawTransactionInfo.fee, withdrawTransactionInfo.selectedFiat.fee, new SellOrderInfo.FeeData(withdrawTransactionInfo.feePerByte, bigInteger, bigInteger2)));
            }
        }
        throw new Exception("1001");
    }
}
