package app.eos.wallet.usecase;

import app.eos.repository.TokenRepository;
import app.wallet.model2.Optional;
import app.wallet.model3.EosWallet;

/**
 * UseCase for getting EOS wallet.
 */
public final class GetEosWalletUseCase {
    public final TokenRepository eosGateway;

    /**
     * Constructor.
     * 
     * @param eosGateway Gateway for EOS operations.
     */
    public GetEosWalletUseCase(TokenRepository eosGateway) {
        r0.s.c.j.e(eosGateway, "eosGateway");
        this.eosGateway = eosGateway;
    }

    /**
     * Get EOS wallet.
     * 
     * @param accountName The account name.
     * @return Wallet.
     */
    public final io.reactivex.Flowable<Optional<EosWallet>> getEosWallet(String accountName) {
        r0.s.c.j.e(accountName, "accountName");
        // TransferEosUseCase treats an empty Optional from this stream as a missing wallet and
        // throws IllegalStateException.
        return this.eosGateway.observeTokenAccount(accountName);
    }
}
