/*
 * Turns a BTC amount into a (fiat value, currency short name) Single in two reads: first the BTC
 * rate Optional, then the selected currency. BtcConverterRef links the two reads and keeps the
 * amount. BtcWalletMapper later reads that amount through its converter field to build the
 * product.
 */
package app.portfolio.fiat;

import app.price.repository.WalletRepository;
import app.wallet.model2.Optional;
import java.math.BigDecimal;
import io.reactivex.Single;
import kotlin.Pair;
import r0.s.c.j;

public final class BtcConverter {

    public final WalletRepository priceGateway;

    public BtcConverter(WalletRepository priceGateway) {
        j.e(priceGateway, "priceGateway");
        this.priceGateway = priceGateway;
    }

    public final Single<Pair<BigDecimal, String>> convert(BigDecimal btcValue) {
        j.e(btcValue, "btcValue");
        // A new ref per call keeps concurrent conversions of different amounts apart. If the rate
        // stream ends without an item, firstOrError yields NoSuchElementException.
        Single<Pair<BigDecimal, String>> result = priceGateway.observeFiatRate("BTC")
                .firstOrError().flatMap(new BtcConverterRef(btcValue));
        j.d(result, "priceGateway.getWalletPr…          }\n            }");
        return result;
    }

    // Turns the wallet's USD price into the amount's value in the selected fiat currency
    final class BtcConverterRef implements io.reactivex.functions.Function {

        public final BigDecimal btcValue;

        BtcConverterRef(BigDecimal btcValue) {
            this.btcValue = btcValue;
        }

        @Override
        public Object apply(Object o1) {
            Optional optional = (Optional) o1;
            j.e(optional, "walletUsd");
            // Returning a Single lets flatMap chain the currency read onto the rate; an empty
            // currency stream fails the whole conversion.
            return BtcConverter.this.priceGateway
                    .observeSelectedBalance()
                    .firstOrError()
                    .map(new BtcWalletMapper<>(this, optional));
        }
    }

}
