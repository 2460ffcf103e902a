/*
 * Supplies a new EthWalletsLoader on each get(), built from whatever WalletApi the injected
 * provider returns at that call.
 */
package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;

import javax.inject.Provider;

public final class TransactionsMapperProvider implements Provider<EthWalletsLoader> {
    public final Provider<WalletApi> gatewayProvider;

    @Override
    public EthWalletsLoader get() {
        return new EthWalletsLoader(this.gatewayProvider.get());
    }

    public TransactionsMapperProvider(Provider<WalletApi> aVar) {
        this.gatewayProvider = aVar;
    }
}
