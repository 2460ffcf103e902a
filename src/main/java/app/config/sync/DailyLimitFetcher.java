/*
 * Takes the daily send limit read for a user and writes its USD amount back through
 * updateDailyLimit for the same user id. The result goes to flatMapCompletable in StartupSyncFlow.
 */
package app.config.sync;

import app.limit.remote.LimitRepository;
import app.wallet.auth.DailyLimit;

public final class DailyLimitFetcher<T, R> implements io.reactivex.functions.Function {
    public final SyncUseCases useCases;
    public final String userId;

    public DailyLimitFetcher(SyncUseCases syncUseCases, String str) {
        this.useCases = syncUseCases;
        this.userId = str;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        r0.s.c.j.e((DailyLimit) obj, "it");
        LimitRepository limitRepository = this.useCases.limitsGateway;
        return limitRepository.updateDailyLimit(((DailyLimit) obj).getLimitInUsd(), this.userId);
    }
}
