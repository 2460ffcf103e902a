/*
 * Converts an amount at the EVER rate into the selected fiat currency, returning (value, short
 * name) as a Single. The rate Optional is read first, EverConverterRef keeps the amount as
 * tonValue and then reads the selected currency, and EverWalletMapper multiplies the three factors
 * together.
 */
package app.portfolio.fiat;

import app.price.repository.WalletRepository;
import app.wallet.model2.Optional;
import java.math.BigDecimal;
import io.reactivex.Single;
import kotlin.Pair;
import r0.s.c.j;

public final class EverConverter {

    public final WalletRepository priceGateway;

    public EverConverter(WalletRepository priceGateway) {
        j.e(priceGateway, "priceGateway");
        this.priceGateway = priceGateway;
    }

    public final Single<Pair<BigDecimal, String>> convert(BigDecimal tonValue) {
        j.e(tonValue, "tonValue");
        // If the rate stream completes before emitting, firstOrError turns that into
        // NoSuchElementException; only the first rate is used.
        Single<Pair<BigDecimal, String>> result = priceGateway.observeFiatRate("EVER")
                .firstOrError().flatMap(new EverConverterRef(tonValue));
        j.d(result, "priceGateway.getWalletPr…          }\n            }");
        return result;
    }

    // Turns the wallet's USD price into the amount's value in the selected fiat currency
    final class EverConverterRef implements io.reactivex.functions.Function {

        public final BigDecimal tonValue;

        EverConverterRef(BigDecimal tonValue) {
            this.tonValue = tonValue;
        }

        @Override
        public Object apply(Object o1) {
            Optional optional = (Optional) o1;
            j.e(optional, "walletUsd");
            // The currency read starts only once a rate is in hand, so a slow currency stream
            // delays the result but cannot reorder it.
            return EverConverter.this.priceGateway
                    .observeSelectedBalance()
                    .firstOrError()
                    .map(new EverWalletMapper<>(this, optional));
        }
    }

}
