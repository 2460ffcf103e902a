/*
 * Computes a network fee in ETH from the sell order's gas price and gas limit, then converts it to
 * fiat through the presenter's converter, as a mapping step applied to a transaction Optional. The
 * incoming Optional is not read for the fee. It is passed, together with the ETH fee, to
 * EthFeeMapper, which maps the converter's output.
 */
package app.trade.fee;

import app.model.tx.ChainConstants;
import app.portfolio.fiat.EthConverter;
import app.wallet.model2.Optional;
import app.wallet.model3.Coin;
import app.wallet.sell2.SellOrderInfo;

import java.math.BigDecimal;
import java.math.BigInteger;

import r0.s.c.j;

public final class FeeToFiatMapper<T, R> implements o0.b.d0.j {
    public final SellOrderInfo sellOrderInfo;
    public final Coin coin;
    public final WithdrawProcessingPresenter presenter;

    public FeeToFiatMapper(WithdrawProcessingPresenter withdrawProcessingPresenter, SellOrderInfo sellOrderInfo, Coin coin) {
        this.presenter = withdrawProcessingPresenter;
        this.sellOrderInfo = sellOrderInfo;
        this.coin = coin;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        BigDecimal bigDecimal;
        BigDecimal bigDecimal2;
        Optional optional = (Optional) obj;
        j.e(optional, "transaction");
        BigInteger bigInteger = this.sellOrderInfo.feeData.gasPrice;
        // A null gas price counts as zero, which makes the whole fee zero; the gas limit below
        // follows the same rule.
        if (bigInteger == null || (bigDecimal = new BigDecimal(bigInteger)) == null) {
            bigDecimal = BigDecimal.ZERO;
        }
        BigInteger bigInteger2 = this.sellOrderInfo.feeData.gasLimit;
        if (bigInteger2 == null || (bigDecimal2 = new BigDecimal(bigInteger2)) == null) {
            bigDecimal2 = BigDecimal.ZERO;
        }
        BigInteger weiPerEth = ChainConstants.WEI_PER_ETHER;
        j.d(weiPerEth, "Constants.WHEI");
        // The fee is price times limit divided by WEI_PER_ETHER, kept to 18 decimal places with
        // rounding mode 3 (BigDecimal.ROUND_FLOOR). For example, price 20000000000 and limit 21000
        // give 420000000000000, which over a constant of 10^18 is 0.000420000000000000.
        BigDecimal divide = bigDecimal.multiply(bigDecimal2).divide(new BigDecimal(weiPerEth), 18, 3);
        EthConverter convertEthToFiatUseCase = this.presenter.calculateFeeUseCase;
        // The converter is read from the presenter each time apply runs; when it is null the call
        // ends with an exception and no conversion happens.
        if (convertEthToFiatUseCase == null) {
            j.k("convertEthToFiatUseCase");
            throw null;
        }
        j.d(divide, "feeInEth");
        return convertEthToFiatUseCase.convert(divide).map(new EthFeeMapper<>(this, optional, divide));
    }
}
