/*
 * Pairs ElbeVikService with the WalletRepository price store. EosBalanceMapper uses the repository
 * to save fiat rates, and EosBalanceTransferMapper uses the service to update token balances.
 */
package elbevik.transfer;

import app.eos.repository.ElbeVikService;
import app.price.repository.WalletRepository;
import r0.s.c.j;

public final class EosPriceDependenciesB {
    public final ElbeVikService elbeVikGateway;
    public final WalletRepository priceGateway;

    public EosPriceDependenciesB(ElbeVikService elbeVikService, WalletRepository walletRepository) {
        j.e(elbeVikService, "elbeVikGateway");
        j.e(walletRepository, "priceGateway");
        this.elbeVikGateway = elbeVikService;
        this.priceGateway = walletRepository;
    }
}
