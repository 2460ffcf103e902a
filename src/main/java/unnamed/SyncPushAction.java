/*
 * Asks the MainWalletPresenter's syncManager to run a wallet sync again. Index 0 resubmits the
 * error request of a WalletState.Complete, and index 1 resubmits the last request of a
 * WalletState.ErrorState.FatalError. handler must be the presenter and source the matching state,
 * or the casts throw ClassCastException.
 */
package unnamed;

import app.domain.usecase.WalletSyncManager;
import app.wallet.home.MainWalletPresenter;
import app.wallet.result.WalletState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SyncPushAction extends Lambda implements Function0 {
    public final int caseIndex;
    public final Object handler;
    public final Object source;

    public SyncPushAction(int caseIndex, Object handler, Object source) {
        super(0);
        this.caseIndex = caseIndex;
        this.handler = handler;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        if (caseIndex != 0) {
            if (caseIndex != 1) {
                // Indexes other than 0 and 1 throw a NullPointerException.
                throw null;
            }
            WalletSyncManager.SyncRequestBuilder.SyncRequest syncRequest = ((WalletState.ErrorState.FatalError) this.source).getLastRequest();
            // A fatal error without a last request does nothing, and syncManager is not checked in
            // that case.
            if (syncRequest != null) {
                WalletSyncManager walletSyncManager = ((MainWalletPresenter) this.handler).syncManager;
                if (walletSyncManager != null) {
                    walletSyncManager.requestSync(syncRequest);
                } else {
                    // syncManager is late-initialized. Using it while unset throws
                    // UninitializedPropertyAccessException.
                    Intrinsics.throwUninitializedPropertyAccessException("syncManager");
                    throw null;
                }
            }
            return Unit.INSTANCE;
        }
        WalletSyncManager walletSyncManager2 = ((MainWalletPresenter) this.handler).syncManager;
        if (walletSyncManager2 != null) {
            walletSyncManager2.requestSync(((WalletState.Complete) this.source).getErrorRequest());
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("syncManager");
        throw null;
    }
}
