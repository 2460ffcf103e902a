/*
 * Builds one Completable that wipes local state in a fixed order: the wallet sync manager is reset
 * to idle, then the TON repository is cleared and the default profile deleted, then the general
 * preferences are cleared. Nothing runs until the returned Completable is subscribed, and because
 * each stage is chained with andThen, an error in one stage skips every later stage.
 */
package app.domain.usecase;

import app.auth.prefs.PreferenceStore;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableFromAction;

import kotlin.jvm.internal.Intrinsics;

public final class ResetDataUseCase {
    public final ProfileClearUseCase clearDbUseCase;
    public final PreferenceStore generalGateway;
    public final WalletSyncManager syncManager;

    public ResetDataUseCase(PreferenceStore generalGateway2, ProfileClearUseCase clearDbUseCase2, WalletSyncManager syncManager2) {
        Intrinsics.checkNotNullParameter(generalGateway2, "generalGateway");
        Intrinsics.checkNotNullParameter(clearDbUseCase2, "clearDbUseCase");
        Intrinsics.checkNotNullParameter(syncManager2, "syncManager");
        this.generalGateway = generalGateway2;
        this.clearDbUseCase = clearDbUseCase2;
        this.syncManager = syncManager2;
    }

    public final Completable reset() {
        // ResetStep id 0 resets the sync manager; wrapping it in fromAction defers the work until
        // subscription.
        Completable resetSync = new CompletableFromAction(new ResetStep(0, this));
        ProfileClearUseCase clearDbUseCase = this.clearDbUseCase;
        ClearRepositoryAction clearRepository = new ClearRepositoryAction(clearDbUseCase);
        // deleteProfile is called now, while the chain is assembled, but the Completable it
        // returns is subscribed only after the repository clear has completed.
        Completable clearDb = new CompletableFromAction(clearRepository).andThen(clearDbUseCase.profileGateway.deleteProfile("default@wallet.example"));
        Intrinsics.checkNotNullExpressionValue(clearDb, "Completable.fromAction {\u2026etProfile.DEFAULT_EMAIL))");
        Completable resetAndClearDb = resetSync.andThen(clearDb);
        // ResetStep id 1 clears the preferences last, so a failure in an earlier stage leaves them
        // untouched.
        Completable clearPrefs = new CompletableFromAction(new ResetStep(1, this));
        Completable andThen = resetAndClearDb.andThen(clearPrefs);
        Intrinsics.checkNotNullExpressionValue(andThen, "Completable.fromAction {\u2026generalGateway.clear() })");
        return andThen;
    }
}
