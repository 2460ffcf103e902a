/*
 * Provider that builds a UserEthWalletSource from three injected providers. Because it uses the
 * raw Provider type, callers receive Object and must cast it.
 */
package app.wallet.eth;

import app.credential.UserIdSource;
import app.ethereum.wallet.repository.WalletApi;

import javax.inject.Provider;

public final class UserEthWalletSourceFactory implements Provider {

    public final Provider<UserIdSource> userIdUseCaseProvider;
    public final Provider<WalletApi> ethereumGatewayProvider;
    public final Provider<EthWalletsLoader> getEthWalletsUseCaseProvider;

    public UserEthWalletSourceFactory(Provider<UserIdSource> userIdProvider, Provider<WalletApi> gatewayProvider, Provider<EthWalletsLoader> walletsLoaderProvider) {
        this.userIdUseCaseProvider = userIdProvider;
        this.ethereumGatewayProvider = gatewayProvider;
        this.getEthWalletsUseCaseProvider = walletsLoaderProvider;
    }

    @Override
    public Object get() {
        // Each get() call asks all three providers again and returns a new UserEthWalletSource.
        // Nothing is cached here, so any sharing depends on the providers themselves.
        UserIdSource userIdSource = this.userIdUseCaseProvider.get();
        WalletApi walletApi = this.ethereumGatewayProvider.get();
        EthWalletsLoader ethWalletsLoader = this.getEthWalletsUseCaseProvider.get();
        return new UserEthWalletSource(userIdSource, walletApi, ethWalletsLoader);
    }
}
