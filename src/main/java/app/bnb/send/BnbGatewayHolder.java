/*
 * Keeps the single ExchangeApi passed in at construction; a null argument fails at once with a
 * Kotlin null-check exception.
 */
package app.bnb.send;

import app.bnb.wallet.repository.ExchangeApi;
import kotlin.jvm.internal.Intrinsics;

public final class BnbGatewayHolder {
    public final ExchangeApi bnbGateway;

    public BnbGatewayHolder(ExchangeApi bnbGateway2) {
        Intrinsics.checkNotNullParameter(bnbGateway2, "bnbGateway");
        this.bnbGateway = bnbGateway2;
    }
}
