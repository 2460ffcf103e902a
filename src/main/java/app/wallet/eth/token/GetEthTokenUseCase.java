/*
 * Exposes the token database's observation stream for one token, identified by contract address
 * and account index, as a Flowable of Optional EthToken. TokenTransferUseCase takes only the first
 * item of this stream to check the balance before a transfer.
 */
package app.wallet.eth.token;

import app.ethereum.wallet.repository.WalletDatabase;
import app.wallet.model2.Optional;
import app.wallet.model3.EthToken;

import r0.s.c.j;

public final class GetEthTokenUseCase {
    public final WalletDatabase ethereumTokenGateway;

    public GetEthTokenUseCase(WalletDatabase walletDatabase) {
        j.e(walletDatabase, "ethereumTokenGateway");
        this.ethereumTokenGateway = walletDatabase;
    }

    public final io.reactivex.Flowable<Optional<EthToken>> getTokenBalance(String contractAddress, int accountIndex) {
        j.e(contractAddress, "contractAddress");
        return this.ethereumTokenGateway.observeTransaction(contractAddress, accountIndex);
    }
}
