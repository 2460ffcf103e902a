/*
 * Dependency bundle for token transfers: the token database, the wallet creation and wallet-added
 * use cases, and the send config loader. CreateEthWalletIfMissing reads the creation use case from
 * it, and ResetSendConfigAction reads the config loader. The constructor's parameter order differs
 * from the field order, so injection wiring must follow the constructor signature.
 */
package app.wallet.eth.token;

import app.config.sync.ConfigLoader;
import app.ethereum.wallet.repository.WalletDatabase;
import app.wallet.eth.CreateEthWalletUseCase;
import app.wallet.eth.IsEthWalletAddedUseCase;

import r0.s.c.j;

public final class EthTokenTransferDeps {
    public final WalletDatabase ethereumTokenGateway;
    public final CreateEthWalletUseCase createEthWalletUseCase;
    public final IsEthWalletAddedUseCase isEthWalletAddedUseCase;
    public final ConfigLoader sendConfigUseCase;

    public EthTokenTransferDeps(IsEthWalletAddedUseCase isEthWalletAddedUseCase, WalletDatabase walletDatabase, ConfigLoader configLoader, CreateEthWalletUseCase createEthWalletUseCase) {
        j.e(isEthWalletAddedUseCase, "isEthWalletAddedUseCase");
        j.e(walletDatabase, "ethereumTokenGateway");
        j.e(configLoader, "sendConfigUseCase");
        j.e(createEthWalletUseCase, "createEthWalletUseCase");
        this.isEthWalletAddedUseCase = isEthWalletAddedUseCase;
        this.ethereumTokenGateway = walletDatabase;
        this.sendConfigUseCase = configLoader;
        this.createEthWalletUseCase = createEthWalletUseCase;
    }
}
