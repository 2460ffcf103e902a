/*
 * Synchronizes EOS token transactions. It waits for the first emission of the token-details stream
 * and then for the first emission of the wallets stream. EosTokensMapper wraps the wallets result
 * in an Optional, and EosSyncMapper then loads and stores that wallet's transactions and yields an
 * ActionResult. The three collaborators are final fields, and the mappers in this package reach
 * them through this instance.
 */
package app.eos.wallet.usecase;

import app.eos.repository.ElbeVikService;
import app.eos.repository.TokenRepository;
import app.wallet.result.ActionResult;
import java.util.List;
import r0.s.c.j;

public final class ElbeVikSyncUseCase {
    public final TokenRepository eosGateway;
    public final ElbeVikService elbeVikGateway;
    public final GetEosWalletsUseCase getEosWalletsUseCase;

    public ElbeVikSyncUseCase(TokenRepository tokenRepository, ElbeVikService elbeVikService, GetEosWalletsUseCase getEosWalletsUseCase) {
        j.e(tokenRepository, "eosGateway");
        j.e(elbeVikService, "elbeVikGateway");
        j.e(getEosWalletsUseCase, "GetEosWalletsUseCase");
        this.eosGateway = tokenRepository;
        this.elbeVikGateway = elbeVikService;
        this.getEosWalletsUseCase = getEosWalletsUseCase;
    }

    public final io.reactivex.Single<ActionResult> syncEosTokens() {
        // firstOrError makes the returned Single fail with NoSuchElementException if the
        // token-details stream completes without emitting.
        io.reactivex.Single single = this.elbeVikGateway.observeTokenDetails().firstOrError().flatMap(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object obj) {
                List list = (List) obj;
                j.e(list, "eosTokens");
                // The token list captured here is what EosTransactionsMapper later matches
                // transactions against. The wallets stream is only subscribed after token details
                // have arrived.
                return ElbeVikSyncUseCase.this.getEosWalletsUseCase.getWallets().firstOrError().map(EosTokensMapper.INSTANCE).flatMap(new EosSyncMapper(ElbeVikSyncUseCase.this, list));
            }
        });
        j.d(single, "elbeVikGateway.getEosTo…          }\n            }");
        return single;
    }
}
