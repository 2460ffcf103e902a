/*
 * Saves a new SEND daily limit, given in USD, through the limit repository and then calls the
 * config loader's load. The reload is attached to the returned Completable with doFinally.
 */
package sell.limit;

import app.config.sync.ConfigLoader;
import app.limit.remote.LimitRepository;
import app.wallet.auth.DailyLimit;

import java.math.BigDecimal;

import r0.s.c.j;

public final class SaveDailyLimitUseCase {
    public final LimitRepository limitsGateway;
    public final ConfigLoader sendConfigUseCase;

    public SaveDailyLimitUseCase(LimitRepository limitRepository, ConfigLoader sendConfigLoader) {
        j.e(limitRepository, "limitsGateway");
        j.e(sendConfigLoader, "sendConfigUseCase");
        this.limitsGateway = limitRepository;
        this.sendConfigUseCase = sendConfigLoader;
    }

    public final io.reactivex.Completable saveDailyLimit(BigDecimal bigDecimal) {
        // A zero value is saved like any other; the send checks treat a limit of zero or less as
        // no limit.
        j.e(bigDecimal, "valueUsd");
        // Reloads the send config once the limit is saved
        io.reactivex.Completable g = this.limitsGateway.saveLimit(new DailyLimit(DailyLimit.LimitType.SEND, bigDecimal)).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                // doFinally runs after completion, after an error or on disposal, so the config is
                // reloaded even when the save fails.
                SaveDailyLimitUseCase.this.sendConfigUseCase.load();
            }
        });
        j.d(g, "limitsGateway.saveDailyL…y { sendConfigUseCase() }");
        return g;
    }
}
