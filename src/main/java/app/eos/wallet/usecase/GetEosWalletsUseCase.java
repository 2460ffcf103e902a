package app.eos.wallet.usecase;

import app.eos.repository.TokenRepository;
import app.wallet.model3.EosWallet;
import java.util.List;

/**
 * UseCase for getting EOS wallets.
 */
public final class GetEosWalletsUseCase {
    /**
     * Wraps observeTokens without filtering. EnsureEosRootWalletUseCase and SetEosWalletUseCase
     * call the same repository method directly.
     */
    public final TokenRepository eosGateway;

    /**
     * Constructor.
     * 
     * @param eosGateway Gateway for EOS operations.
     */
    public GetEosWalletsUseCase(TokenRepository eosGateway) {
        r0.s.c.j.e(eosGateway, "eosGateway");
        this.eosGateway = eosGateway;
    }

    /**
     * Get wallets.
     * 
     * @return List of wallets.
     */
    public final io.reactivex.Flowable<List<EosWallet>> getWallets() {
        // Live stream of EOS accounts/wallets
        return this.eosGateway.observeTokens();
    }
}
