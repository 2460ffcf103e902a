/*
 * Turns a pair of wallet coin and sell transaction into a Bitcoin fee and then into fiat-priced
 * transaction info. It reads feePerByte from the presenter's transactionInfo. It then picks either
 * the fee precomputed for a max-amount send or an estimated fee. That fee goes through
 * btcConverter, and FiatFeeMapper builds the resulting Optional.
 */
package app.sell.flow;

import app.bitcoin.send.BitcoinAmountCalculator;
import app.portfolio.fiat.BtcConverter;
import app.wallet.model2.Optional;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;
import app.wallet.sell2.SellTransaction;
import java.math.BigDecimal;
import java.math.BigInteger;

public final class BtcFeeCalculator<T, R> implements o0.b.d0.j {
    public final SellOrderPresenter this$0;

    public BtcFeeCalculator(SellOrderPresenter sellOrderPresenter) {
        this.this$0 = sellOrderPresenter;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) throws Exception {
        Coin coin;
        BigDecimal bigDecimal;
        kotlin.Pair gVar = (kotlin.Pair) obj;
        r0.s.c.j.e(gVar, "pair");
        Coin component1 = (Coin) gVar.getFirst();
        SellTransaction component2 = (SellTransaction) gVar.getSecond();
        BigInteger feePerByte = this.this$0.transactionInfo.feePerByte;
        // feePerByte is checked before the pair contents, so a missing rate fails the stream even
        // when the coin or transaction is absent.
        if (feePerByte == null) {
            throw new Exception("1001");
        }
        // intValue keeps only the low 32 bits, so a rate above Integer.MAX_VALUE wraps to a
        // different int.
        int bigInteger = feePerByte.intValue();
        if (component1 == null || component2 == null) {
            return new io.reactivex.internal.operators.single.SingleJust<>(new Optional<>(null, 1));
        }
        BitcoinAmountCalculator bitcoinAmountCalculator = this.this$0.bitcoinAmountCalculator;
        if (bitcoinAmountCalculator == null) {
            r0.s.c.j.k("calculateBtcFee");
            throw null;
        }
        // The coin is cast to BtcWallet, so any other Coin type raises ClassCastException here.
        kotlin.Pair computeMaxAmount = bitcoinAmountCalculator.computeMaxAmount(bigInteger, (BtcWallet) component1);
        BigDecimal bigDecimal2 = component2.digitalAmount;
        // compareTo ignores scale, so a max of 0.5 against a sell amount of 0.50 counts as equal
        // and the fee paired with the max amount is reused instead of estimated.
        if (((BigDecimal) computeMaxAmount.getFirst()).compareTo(bigDecimal2) == 0) {
            coin = component1;
            bigDecimal = (BigDecimal) computeMaxAmount.getSecond();
        } else {
            BitcoinAmountCalculator bitcoinAmountCalculator2 = this.this$0.bitcoinAmountCalculator;
            coin = component1;
            if (bitcoinAmountCalculator2 != null) {
                bigDecimal = bitcoinAmountCalculator2.estimateFee(bigDecimal2, bigInteger, (BtcWallet) coin);
            } else {
                r0.s.c.j.k("calculateBtcFee");
                throw null;
            }
        }
        BtcConverter btcConverter = this.this$0.btcConverter;
        if (btcConverter != null) {
            r0.s.c.j.d(bigDecimal, "feeInBtc");
            return btcConverter.convert(bigDecimal).map(new FiatFeeMapper<>(this, component2, coin, bigDecimal));
        }
        r0.s.c.j.k("convertBtcToFiatUseCase");
        throw null;
    }
}
