/*
 * Converts a BCH amount into the selected fiat currency as a Single of (value, currency short
 * name). convert reads the first BCH rate Optional from the wallet repository. BchConverterRef
 * then reads the first selected currency and hands both to BchWalletMapper, which does the
 * multiplication. Each call gets its own BchConverterRef carrying the amount.
 */
package app.portfolio.fiat;

import app.price.repository.WalletRepository;
import app.wallet.model2.Optional;
import java.math.BigDecimal;
import io.reactivex.Single;
import kotlin.Pair;
import r0.s.c.j;

public final class BchConverter {

    public final WalletRepository priceGateway;

    public BchConverter(WalletRepository priceGateway) {
        j.e(priceGateway, "priceGateway");
        this.priceGateway = priceGateway;
    }

    public final Single<Pair<BigDecimal, String>> convert(BigDecimal bchValue) {
        j.e(bchValue, "bchValue");
        // firstOrError makes the Single fail with NoSuchElementException if the rate stream
        // completes before emitting; the later steps run only when the Single is subscribed.
        Single<Pair<BigDecimal, String>> result = priceGateway.observeFiatRate("BCH")
                .firstOrError().flatMap(new BchConverterRef(bchValue));
        j.d(result, "priceGateway.getWalletPr…          }\n            }");
        return result;
    }

    // Turns the wallet's USD price into the amount's value in the selected fiat currency
    final class BchConverterRef implements io.reactivex.functions.Function {

        public final BigDecimal bchValue;

        BchConverterRef(BigDecimal bchValue) {
            this.bchValue = bchValue;
        }

        @Override
        public Object apply(Object o1) {
            Optional optional = (Optional) o1;
            j.e(optional, "walletUsd");
            // The currency is requested only after the rate has arrived, so the two reads run one
            // after the other.
            return BchConverter.this.priceGateway
                    .observeSelectedBalance()
                    .firstOrError()
                    .map(new BchWalletMapper<>(this, optional));
        }
    }

}
