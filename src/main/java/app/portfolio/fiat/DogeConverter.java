/*
 * Converts a DOGE amount into the selected fiat currency as a Single of (value, short name). The
 * first DOGE rate Optional is read, and DogeConverterRef then fetches the first selected currency.
 * DogeWalletMapper computes the product from both, reading the amount back from the ref.
 */
package app.portfolio.fiat;

import app.price.repository.WalletRepository;
import app.wallet.model2.Optional;
import java.math.BigDecimal;
import io.reactivex.Single;
import kotlin.Pair;
import r0.s.c.j;

public final class DogeConverter {

    public final WalletRepository priceGateway;

    public DogeConverter(WalletRepository priceGateway) {
        j.e(priceGateway, "priceGateway");
        this.priceGateway = priceGateway;
    }

    public final Single<Pair<BigDecimal, String>> convert(BigDecimal dogeValue) {
        j.e(dogeValue, "dogeValue");
        // flatMap chains the currency lookup after the rate. If the rate stream completes empty,
        // firstOrError fails with NoSuchElementException and the currency is never requested.
        Single<Pair<BigDecimal, String>> result = priceGateway.observeFiatRate("DOGE")
                .firstOrError().flatMap(new DogeConverterRef(dogeValue));
        j.d(result, "priceGateway.getWalletPr…          }\n            }");
        return result;
    }

    // Turns the wallet's USD price into the amount's value in the selected fiat currency
    final class DogeConverterRef implements io.reactivex.functions.Function {

        public final BigDecimal dogeValue;

        DogeConverterRef(BigDecimal dogeValue) {
            this.dogeValue = dogeValue;
        }

        @Override
        public Object apply(Object o1) {
            Optional optional = (Optional) o1;
            j.e(optional, "walletUsd");
            // A ClassCastException here would mean the rate stream emitted something other than an
            // Optional.
            return DogeConverter.this.priceGateway
                    .observeSelectedBalance()
                    .firstOrError()
                    .map(new DogeWalletMapper<>(this, optional));
        }
    }

}
