/*
 * Provider that builds a new WalletsUseCase on every get(), pulling each of its twelve
 * dependencies from its own provider at that moment. Nothing is cached here, so each call may
 * produce a different WalletsUseCase holding whatever instances the providers hand out.
 */
package app.wallet.usecase;

import javax.inject.Provider;

import app.bnb.send.BnbWalletStream;
import app.ethereum.wallet.repository.WalletDatabase;
import app.bch.transaction.BchWalletUpdates;
import app.bitcoin.send.GetBtcWalletsUseCase;
import app.brilenor.tx.build.BitcoinVaultHolder;
import app.doge.history.GetDogeWalletUseCase;
import app.eos.wallet.usecase.GetEosWalletsUseCase;
import elbevik.transfer.ElbeVikHolderB;
import app.wallet.eth.EthWalletsLoader;
import app.inactivewallet.GetInactiveWalletsUseCase;
import app.ton.transfer.WalletsObserver;
import app.transfer.validation.XdcWalletStreamProvider;

public final class WalletSyncFactory implements Provider<WalletsUseCase> {
    public final Provider<GetBtcWalletsUseCase> bitcoinDependenciesProvider;
    public final Provider<EthWalletsLoader> ethWalletsLoaderProvider;
    public final Provider<WalletDatabase> walletDatabaseProvider;
    public final Provider<GetEosWalletsUseCase> eosWalletsProvider;
    public final Provider<ElbeVikHolderB> eosTokensProvider;
    public final Provider<BchWalletUpdates> bchWalletUpdatesProvider;
    public final Provider<GetInactiveWalletsUseCase> inactiveWalletsProvider;
    public final Provider<GetDogeWalletUseCase> dogeWalletProvider;
    public final Provider<BitcoinVaultHolder> bitcoinVaultHolderProvider;
    public final Provider<BnbWalletStream> bnbWalletStreamProvider;
    public final Provider<WalletsObserver> walletsObserverProvider;
    public final Provider<XdcWalletStreamProvider> xdcWalletStreamProvider;

    /**
     * Providers are only stored, not called, so building this factory creates no dependencies;
     * they are created only when get() runs.
     */
    public WalletSyncFactory(Provider<GetBtcWalletsUseCase> bitcoinDependenciesProvider, Provider<EthWalletsLoader> ethWalletsLoaderProvider, Provider<WalletDatabase> walletDatabaseProvider, Provider<GetEosWalletsUseCase> eosWalletsProvider, Provider<ElbeVikHolderB> eosTokensProvider, Provider<BchWalletUpdates> bchWalletUpdatesProvider, Provider<GetInactiveWalletsUseCase> inactiveWalletsProvider, Provider<GetDogeWalletUseCase> dogeWalletProvider, Provider<BitcoinVaultHolder> bitcoinVaultHolderProvider, Provider<BnbWalletStream> bnbWalletStreamProvider, Provider<WalletsObserver> walletsObserverProvider, Provider<XdcWalletStreamProvider> xdcWalletStreamProvider) {
        this.bitcoinDependenciesProvider = bitcoinDependenciesProvider;
        this.ethWalletsLoaderProvider = ethWalletsLoaderProvider;
        this.walletDatabaseProvider = walletDatabaseProvider;
        this.eosWalletsProvider = eosWalletsProvider;
        this.eosTokensProvider = eosTokensProvider;
        this.bchWalletUpdatesProvider = bchWalletUpdatesProvider;
        this.inactiveWalletsProvider = inactiveWalletsProvider;
        this.dogeWalletProvider = dogeWalletProvider;
        this.bitcoinVaultHolderProvider = bitcoinVaultHolderProvider;
        this.bnbWalletStreamProvider = bnbWalletStreamProvider;
        this.walletsObserverProvider = walletsObserverProvider;
        this.xdcWalletStreamProvider = xdcWalletStreamProvider;
    }

    @Override
    public WalletsUseCase get() {
        // Arguments are passed by position, in the same order as the fields. Every argument has a
        // distinct type, so a mismatch with the WalletsUseCase constructor order fails to compile
        // rather than silently swapping dependencies.
        return new WalletsUseCase(this.bitcoinDependenciesProvider.get(), this.ethWalletsLoaderProvider.get(), this.walletDatabaseProvider.get(), this.eosWalletsProvider.get(), this.eosTokensProvider.get(), this.bchWalletUpdatesProvider.get(), this.inactiveWalletsProvider.get(), this.dogeWalletProvider.get(), this.bitcoinVaultHolderProvider.get(), this.bnbWalletStreamProvider.get(), this.walletsObserverProvider.get(), this.xdcWalletStreamProvider.get());
    }
}
