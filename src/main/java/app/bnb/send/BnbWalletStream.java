/*
 * Passes the gateway's getNetworkStatus Flowable of Optional BnbWallet through unchanged;
 * subscribers get whatever the gateway emits, including any empty Optional, with no mapping or
 * threading added.
 */
package app.bnb.send;

import app.bnb.wallet.repository.ExchangeApi;
import app.wallet.model2.Optional;
import app.wallet.model3.BnbWallet;
import kotlin.jvm.internal.Intrinsics;

public final class BnbWalletStream {
    public final ExchangeApi bnbGateway;

    public BnbWalletStream(ExchangeApi bnbGateway2) {
        Intrinsics.checkNotNullParameter(bnbGateway2, "bnbGateway");
        this.bnbGateway = bnbGateway2;
    }

    public final io.reactivex.Flowable<Optional<BnbWallet>> observeWallets() {
        return this.bnbGateway.getNetworkStatus();
    }
}
