/*
 * Implements WithdrawProcessingView as an activity. showProgress and hideProgress toggle a
 * spinner, and onBack, onCancel, onClose and onDone each just finish the activity.
 * showWithdrawConfirmation places a WithdrawConfirmFragment over the progress container. Every
 * method finds its views through one lazily built id-to-view cache, so repeated calls skip a fresh
 * hierarchy search.
 */
package com.dordeza.android.presentation.screens.exchanges.withdraw.processing;

import app.client.core.presentation.base.BaseActivity;
import app.client.core.presentation.screens.exchanges.withdraw.confirm.WithdrawConfirmFragment;
import app.client.core.presentation.screens.exchanges.withdraw.info.SellTransactionInfo;
import app.client.core.presentation.screens.exchanges.withdraw.processing.WithdrawProcessingView;
import app.client.core.utils.extensions.ViewUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WithdrawProcessingActivity extends BaseActivity implements WithdrawProcessingView {
    /**
     * Id-to-view cache shared by every lookup in this class; it stays null until
     * _$_findCachedViewById first runs.
     */
    public HashMap _$_findViewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_processing;
    }

    @Override
    public void setToolbarAction(Function0<Unit> action) {
        // The check throws if the action is null, before the toolbar is looked up or changed.
        Intrinsics.checkNotNullParameter(action, "actionDelegate");
        GlobalToolbar toolbar = (GlobalToolbar) _$_findCachedViewById(R.id.toolbar);
        toolbar.setAction(action);
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created on first use, so a screen that never looks up a view never allocates
        // it.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // On a miss the method calls findViewById and stores the result: the first lookup of
        // R.id.toolbar searches the hierarchy, and the second returns the stored view. A null
        // result is stored as well, but get then returns null again, so that id is searched afresh
        // on every call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ConstraintLayout container_progress = (ConstraintLayout) _$_findCachedViewById(R.id.container_progress);
        Intrinsics.checkNotNullExpressionValue(container_progress, "container_progress");
        // Insets go on the progress container, which also hosts the confirmation fragment added
        // later.
        ViewUtils.applyInsets(container_progress);
        GlobalToolbar toolbar = (GlobalToolbar) _$_findCachedViewById(R.id.toolbar);
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // The toolbar is bound to this activity's lifecycle together with the inherited back
        // action.
        toolbar.bind(lifecycle, this.getBackAction());
    }

    @Override
    public void hideProgress() {
        ProgressBar progress_processing = (ProgressBar) _$_findCachedViewById(R.id.progress_processing);
        Intrinsics.checkNotNullExpressionValue(progress_processing, "progress_processing");
        // 4 is View.INVISIBLE, so the bar is hidden but keeps its space and the layout does not
        // shift.
        progress_processing.setVisibility(4);
    }

    @Override
    public void onBack() {
        // The four exit callbacks behave the same way: each closes the screen without setting a
        // result.
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onDone() {
        finish();
    }

    @Override
    public void showProgress() {
        ProgressBar progress_processing = (ProgressBar) _$_findCachedViewById(R.id.progress_processing);
        Intrinsics.checkNotNullExpressionValue(progress_processing, "progress_processing");
        // 0 is View.VISIBLE, the counterpart of hideProgress.
        progress_processing.setVisibility(0);
    }

    @Override
    public void showWithdrawConfirmation(SellTransactionInfo transactionInfo) {
        Intrinsics.checkNotNullParameter(transactionInfo, "transactionInfo");
        // The same tag names the fragment when it is added and is the key for the duplicate check,
        // so both uses must stay equal.
        String str = "WithdrawConfirmFragment";
        // Only one confirmation screen is added at a time
        if (getSupportFragmentManager().findFragmentByTag(str) == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
            Intrinsics.checkNotNullParameter(transactionInfo, "sellTransaction");
            Fragment params = new WithdrawConfirmFragment();
            Bundle args = new Bundle();
            // The transaction is passed as a Parcelable argument, so it comes back with the
            // fragment's arguments if the fragment is recreated.
            args.putParcelable("sell_transaction", transactionInfo);
            params.setArguments(args);
            // The fragment is added, not swapped in, so it sits on top of whatever the progress
            // container already shows, such as the progress bar.
            beginTransaction.add(R.id.container_progress, params, str);
            // commit schedules the transaction to run later and does not run it at once.
            beginTransaction.commit();
        }
    }
}
