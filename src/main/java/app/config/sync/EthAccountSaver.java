/*
 * Stores the Ethereum wallet items loaded for the user's account by passing the whole list to
 * insertWalletItems in one call.
 */
package app.config.sync;

import java.util.List;

public final class EthAccountSaver<T, R> implements io.reactivex.functions.Function {
    public final SyncUseCases useCases;

    public EthAccountSaver(SyncUseCases syncUseCases) {
        this.useCases = syncUseCases;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        r0.s.c.j.e((List) obj, "it");
        return this.useCases.ethereumGateway.insertWalletItems((List) obj);
    }
}
