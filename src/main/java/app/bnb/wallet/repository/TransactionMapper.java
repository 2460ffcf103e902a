package app.bnb.wallet.repository;

import common.util.text.helpers.LayoutInflaterHelper;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import wallet.store.bnb.BnbTransaction;

import java.math.BigDecimal;

import r0.s.c.j;

public final class TransactionMapper {

    /**
     * Maps a stored BNB transaction to its display model with fiat values. The ticker is always
     * "BNB".
     */
    public static final app.wallet.model2.BnbTransaction toTransaction(BnbTransaction from, FiatCurrency fiat, CoinRate coinRate) {
        j.e(from, "from");
        j.e(fiat, "fiat");

        // The rate is fiat usdRate × coin price. With no coin rate or no price the rate is zero,
        // so both fiat values come out zero.
        BigDecimal _rate = fiat.getUsdRate();
        BigDecimal price = (coinRate != null) ? coinRate.getPrice() : null;
        if (price != null) {
            _rate = _rate.multiply(price);
        } else {
            _rate = _rate.multiply(BigDecimal.ZERO);
        }

        BigDecimal rate = _rate;
        BigDecimal amountCrypto = new BigDecimal(from.getValue());
        // Value and fee go through the same helper with base 10 and exponent 8, so both use one
        // scaling and one rate.
        BigDecimal amount = LayoutInflaterHelper.divideByPowerAndMultiply(BigDecimal.TEN, 8, amountCrypto, rate);

        BigDecimal feeCrypto = new BigDecimal(from.getFee());
        BigDecimal feeFiat = LayoutInflaterHelper.divideByPowerAndMultiply(BigDecimal.TEN, 8, feeCrypto, rate);

        String fiatTicker = fiat.getShortName();

        return new app.wallet.model2.BnbTransaction(from.getTransactionHash(), from.getValue(),
                "BNB", fiatTicker, amount,
                from.getDate(), from.getAddressFrom(),
                from.getAddressTo(), from.getFee(),
                feeFiat, from.getConfirmations(), from.isSend(),
                from.getColorIndex(), from.getMemo());
    }

}
