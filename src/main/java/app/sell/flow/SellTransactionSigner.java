/*
 * Turns a SellOrderInfo into a token transfer for the sell flow and returns a Single that fails
 * early when the fee, pay address or gas data cannot be used. The checks run in order: missing gas
 * limit or price, then empty pay address, then zero fee; only after all pass is the transfer built
 * from the presenter's transaction info and the token config. The result is flatMapped with
 * SellPaidStatusMapper, which runs only when the transfer emits a hash; an error Single skips it.
 */
package app.sell.flow;

import common.util.text.helpers.LayoutInflaterHelper;
import app.wallet.eth.token.EthTokenTransferPreparer;
import app.wallet.model3.EthToken;
import app.wallet.sell2.SellOrderInfo;

import java.math.BigDecimal;
import java.math.BigInteger;

import r0.s.c.j;

public final class SellTransactionSigner<T, R> implements o0.b.d0.j {

    public SellTransactionSigner(SellOrderPresenter sellOrderPresenter, EthToken ethToken) {
        this.presenter = sellOrderPresenter;
        this.config = ethToken;
    }

    public final SellOrderPresenter presenter;
    public final EthToken config;

    @Override
    public Object apply(Object obj) {
        SellOrderInfo sellOrderInfo = (SellOrderInfo) obj;
        j.e(sellOrderInfo, "sellOrderInfo");
        SellOrderPresenter sellOrderPresenter = this.presenter;
        EthToken ethToken = config;
        String str = sellOrderInfo.payAddress;
        // Gas values and the amount come from the presenter's transaction info; only the pay
        // address is taken from the order.
        BigInteger gasPrice = sellOrderPresenter.transactionInfo.gasPrice;
        BigInteger gasLimit = sellOrderPresenter.transactionInfo.gasLimit;

        BigDecimal amount = sellOrderPresenter.transactionInfo.digitalAmount;

        io.reactivex.Single result;
        // Gas data is checked first, so an order that is missing gas values fails with message
        // "1001" even if its pay address is also empty.
        if (gasLimit == null || gasPrice == null) {
            Exception exception = new Exception("1001");
            result = LayoutInflaterHelper.toSingle(io.reactivex.internal.functions.Functions.justCallable(exception), "Single.error(Exception(ERROR_CODE_FEE))");
        } else if (str.length() == 0) {
            IllegalStateException exception = new IllegalStateException();
            result = LayoutInflaterHelper.toSingle(io.reactivex.internal.functions.Functions.justCallable(exception), "Single.error(IllegalStateException())");
        } else if (sellOrderPresenter.transactionInfo.fee.compareTo(BigDecimal.ZERO) == 0) {
            SellOrderPresenter.AmountMoneyException exception = new SellOrderPresenter.AmountMoneyException();
            result = LayoutInflaterHelper.toSingle(io.reactivex.internal.functions.Functions.justCallable(exception), "Single.error(NotEnoughMoneyException())");
        } else {
            // getTokenUseCase must be set on the presenter before this runs; if it is null, the
            // else branch throws a NullPointerException through throw null.
            EthTokenTransferPreparer ethTokenTransferOperation = sellOrderPresenter.getTokenUseCase;
            if (ethTokenTransferOperation != null) {
                // Converts the decimal amount to the token's smallest units. With decimals 18, an
                // amount of 1.5 becomes 1500000000000000000. toBigInteger drops any fraction
                // beyond that precision; for example, 0.0000001 with decimals 6 gives 0.
                BigInteger tokenAmount = amount.multiply(BigDecimal.TEN.pow(ethToken.decimals)).toBigInteger();
                j.d(tokenAmount, "amount.multiply(BigDecim…decimals)).toBigInteger()");
                final io.reactivex.Single buildTransfer = ethTokenTransferOperation.buildTransfer(gasPrice, gasLimit, str, tokenAmount, ethToken.contractAddress, ethToken.accountIndex);
                result = buildTransfer;
            } else {
                j.k("signEthERC20TransactionUseCase");
                throw null;
            }
        }
        // The same sellOrderInfo passed in is handed to the mapper, which marks it PAID.
        return result.flatMap(new SellPaidStatusMapper<>(this, sellOrderInfo));
    }
}
