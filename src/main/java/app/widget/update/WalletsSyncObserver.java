/*
 * RxJava Consumer that, for each non-empty wallet list it receives, builds a sync request for
 * those wallets with the builder's fiat flag set, and hands it to the widget's WalletSyncManager.
 */
package app.widget.update;

import app.domain.usecase.WalletSyncManager;

import com.dordeza.android.presentation.widgets.wallets.WalletsWidget;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WalletsSyncObserver<T> implements Consumer {
    public final WalletsWidget $widget;

    public WalletsSyncObserver(WalletsWidget widget) {
        this.$widget = widget;
    }

    @Override
    public void accept(Object value) {
        List wallets = (List) value;
        Intrinsics.checkNotNullExpressionValue(wallets, "wallets");
        // Empty lists are ignored, so no request is sent and the syncManager field is not read.
        if (!wallets.isEmpty()) {
            WalletSyncManager walletSyncManager = this.$widget.syncManager;
            if (walletSyncManager != null) {
                WalletSyncManager.SyncRequestBuilder $receiver = new WalletSyncManager.SyncRequestBuilder();
                $receiver.setWallets(wallets, false);
                $receiver.fiat = true;
                // The builder is filled before the request is created from it, so the wallets and
                // the fiat flag set above are included.
                walletSyncManager.requestSync(new WalletSyncManager.SyncRequestBuilder.SyncRequest($receiver));
                return;
            }
            // Reached only when the widget's syncManager has not been set; it throws
            // UninitializedPropertyAccessException naming syncManager.
            Intrinsics.throwUninitializedPropertyAccessException("syncManager");
            throw null;
        }
    }
}
