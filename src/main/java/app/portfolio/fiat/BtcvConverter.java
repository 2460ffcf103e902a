/*
 * Converts an amount at the BTCV rate into the selected fiat currency, returning (value, short
 * name) as a Single. The rate Optional is read first. BtcvConverterRef, which holds the amount,
 * then reads the first selected currency, and BtcvWalletMapper multiplies the values out.
 */
package app.portfolio.fiat;

import app.price.repository.WalletRepository;
import app.wallet.model2.Optional;
import java.math.BigDecimal;
import io.reactivex.Single;
import kotlin.Pair;
import r0.s.c.j;

public final class BtcvConverter {

    public final WalletRepository priceGateway;

    public BtcvConverter(WalletRepository priceGateway) {
        j.e(priceGateway, "priceGateway");
        this.priceGateway = priceGateway;
    }

    public final Single<Pair<BigDecimal, String>> convert(BigDecimal dogeValue) {
        j.e(dogeValue, "dogeValue");
        // Only the first rate emission is used; later rate changes do not update a Single already
        // produced. An empty stream becomes a NoSuchElementException error.
        Single<Pair<BigDecimal, String>> result = priceGateway.observeFiatRate("BTCV")
                .firstOrError().flatMap(new BtcvConverterRef(dogeValue));
        j.d(result, "priceGateway.getWalletPr…          }\n            }");
        return result;
    }

    // Turns the wallet's USD price into the amount's value in the selected fiat currency
    final class BtcvConverterRef implements io.reactivex.functions.Function {

        public final BigDecimal btcvValue;

        BtcvConverterRef(BigDecimal btcvValue) {
            this.btcvValue = btcvValue;
        }

        @Override
        public Object apply(Object o1) {
            Optional optional = (Optional) o1;
            j.e(optional, "walletUsd");
            // The ref's btcvValue field is what BtcvWalletMapper reads, so the amount passes
            // through this object to the final step.
            return BtcvConverter.this.priceGateway
                    .observeSelectedBalance()
                    .firstOrError()
                    .map(new BtcvWalletMapper<>(this, optional));
        }
    }

}
