/*
 * Handles pull-to-refresh on WalletDetailsActivity: it hides the error card, switches the activity
 * into its refreshing state and asks the presenter's WalletSyncManager for a sync.
 */
package app.wallet.details;

import android.view.View;
import android.widget.FrameLayout;

import app.domain.usecase.WalletSyncManager;
import app.analytics.AppExtensionsKt;

import com.dinuscxj.refresh.RecyclerRefreshLayout;
import com.google.android.material.card.MaterialCardView;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.wallet.WalletDetailsActivity;

public final class SyncRefreshListener implements RecyclerRefreshLayout.OnRefreshListener {
  public final WalletDetailsActivity activity;

  public SyncRefreshListener(WalletDetailsActivity activity) {
    this.activity = activity;
  }

  @Override public final void onRefresh() {
    int i = WalletDetailsActivity.INITIAL_PAGE;
    FrameLayout card_error_message = (MaterialCardView) activity.findViewCached(R.id.card_error_message);
    // The card is hidden before the new attempt starts, so a message from an earlier failure is
    // not left showing while the refresh runs.
    card_error_message.setVisibility(View.GONE);
    activity.setRefreshing(true);
    WalletDetailsPresenter presenter = activity.getPresenter();
    WalletSyncManager walletSyncManager = presenter.syncManager;
    WalletSyncManager.SyncRequestBuilder builder = new WalletSyncManager.SyncRequestBuilder();
    // The request lists only presenter.wallet, wrapped in a one-element list, so this refresh
    // syncs that single wallet and not any others.
    builder.addWallets(AppExtensionsKt.singletonListOf(presenter.wallet));
    walletSyncManager.requestSync(new WalletSyncManager.SyncRequestBuilder.SyncRequest(builder));
  }
}
