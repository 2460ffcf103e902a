package app.wallet.details;

import java.util.Collections;

import app.domain.usecase.WalletSyncManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The retry of the wallet screen's sync error (WalletEventConsumer): requests the sync of the
 * presenter's wallet again. Kind 0 follows a failed request, kind 1 the wallet's own error.
 */
public final class RetryAction extends Lambda implements Function0<Unit> {
    public final int kind;
    public final WalletEventConsumer parent;

    public RetryAction(int kind, WalletEventConsumer parent) {
        super(0);
        this.kind = kind;
        this.parent = parent;
    }

    @Override
    public Unit invoke() {
        WalletDetailsPresenter presenter = parent.presenter;
        presenter.view.showSyncProgress();
        presenter.syncManager.requestSync(new WalletSyncManager.SyncRequestBuilder()
                .addWallets(Collections.singletonList(presenter.wallet)).build());
        return Unit.INSTANCE;
    }
}
