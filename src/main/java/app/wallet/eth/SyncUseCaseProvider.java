/*
 * Builds a new EthWalletSynchronizer on every get() from five injected providers. The field names
 * do not match what they hold: priceGatewayProvider supplies the WalletDatabase, cacheProvider the
 * TokenGatewayBridge and walletSettingsProvider the TokenSuggestionsHolder, so go by the declared
 * types when wiring.
 */
package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;
import app.ethereum.wallet.repository.WalletDatabase;
import app.wallet.usecase.TokenSuggestionsHolder;
import app.wallet.eth.token.TokenGatewayBridge;

import javax.inject.Provider;

public final class SyncUseCaseProvider implements Provider<EthWalletSynchronizer> {
    public final Provider<WalletSyncFetcher> syncStoreProvider;
    public final Provider<WalletApi> gatewayProvider;
    public final Provider<WalletDatabase> priceGatewayProvider;
    public final Provider<TokenGatewayBridge> cacheProvider;
    public final Provider<TokenSuggestionsHolder> walletSettingsProvider;

    @Override
    public EthWalletSynchronizer get() {
        // Each provider is queried on every call in constructor order, so the synchronizer gets
        // whatever instances they return at that time.
        return new EthWalletSynchronizer((WalletSyncFetcher) this.syncStoreProvider.get(), (WalletApi) this.gatewayProvider.get(), (WalletDatabase) this.priceGatewayProvider.get(), (TokenGatewayBridge) this.cacheProvider.get(), (TokenSuggestionsHolder) this.walletSettingsProvider.get());
    }

    public SyncUseCaseProvider(Provider<WalletSyncFetcher> aVar, Provider<WalletApi> aVar2, Provider<WalletDatabase> aVar3, Provider<TokenGatewayBridge> aVar4, Provider<TokenSuggestionsHolder> aVar5) {
        this.syncStoreProvider = aVar;
        this.gatewayProvider = aVar2;
        this.priceGatewayProvider = aVar3;
        this.cacheProvider = aVar4;
        this.walletSettingsProvider = aVar5;
    }
}
