/*
 * Resets the stored EOS wallets and, depending on their hidden flags, records an inactive "EOS"
 * entry. ensureRootWallet reads the token list once and clears all tokens in every case. When no
 * wallet is hidden, and also when the list is empty, it adds an InactiveWallet named "EOS". That
 * entry's sorting comes from the wallet that r0.n.g.k returns, or 999 if that is null. Afterwards
 * it asks the config loader to send immediately and ignores any error from that send.
 */
package app.eos.wallet.usecase;

import app.config.sync.ConfigLoader;
import app.eos.repository.TokenRepository;
import app.wallet.inactive.InactiveWalletRepository;
import app.wallet.model3.EosWallet;
import app.wallet.model3.InactiveWallet;
import java.util.List;

// Ensures a root EOS wallet exists
public final class EnsureEosRootWalletUseCase {
    final public TokenRepository eosGateway;
    final public InactiveWalletRepository saveInactiveWalletsUseCase;
    final public ConfigLoader sendConfigUseCase;

    /**
     * Constructor.
     * 
     * @param eosGateway Gateway for EOS operations.
     * @param saveInactiveWalletsUseCase UseCase for saving inactive wallets.
     * @param sendConfigUseCase UseCase for sending config.
     */
    public EnsureEosRootWalletUseCase(TokenRepository eosGateway,
            InactiveWalletRepository saveInactiveWalletsUseCase,
            ConfigLoader sendConfigUseCase) {
        r0.s.c.j.e(eosGateway, "eosGateway");
        r0.s.c.j.e(saveInactiveWalletsUseCase, "saveInactiveWalletsUseCase");
        r0.s.c.j.e(sendConfigUseCase, "sendConfigUseCase");
        this.eosGateway = eosGateway;
        this.saveInactiveWalletsUseCase = saveInactiveWalletsUseCase;
        this.sendConfigUseCase = sendConfigUseCase;
    }

    /**
     * Ensure root wallet.
     * 
     * @return Completable emitting the result of the operation.
     */
    public final io.reactivex.Completable ensureRootWallet() {
        // firstOrError reads only the current list. If that step or the clearing fails, the
        // Completable errors and the sendNow step after andThen does not run.
        io.reactivex.Completable result = this.eosGateway.observeTokens().firstOrError().flatMapCompletable(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object value) {
                boolean z;
                List<EosWallet> wallets = (List<EosWallet>) value;
                r0.s.c.j.e(wallets, "wallets");
                // z stays true for an empty list or when no wallet is hidden. It turns false at
                // the first hidden wallet, so [visible, hidden] gives false.
                if (!wallets.isEmpty()) {
                    z = true;
                    for (EosWallet t : wallets) {
                        if (t.isHidden) {
                            z = false;
                            break;
                        }
                    }
                } else {
                    z = true;
                }
                // When a hidden wallet is present, tokens are cleared and no inactive entry is
                // added.
                if (!z) {
                    return EnsureEosRootWalletUseCase.this.eosGateway.clearTokens();
                }
                EosWallet first = (EosWallet) r0.n.g.k((List) wallets);
                // Clearing finishes before the inactive entry is saved. The 999 fallback matches
                // the default sorting CreateEosWalletUseCase uses when no inactive "EOS" entry
                // exists.
                return EnsureEosRootWalletUseCase.this.eosGateway.clearTokens().andThen(EnsureEosRootWalletUseCase.this.saveInactiveWalletsUseCase.addInactiveWallet(new InactiveWallet("EOS", "EOS", null, null, null, -1, 4, first == null ? 999 : first.sorting, 0L, 284)));
            }
        }).andThen(this.sendConfigUseCase.sendNow().onErrorComplete());
        r0.s.c.j.d(result, "eosGateway.getEosWallets\u2026dNow().onErrorComplete())");
        return result;
    }
}
