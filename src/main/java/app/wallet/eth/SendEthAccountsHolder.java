package app.wallet.eth;

import app.ethereum.wallet.repository.WalletApi;

/**
 * Pairs the wallet gateway with the shared SendEthAccountsUseCase so SendEthAccountsRunnable can
 * reach its update subject from an Action.
 */
public final class SendEthAccountsHolder {
    public final WalletApi ethereumGateway;
    public final SendEthAccountsUseCase sendEthAccountsUseCase;

    public SendEthAccountsHolder(WalletApi walletApi, SendEthAccountsUseCase sendEthAccountsUseCase) {
        this.ethereumGateway = walletApi;
        this.sendEthAccountsUseCase = sendEthAccountsUseCase;
    }
}
