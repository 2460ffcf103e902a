/*
 * Passes through, unchanged, the service's Flowable of Optional tokens for an account name and
 * contract. EosTransferUseCase reads its first item and treats a null value as an error.
 */
package elbevik.transfer;

import app.eos.repository.ElbeVikService;
import app.wallet.model2.Optional;
import app.wallet.model3.ElbeVik;
import r0.s.c.j;

public final class GetElbeVikUseCase {
    public final ElbeVikService elbeVikGateway;

    public GetElbeVikUseCase(ElbeVikService elbeVikService) {
        j.e(elbeVikService, "elbeVikGateway");
        this.elbeVikGateway = elbeVikService;
    }

    public final io.reactivex.Flowable<Optional<ElbeVik>> getElbeVik(String accountName, String contract) {
        j.e(accountName, "accountName");
        j.e(contract, "contract");
        return this.elbeVikGateway.observeAccountToken(accountName, contract);
    }
}
