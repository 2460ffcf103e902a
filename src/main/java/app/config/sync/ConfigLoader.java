package app.config.sync;

import app.credential.UserIdSource;
import app.limit.remote.LimitRepository;
import app.wallet.auth.DailyLimit;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * The send config ("sendConfigUseCase"): once the user's limits or wallets change, the send limit
 * stored on the device goes to the back end under the user's id, where the daily sends are counted
 * against it. load, invoke and triggerUpdate are the names its callers use for the same update.
 */
public final class ConfigLoader {
    public final LimitRepository limitsGateway;
    public final UserIdSource getUserIdUseCase;

    public ConfigLoader(LimitRepository limitsGateway, UserIdSource getUserIdUseCase) {
        this.limitsGateway = limitsGateway;
        this.getUserIdUseCase = getUserIdUseCase;
    }

    /** Sends the stored send limit (none stored: nothing to send). */
    public Completable update() {
        return getUserIdUseCase.observeUserId().flatMapCompletable(userId -> limitsGateway.observeLimits(DailyLimit.LimitType.SEND)
                .firstOrError()
                .flatMapCompletable(limit -> limit.value == null ? Completable.complete()
                        : limitsGateway.updateDailyLimit(limit.value.getLimitInUsd(), userId)));
    }

    public void triggerUpdate() {
        update().subscribeOn(Schedulers.io()).subscribe(() -> { }, Throwable::printStackTrace);
    }

    public void load() {
        triggerUpdate();
    }

    public void invoke() {
        triggerUpdate();
    }
}
