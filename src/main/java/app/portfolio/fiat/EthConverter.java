/*
 * Converts an ETH amount into the selected fiat currency as a Single of (value, short name). The
 * ETH rate Optional is taken first, then EthConverterRef takes the first selected currency, and
 * EthWalletMapper multiplies price, amount and usdRate. The amount lives in the ref created for
 * each call.
 */
package app.portfolio.fiat;

import app.price.repository.WalletRepository;
import app.wallet.model2.Optional;
import java.math.BigDecimal;
import io.reactivex.Single;
import kotlin.Pair;
import r0.s.c.j;

public final class EthConverter {

    public final WalletRepository priceGateway;

    public EthConverter(WalletRepository priceGateway) {
        j.e(priceGateway, "priceGateway");
        this.priceGateway = priceGateway;
    }

    public final Single<Pair<BigDecimal, String>> convert(BigDecimal ethValue) {
        j.e(ethValue, "ethValue");
        // Nothing downstream of firstOrError runs until subscription; an empty rate stream becomes
        // a NoSuchElementException instead of a hang.
        Single<Pair<BigDecimal, String>> result = priceGateway.observeFiatRate("ETH")
                .firstOrError().flatMap(new EthConverterRef(ethValue));
        j.d(result, "priceGateway.getWalletPr…          }\n            }");
        return result;
    }

    // Turns the wallet's USD price into the amount's value in the selected fiat currency
    final class EthConverterRef implements io.reactivex.functions.Function {

        public final BigDecimal ethValue;

        EthConverterRef(BigDecimal ethValue) {
            this.ethValue = ethValue;
        }

        @Override
        public Object apply(Object o1) {
            Optional optional = (Optional) o1;
            j.e(optional, "walletUsd");
            // The outer Converter's gateway is used for the currency read, so both reads go
            // through the same repository.
            return EthConverter.this.priceGateway
                    .observeSelectedBalance()
                    .firstOrError()
                    .map(new EthWalletMapper<>(this, optional));
        }
    }

}
