/*
 * Shows the details of one withdrawal. newIntent packs a SellTransaction into the launching
 * intent. showTransaction fills in the amounts, date, status text and id, and initViews wires up
 * the toolbar, two click handlers and a layout listener that keeps a bottom sheet as tall as a
 * stub view. ClickHandler reaches the presenter through the public presenter field, and copyHash
 * is called back through the presenter's view. The layout listener registered in initViews is
 * stored in a field so that onDestroy removes that same instance.
 */
package com.dordeza.android.presentation.screens.exchanges.withdraw.transaction;

import app.client.core.data.models.exchange.SellTransaction;
import app.client.core.presentation.base.BaseActivity;
import app.client.core.presentation.screens.exchanges.withdraw.transaction.GlobalLayoutListener;
import app.client.core.presentation.screens.exchanges.withdraw.transaction.WithdrawTransactionPresenter;
import app.client.core.presentation.screens.exchanges.withdraw.transaction.WithdrawTransactionView;
import app.client.core.utils.extensions.ViewUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WithdrawTransactionActivity extends BaseActivity implements WithdrawTransactionView {

    /**
     * Lazy id-to-view cache behind every view lookup in this activity and its inner action.
     */
    public HashMap _$_findViewCache;

    /**
     * Read directly by ClickHandler, so it must be assigned before either click target is tapped,
     * or the click throws.
     */
    public WithdrawTransactionPresenter presenter;

    /**
     * Created once per activity, so initViews wraps and registers this single instance.
     */
    public final Function0<Unit> stubHeightAction = new SetStubHeightAction();

    /**
     * Kept so onDestroy can remove exactly the listener that was added, because removal matches by
     * instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener registeredLayoutListener;

    // Sizes the bottom sheet and its container to the height of the stub view
    public final class SetStubHeightAction extends Lambda implements Function0<Unit> {
        public SetStubHeightAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // getHeight is 0 until the stub has been laid out, which is why this runs from a
            // global layout listener and is repeated on each layout pass.
            BottomSheetBehavior<ConstraintLayout> bottomSheet = BottomSheetBehavior.from((ConstraintLayout) WithdrawTransactionActivity.this._$_findCachedViewById(R.id.layout_withdraw_transaction_container));
            Intrinsics.checkNotNullExpressionValue(bottomSheet, "BottomSheetBehavior.from\u2026aw_transaction_container)");
            View stub_view = WithdrawTransactionActivity.this._$_findCachedViewById(R.id.stub_view);
            Intrinsics.checkNotNullExpressionValue(stub_view, "stub_view");
            bottomSheet.setPeekHeight(stub_view.getHeight());
            ConstraintLayout layout_withdraw_transaction_container = (ConstraintLayout) WithdrawTransactionActivity.this._$_findCachedViewById(R.id.layout_withdraw_transaction_container);
            Intrinsics.checkNotNullExpressionValue(layout_withdraw_transaction_container, "layout_withdraw_transaction_container");
            ViewGroup.LayoutParams layoutParams = layout_withdraw_transaction_container.getLayoutParams();
            View stub_view2 = WithdrawTransactionActivity.this._$_findCachedViewById(R.id.stub_view);
            Intrinsics.checkNotNullExpressionValue(stub_view2, "stub_view");
            // The container's own height is set to the same value, so the sheet's height and peek
            // match: a stub laid out at 600 px gives 600 for both.
            layoutParams.height = stub_view2.getHeight();
            return Unit.INSTANCE;
        }
    }

    /**
     * Both arguments are checked, and a null throws before the intent is built.
     */
    public static final Intent newIntent(Context context, SellTransaction withdrawTransaction) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(withdrawTransaction, "withdrawTransaction");
        Intent intent = new Intent(context, WithdrawTransactionActivity.class);
        // The key "sell_transaction" is the same one WithdrawProcessingActivity uses for the
        // confirmation fragment's argument.
        intent.putExtra("sell_transaction", withdrawTransaction);
        return intent;
    }

    @Override
    public void copyHash(String hash) {
        Intrinsics.checkNotNullParameter(hash, "hash");
        // The toast appears only when copyToClipboard reports success; otherwise nothing is shown
        // to the user.
        if (ViewUtils.copyToClipboard(this, hash)) {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this, getString(R.string.activity_transaction_details_hash_copied), 0).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_transaction;
    }

    @Override
    public void showTransaction(SellTransaction transaction) {
        Intrinsics.checkNotNullParameter(transaction, "sellTransaction");
        TextView text_value_you_pay = (TextView) _$_findCachedViewById(R.id.text_value_you_pay);
        Intrinsics.checkNotNullExpressionValue(text_value_you_pay, "text_value_you_pay");
        // Amount and currency fill the two slots of one shared format string. The paid amount uses
        // formatAmount, while the received amount uses the trimmed variant.
        text_value_you_pay.setText(getString(R.string.two_strings_placeholder, new Object[]{ViewUtils.formatAmount(transaction.fromAmount, 0, 0, 3), transaction.fromCurrency}));
        TextView text_value_you_get = (TextView) _$_findCachedViewById(R.id.text_value_you_get);
        Intrinsics.checkNotNullExpressionValue(text_value_you_get, "text_value_you_get");
        text_value_you_get.setText(getString(R.string.two_strings_placeholder, new Object[]{ViewUtils.formatAmountTrimmed(transaction.toAmount, 0, 0, 3), transaction.toCurrency}));
        String string = getString(R.string.transaction_date_pattern);
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        // The pattern comes from resources and is paired with the default locale, so the date text
        // follows the device settings.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(string, locale);
        TextView text_date_from = (TextView) _$_findCachedViewById(R.id.text_date_from);
        Intrinsics.checkNotNullExpressionValue(text_date_from, "text_date_from");
        // The date is passed to new Date(long), so it is read as milliseconds since the epoch.
        text_date_from.setText(simpleDateFormat.format(new Date(transaction.date)));
        // Approved, declined and refunded statuses get their own labels and descriptions
        int ordinal = transaction.status.ordinal();
        // The status is compared by ordinal, so reordering that enum changes which branch each
        // status takes.
        if (ordinal == 5) {
            TextView text_confirmations_from = (TextView) _$_findCachedViewById(R.id.text_confirmations_from);
            Intrinsics.checkNotNullExpressionValue(text_confirmations_from, "text_confirmations_from");
            text_confirmations_from.setText(getString(R.string.activity_simplex_transaction_status_approved));
            TextView text_status_description = (TextView) _$_findCachedViewById(R.id.text_status_description);
            Intrinsics.checkNotNullExpressionValue(text_status_description, "text_status_description");
            text_status_description.setText(getString(R.string.withdraw_approved_description));
        } else if (ordinal == 6) {
            TextView text_confirmations_from2 = (TextView) _$_findCachedViewById(R.id.text_confirmations_from);
            Intrinsics.checkNotNullExpressionValue(text_confirmations_from2, "text_confirmations_from");
            text_confirmations_from2.setText(getString(R.string.simplex_transaction_withdraw_transaction_declined));
            TextView text_status_description2 = (TextView) _$_findCachedViewById(R.id.text_status_description);
            Intrinsics.checkNotNullExpressionValue(text_status_description2, "text_status_description");
            text_status_description2.setText(getString(R.string.withdraw_decline_description));
        } else if (ordinal != 9) {
            TextView text_confirmations_from3 = (TextView) _$_findCachedViewById(R.id.text_confirmations_from);
            Intrinsics.checkNotNullExpressionValue(text_confirmations_from3, "text_confirmations_from");
            text_confirmations_from3.setText("");
        } else {
            TextView text_confirmations_from4 = (TextView) _$_findCachedViewById(R.id.text_confirmations_from);
            Intrinsics.checkNotNullExpressionValue(text_confirmations_from4, "text_confirmations_from");
            text_confirmations_from4.setText(getString(R.string.simplex_transaction_withdraw_transaction_refunded));
            TextView text_status_description3 = (TextView) _$_findCachedViewById(R.id.text_status_description);
            Intrinsics.checkNotNullExpressionValue(text_status_description3, "text_status_description");
            text_status_description3.setText(getString(R.string.withdraw_refunded_description));
        }
        TextView text_transaction_id = (TextView) _$_findCachedViewById(R.id.text_transaction_id);
        Intrinsics.checkNotNullExpressionValue(text_transaction_id, "text_transaction_id");
        // The id is set last; this same text view is the click target that copies it.
        text_transaction_id.setText(transaction.id);
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ConstraintLayout activity_withdraw_transaction_container = (ConstraintLayout) _$_findCachedViewById(R.id.activity_withdraw_transaction_container);
        Intrinsics.checkNotNullExpressionValue(activity_withdraw_transaction_container, "activity_withdraw_transaction_container");
        // Insets are applied to the root container before the toolbar is bound.
        ViewUtils.applyInsets(activity_withdraw_transaction_container);
        GlobalToolbar toolbar = (GlobalToolbar) _$_findCachedViewById(R.id.toolbar);
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        toolbar.bind(lifecycle, this.getBackAction());
        GlobalToolbar toolbar2 = (GlobalToolbar) _$_findCachedViewById(R.id.toolbar);
        ViewGroup toolbarContainer = this.getToolbarContainer();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // A second binding on the same cached toolbar view passes it the toolbar container and the
        // fragment manager.
        toolbar2.bindFragments(toolbarContainer, supportFragmentManager);
        View stub_view = _$_findCachedViewById(R.id.stub_view);
        Intrinsics.checkNotNullExpressionValue(stub_view, "stub_view");
        // The observer comes from the stub view, and onDestroy removes the listener from this same
        // view's observer.
        ViewTreeObserver viewTreeObserver = stub_view.getViewTreeObserver();
        // The action is wrapped into a layout listener before it is registered
        Function0<Unit> stubHeightAction = this.stubHeightAction;
        Object globalLayoutListener = stubHeightAction;
        if (globalLayoutListener != null) {
            // GlobalLayoutListener adapts the Function0 into the OnGlobalLayoutListener type that
            // the observer accepts.
            globalLayoutListener = new GlobalLayoutListener(stubHeightAction);
        }
        this.registeredLayoutListener = (ViewTreeObserver.OnGlobalLayoutListener) globalLayoutListener;
        // The listener stays registered until onDestroy, so the sheet is resized on every layout
        // pass of the view tree.
        viewTreeObserver.addOnGlobalLayoutListener(this.registeredLayoutListener);
        ((TextView) _$_findCachedViewById(R.id.text_contact_support)).setOnClickListener(new ClickHandler(0, this));
        ((TextView) _$_findCachedViewById(R.id.text_transaction_id)).setOnClickListener(new ClickHandler(1, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        View stub_view = _$_findCachedViewById(R.id.stub_view);
        Intrinsics.checkNotNullExpressionValue(stub_view, "stub_view");
        ViewTreeObserver viewTreeObserver = stub_view.getViewTreeObserver();
        // This undoes the registration from initViews, so the height action stops firing on this
        // view tree once the activity is destroyed.
        viewTreeObserver.removeOnGlobalLayoutListener(this.registeredLayoutListener);
    }

    @Override
    public void sendEmail(Intent emailIntent) {
        Intrinsics.checkNotNullParameter(emailIntent, "emailIntent");
        // The email intent is wrapped in a chooser titled by the send_email string, so the user
        // picks the mail app each time.
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)));
    }
}
