/*
 * Maps the emitted fee-conversion pair to the final WithdrawTransactionInfo on the ETH and token
 * path, joining the pair's first element with the sell transaction and the fee in ETH captured at
 * construction.
 */
package app.trade.fee;

import app.withdraw.transaction.TransactionInfoMapper;
import app.wallet.model.WithdrawTransactionInfo;
import app.wallet.model2.Optional;
import app.wallet.sell2.SellTransaction;

import java.math.BigDecimal;

import r0.s.c.j;

/**
 * ETH counterpart of BtcFeeMapper. It takes the wallet from ethFeeMapper.coin and feeData
 * from its sellOrderInfo.
 */
public final class EthFeeMapper<T, R> implements o0.b.d0.j<kotlin.Pair<? extends BigDecimal, ?>, WithdrawTransactionInfo> {
    public final BigDecimal feeInEth;
    public final Optional<SellTransaction> transaction;
    /**
     * Read only for its coin and its sell order's fee data when the result is built.
     */
    public final FeeToFiatMapper ethFeeMapper;

    public EthFeeMapper(FeeToFiatMapper ethFeeMapper, Optional<SellTransaction> transaction, BigDecimal feeInEth) {
        this.ethFeeMapper = ethFeeMapper;
        this.transaction = transaction;
        this.feeInEth = feeInEth;
    }

    @Override
    public WithdrawTransactionInfo apply(kotlin.Pair<? extends BigDecimal, ?> pair) {
        j.e(pair, "pair");
        // Only the first element of the pair is used; the second is ignored.
        BigDecimal amount = pair.getFirst();
        j.c(transaction.value);
        return TransactionInfoMapper.INSTANCE.toTransactionInfo(
                transaction.value,
                ethFeeMapper.coin,
                feeInEth,
                amount,
                ethFeeMapper.sellOrderInfo.feeData
        );
    }
}
