package app.eos.wallet.usecase;

import app.config.sync.ConfigLoader;
import app.eos.repository.ElbeVikService;
import app.eos.repository.TokenRepository;
import app.wallet.model3.EosWallet;
import java.util.List;

/**
 * In one chain, sets the auto-update flag, removes group 999 tokens, may clear token data for the
 * first wallet, then triggers a config update.
 */
public final class SetEosWalletUseCase {
    public final TokenRepository eosGateway;
    public final ElbeVikService elbeVikGateway;
    public final ConfigLoader sendConfigUseCase;

    /**
     * Constructor.
     * 
     * @param eosGateway Gateway for EOS operations.
     * @param elbeVikGateway Gateway for EOS token operations.
     * @param sendConfigUseCase UseCase for sending config.
     */
    public SetEosWalletUseCase(TokenRepository eosGateway, ElbeVikService elbeVikGateway,
            ConfigLoader sendConfigUseCase) {
        r0.s.c.j.e(eosGateway, "eosGateway");
        r0.s.c.j.e(elbeVikGateway, "elbeVikGateway");
        r0.s.c.j.e(sendConfigUseCase, "sendConfigUseCase");
        this.eosGateway = eosGateway;
        this.elbeVikGateway = elbeVikGateway;
        this.sendConfigUseCase = sendConfigUseCase;
    }

    /**
     * Set EOS wallet.
     * 
     * @param autoUpdate Whether to update automatically.
     * @return Completable emitting the result of the operation.
     */
    public final io.reactivex.Completable setEosWallet(boolean autoUpdate) {
        // Configure EOS root wallet and auto-update flag
        io.reactivex.Completable result = this.eosGateway.setAutoUpdate(autoUpdate)
            .andThen(this.eosGateway.removeTokensByGroup(999))
            .andThen(this.eosGateway.observeTokens().firstOrError())
            .flatMapCompletable(new io.reactivex.functions.Function() {
                @Override
                public Object apply(Object obj) {
                    // Remove tokens when auto-update enabled
                    List<EosWallet> wallets = (List<EosWallet>) obj;
                    r0.s.c.j.e(wallets, "wallets");
                    // Only the first wallet's account is cleared, so with several wallets the rest
                    // keep their tokens. An empty list or disabled auto-update skips it.
                    return (wallets.isEmpty() || !autoUpdate) ? io.reactivex.Completable.complete() : SetEosWalletUseCase.this.elbeVikGateway.removeTokensForAccount(((EosWallet) r0.n.g.j((List) wallets)).accountName);
                }
            })
            .doOnComplete(new io.reactivex.functions.Action() {
                @Override
                public final void run() {
                    // Attached after the branching step rather than inside either branch.
                    SetEosWalletUseCase.this.sendConfigUseCase.triggerUpdate();
                }
            });
        r0.s.c.j.d(result, "eosGateway.setEosWalletH\u2026e { sendConfigUseCase() }");
        return result;
    }
}
