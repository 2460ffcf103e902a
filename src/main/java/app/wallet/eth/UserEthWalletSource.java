/*
 * Bundles a user-id source, the wallet gateway and the wallet-list loader; WalletListMapper reads
 * getUserIdUseCase from it when handling a list of wallets.
 */
package app.wallet.eth;

import app.credential.UserIdSource;
import app.ethereum.wallet.repository.WalletApi;

public final class UserEthWalletSource {

    public final UserIdSource getUserIdUseCase;
    public final WalletApi ethereumGateway;
    public final EthWalletsLoader getEthWalletsUseCase;

    public UserEthWalletSource(UserIdSource getUserIdUseCase, WalletApi ethereumGateway, EthWalletsLoader getEthWalletsUseCase) {
        this.getUserIdUseCase = getUserIdUseCase;
        this.ethereumGateway = ethereumGateway;
        this.getEthWalletsUseCase = getEthWalletsUseCase;
    }
}
