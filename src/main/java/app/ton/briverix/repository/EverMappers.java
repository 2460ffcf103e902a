/*
 * Converts EVER chain records into app models. One helper tests an address against a history
 * entry's source and destination. The other turns a TransactionInfo and fiat rate data into a
 * TonTransaction whose amount and fee also carry fiat values.
 */
package app.ton.briverix.repository;

import app.common.util.helper.Helpers;
import app.wallet.keys.CoinRate;
import app.wallet.keys.FiatCurrency;
import app.ton.briverix.model.TransactionInfo;
import app.network.model.history.HistoryResponse.HistoryEntry;
import app.wallet.model2.TonTransaction;

import java.math.BigDecimal;
import java.math.BigInteger;

import r0.s.c.j;

public final class EverMappers {
    // True when the source matches and the destination does not, or when the source is empty.
    public static final boolean isSameAddress(HistoryEntry entry, String address) {
        boolean sourceMatches = j.a(entry.getSource(), address);
        boolean result = true;
        // Example: if the source equals the address and the destination differs, both halves of
        // the first test are false and the result stays true. If both equal the address, both
        // tests hold and the result is false. A source that differs and is non-empty also gives
        // false.
        if ((!sourceMatches && !j.a(entry.getSource(), "") || j.a(entry.getDestination(), address)) && (!j.a(entry.getSource(), "") || !j.a(entry.getDestination(), address))) {
            if (j.a(entry.getSource(), address)) {
                j.a(entry.getDestination(), address);
            }
            result = false;
        }
        return result;
    }

    public static final TonTransaction toEverTransaction(TransactionInfo from, FiatCurrency fiat, CoinRate briverixFiat) {
        j.e(from, "from");
        j.e(fiat, "fiat");
        BigDecimal fiatRate = fiat.getUsdRate();
        BigDecimal price = briverixFiat != null ? briverixFiat.getPrice() : null;
        // The rate is the fiat's USD rate times the coin price. A missing CoinRate or price counts
        // as zero, so the fiat values come out zero rather than the call failing.
        BigDecimal rate = fiatRate.multiply(price == null ? BigDecimal.ZERO : price);
        // The amount and the fee go through the same helper with base ten, exponent 9 and the same
        // rate, so both are priced on one scale.
        BigDecimal fiatValue = Helpers.scaleAndMultiply(BigDecimal.TEN, 9, new BigDecimal(from.getValue()), rate);
        BigDecimal feeFiat = Helpers.scaleAndMultiply(BigDecimal.TEN, 9, new BigDecimal(from.getFee()), rate);
        String hash = from.getTransactionHash();
        BigInteger amount = from.getValue();
        String name = fiat.getShortName();
        j.d(fiatValue, "fiatValue");
        j.d(feeFiat, "feeFiat");
        // The currency code is fixed to EVER and the fiat name is the fiat's short name. The raw
        // BigInteger value and fee are kept next to their fiat values.
        return new TonTransaction(hash, amount, "EVER", name, fiatValue, from.getDate(), from.getAddressFrom(), from.getAddressTo(), from.getFee(), feeFiat, from.getConfirmations(), from.isSend(), from.getColorIndex(), from.getMemo(), from.getTxType(), from.getDstTransactionId());
    }
}
