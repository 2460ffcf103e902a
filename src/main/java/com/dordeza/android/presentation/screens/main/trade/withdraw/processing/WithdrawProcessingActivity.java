/*
 * Drives the withdraw processing screen as a payment view: it shows and hides a progress bar,
 * closes the screen on any of the error callbacks except showError, and adds a confirmation
 * fragment when transaction info arrives. Setup in onSetupContent makes the container immersive
 * and attaches the toolbar to the activity lifecycle and MVP delegate. Every view lookup goes
 * through findCachedView, which fills a lazily created map keyed by view id.
 */
package com.dordeza.android.presentation.screens.main.trade.withdraw.processing;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import app.sell.flow.WithdrawConfirmFragment;
import app.wallet.model.WithdrawTransactionInfo;
import app.trade.fee.PaymentView;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.HashMap;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.Unit;
import r0.s.c.j;

public final class WithdrawProcessingActivity extends BaseActivity
    implements PaymentView {
  /**
   * Created on first use by findCachedView and maps each view id to the View found for it.
   */
  public HashMap viewCache;

  @Override
  public void showErrorWalletNotAdded() {
    finish();
  }

  @Override
  public void showConfirmationView(WithdrawTransactionInfo transactionInfo) {
    j.e(transactionInfo, "transactionInfo");
    // Looking up by tag means a repeated call keeps the fragment already present instead of
    // stacking a second one, so the tag here and on the add below must stay identical.
    Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("WithdrawConfirmFragment");
    if (fragment == null) {
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      j.d(fragmentManager, "supportFragmentManager");
      androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      j.d(fragmentTransaction, "beginTransaction()");
      j.e(transactionInfo, "sellTransaction");
      fragment = new WithdrawConfirmFragment();
      Bundle bundle = new Bundle();
      // The fragment receives the transaction as a Parcelable under the key "sell_transaction" in
      // its arguments, which the framework restores when the fragment is recreated.
      bundle.putParcelable("sell_transaction", transactionInfo);
      fragment.setArguments(bundle);
      // The fragment goes into container_progress, the same container made immersive in
      // onSetupContent.
      fragmentTransaction.add(R.id.container_progress, fragment, "WithdrawConfirmFragment");
      fragmentTransaction.commit();
    }

  }

  @Override
  public void showErrorUnsupportedWallet() {
    finish();
  }

  @Override
  public void onSetupContent(Bundle bundle) {
    ConstraintLayout container = (ConstraintLayout)this.findCachedView(R.id.container_progress);
    j.d(container, "container_progress");
    AppExtensionsKt.setImmersiveSystemUi(container);
    GlobalToolbar toolbar = (GlobalToolbar)this.findCachedView(R.id.toolbar);
    LifecycleRegistry lifecycle = (LifecycleRegistry) getLifecycle();
    j.d(lifecycle, "lifecycle");
    // Binding the toolbar to the lifecycle and MVP delegate happens once, during content setup.
    toolbar.attach(lifecycle, this.getMvpDelegate());
  }

  @Override
  public void showLoading() {
    ProgressBar progress = (ProgressBar)this.findCachedView(R.id.progress_processing);
    j.d(progress, "progress_processing");
    progress.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoading() {
    ProgressBar progress = (ProgressBar)this.findCachedView(R.id.progress_processing);
    j.d(progress, "progress_processing");
    // INVISIBLE rather than GONE keeps the bar's space in the layout, so hiding it does not shift
    // neighbouring views.
    progress.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showUnknownError() {
    finish();
  }

  @Override
  public void showErrorAlreadyPaid() {
    finish();
  }

  @Override
  public int getLayoutResource() {
    return R.layout.activity_withdraw_processing;
  }

  /**
   * Returns the cached view for the id, or calls findViewById and stores the result; a null result
   * is stored too, but since get then yields null the lookup is repeated on the next call.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view;
    if ((view = (View)this.viewCache.get(id)) == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void showError(kotlin.jvm.functions.Function0<Unit> actionDelegate) {
    j.e(actionDelegate, "actionDelegate");
  }
}
