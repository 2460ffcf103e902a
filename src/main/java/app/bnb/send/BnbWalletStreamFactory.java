/*
 * Provider that builds a fresh BnbWalletStream on every get() and pulls the ExchangeApi from its
 * own provider each time; no instance is cached.
 */
package app.bnb.send;

import javax.inject.Provider;

import app.bnb.wallet.repository.ExchangeApi;

public final class BnbWalletStreamFactory implements Provider<BnbWalletStream> {
    public final Provider<ExchangeApi> gatewayProvider;

    public BnbWalletStreamFactory(Provider<ExchangeApi> gatewayProvider) {
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public BnbWalletStream get() {
        return new BnbWalletStream(this.gatewayProvider.get());
    }
}
