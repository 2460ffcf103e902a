/*
 * First step of the startup sync: given a user id, fetches that user's coin config and continues
 * with ConfigWalletLoader, which keeps the id for the later per-user calls.
 */
package app.config.sync;

public final class UserConfigLoader<T, R> implements io.reactivex.functions.Function {
    public final SyncUseCases useCases;

    public UserConfigLoader(SyncUseCases syncUseCases) {
        this.useCases = syncUseCases;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        String userId = (String) obj;
        r0.s.c.j.e(userId, "userId");
        return this.useCases.configGateway.getConfig(userId).flatMapCompletable(new ConfigWalletLoader<>(this, userId));
    }
}
