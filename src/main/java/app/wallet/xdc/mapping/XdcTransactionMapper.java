/*
 * Turns a network-side XDC transaction plus fiat data into the app's XdcTransaction model. It
 * computes fiat values for the amount and the fee from the fiat's USD rate and the coin price.
 */
package app.wallet.xdc.mapping;

import app.common.util.helper.Helpers;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.wallet.model2.XdcTransaction;

import java.math.BigDecimal;
import java.math.BigInteger;

import r0.s.c.j;

public final class XdcTransactionMapper {
    /**
     * Two classes share the name XdcTransaction, so the input type is written fully qualified and
     * the return type comes from app.wallet.model2.
     */
    public static final XdcTransaction toXdcTransaction(app.wallet.xdc.XdcTransaction from, FiatCurrency fiat, CoinRate briverixFiat) {
        j.e(from, "from");
        j.e(fiat, "fiat");
        BigDecimal fiatRate = fiat.getUsdRate();
        BigDecimal price = briverixFiat != null ? briverixFiat.getPrice() : null;
        // A missing CoinRate or price counts as zero, giving zero fiat values instead of an error.
        BigDecimal rate = fiatRate.multiply(price == null ? BigDecimal.ZERO : price);
        // The exponent passed here is 18, against 9 in the EVER mapper. The fee uses the same
        // exponent and rate.
        BigDecimal fiatValue = Helpers.scaleAndMultiply(BigDecimal.TEN, 18, new BigDecimal(from.getValue()), rate);
        BigDecimal feeFiat = Helpers.scaleAndMultiply(BigDecimal.TEN, 18, new BigDecimal(from.getFee()), rate);
        String hash = from.getTransactionHash();
        int accountIndex = from.getAccountIndex();
        BigInteger amount = from.getValue();
        String input = from.getInput();
        String name = fiat.getShortName();
        j.d(fiatValue, "fiatValue");
        j.d(feeFiat, "feeFiat");
        // The currency code is fixed to XDC. The account index and input from the source record
        // are carried over unchanged.
        return new XdcTransaction(hash, accountIndex, amount, input, "XDC", name, fiatValue, from.getDate(), from.getAddressFrom(), from.getAddressTo(), from.getFee(), feeFiat, from.getConfirmations(), from.isSend(), from.getColorIndex());
    }
}
