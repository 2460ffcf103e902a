/*
 * Shows the details of one fiat withdrawal: amounts, date, status text and payment id are filled
 * in by showFiatTransaction. Setup attaches the toolbar, installs a global layout listener on
 * stub_view that sizes the bottom sheet, and wires the contact-support and transaction-id texts to
 * ActionClickListener, which calls back into the public presenter field. Results of those actions
 * come back through sendEmail and copyHash. onDestroy removes the same layout listener instance
 * that setup added.
 */
package com.dordeza.android.presentation.screens.main.trade.withdraw.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.wallet.sell2.SellTransaction;
import app.base.BaseActivity;
import app.trade.sell.InvokeOnLayoutListener;
import app.trade.sell.SellTransactionPresenter;
import app.trade.sell.SellTransactionView;
import app.analytics.AppExtensionsKt;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import androidx.lifecycle.LifecycleRegistry;

import kotlin.Unit;
import r0.s.c.j;
import kotlin.jvm.internal.Lambda;

public final class WithdrawTransactionActivity extends BaseActivity
    implements SellTransactionView {
  /**
   * Public because ActionClickListener reads it directly from the activity.
   */
  public SellTransactionPresenter presenter;
  public HashMap viewCache;
  /**
   * Assigned in the constructor, so it is non-null by the time onSetupContent runs.
   */
  public final kotlin.jvm.functions.Function0<Unit> peekHeightAction;
  /**
   * Kept so onDestroy can remove exactly the listener instance that was added, since removal
   * matches by reference.
   */
  private ViewTreeObserver.OnGlobalLayoutListener peekHeightListener;

  public WithdrawTransactionActivity() {
    this.peekHeightAction = new PeekHeightAction();
  }

  @Override
  public void sendEmail(Intent emailIntent) {
    j.e(emailIntent, "emailIntent");
    // createChooser wraps the intent so the user picks the app to send with, titled by the
    // send_email string.
    this.startActivity(Intent.createChooser(emailIntent, this.getString(R.string.send_email)));
  }

  @Override
  public void onSetupContent(Bundle bundle) {
    ConstraintLayout container = (ConstraintLayout)this.findCachedView(R.id.activity_withdraw_transaction_container);
    j.d(container, "activity_withdraw_transaction_container");
    AppExtensionsKt.setImmersiveSystemUi(container);
    GlobalToolbar toolbar = (GlobalToolbar)this.findCachedView(R.id.toolbar);
    LifecycleRegistry lifecycle = (LifecycleRegistry) getLifecycle();
    j.d(lifecycle, "lifecycle");
    toolbar.attach(lifecycle, this.getMvpDelegate());
    View stubView = this.findCachedView(R.id.stub_view);
    j.d(stubView, "stub_view");
    // Because peekHeightAction is always set in the constructor, the InvokeOnLayoutListener branch
    // is the one taken here.
    this.peekHeightListener = (ViewTreeObserver.OnGlobalLayoutListener)(this.peekHeightAction != null ? new InvokeOnLayoutListener(this.peekHeightAction) : this.peekHeightAction);
    // A global layout listener runs on every layout pass, so the sheet sizing is redone whenever
    // stub_view's height changes, not just once.
    stubView.getViewTreeObserver().addOnGlobalLayoutListener(this.peekHeightListener);
    ((TextView)this.findCachedView(R.id.text_contact_support)).setOnClickListener(new ActionClickListener(0, this));
    ((TextView)this.findCachedView(R.id.text_transaction_id)).setOnClickListener(new ActionClickListener(1, this));
  }

  @Override
  public void showFiatTransaction(SellTransaction sellTransaction) {
    j.e(sellTransaction, "sellTransaction");
    TextView youPayView = (TextView)this.findCachedView(R.id.text_value_you_pay);
    j.d(youPayView, "text_value_you_pay");
    // The placeholder string is given the formatted digital amount and then the digital currency
    // as its two arguments; the fiat line below does the same with fiat values.
    youPayView.setText(this.getString(R.string.two_strings_placeholder, AppExtensionsKt.formatDigitalAmount$default(sellTransaction.digitalAmount, 0, false, 0, 7), sellTransaction.digitalCurrency));
    TextView youGetView = (TextView)this.findCachedView(R.id.text_value_you_get);
    j.d(youGetView, "text_value_you_get");
    youGetView.setText(this.getString(R.string.two_strings_placeholder, AppExtensionsKt.formatFiatAmount$default(sellTransaction.fiatAmount, 0, false, 3), sellTransaction.fiatCurrency));
    // The date pattern comes from a string resource and is formatted with the device's default
    // locale, so output can vary by language and region.
    SimpleDateFormat dateFormat = new SimpleDateFormat(this.getString(R.string.transaction_date_pattern), Locale.getDefault());
    TextView textView = (TextView)this.findCachedView(R.id.text_date_from);
    j.d(textView, "text_date_from");
    // Date(long) reads statusTimestamp as milliseconds since the epoch.
    textView.setText(dateFormat.format(new Date(sellTransaction.statusTimestamp)));
    // The cases match enum ordinals, so they depend on the declaration order of the status enum: 5
    // shows approved, 6 declined and 9 refunded texts; reordering the enum would change which text
    // appears.
    switch(sellTransaction.status.ordinal()) {
      case 5:
        textView = (TextView)this.findCachedView(R.id.text_confirmations_from);
        j.d(textView, "text_confirmations_from");
        textView.setText(this.getString(R.string.activity_simplex_transaction_status_approved));
        textView = (TextView)this.findCachedView(R.id.text_status_description);
        j.d(textView, "text_status_description");
        textView.setText(this.getString(R.string.withdraw_approved_description));
        break;
      case 6:
        TextView statusView = (TextView)this.findCachedView(R.id.text_confirmations_from);
        j.d(statusView, "text_confirmations_from");
        statusView.setText(this.getString(R.string.simplex_transaction_withdraw_transaction_declined));
        statusView = (TextView)this.findCachedView(R.id.text_status_description);
        j.d(statusView, "text_status_description");
        statusView.setText(this.getString(R.string.withdraw_decline_description));
        break;
      case 9:
        textView = (TextView)this.findCachedView(R.id.text_confirmations_from);
        j.d(textView, "text_confirmations_from");
        textView.setText(this.getString(R.string.simplex_transaction_withdraw_transaction_refunded));
        textView = (TextView)this.findCachedView(R.id.text_status_description);
        j.d(textView, "text_status_description");
        textView.setText(this.getString(R.string.withdraw_refunded_description));
        break;
      // Any other status clears the status label but leaves text_status_description untouched.
      default:
        textView = (TextView)this.findCachedView(R.id.text_confirmations_from);
        j.d(textView, "text_confirmations_from");
        textView.setText("");
    }

    // This is the same paymentId that the transaction-id click copies to the clipboard.
    textView = (TextView)this.findCachedView(R.id.text_transaction_id);
    j.d(textView, "text_transaction_id");
    textView.setText(sellTransaction.paymentId);
  }

  @Override
  public void copyHash(String hash) {
    j.e(hash, "hash");
    // The confirmation toast appears only when copyToClipboard reports success.
    if (AppExtensionsKt.copyToClipboard(this, hash)) {
      Toast.makeText(this, this.getString(R.string.activity_transaction_details_hash_copied), Toast.LENGTH_SHORT).show();
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The stub view comes from the cache filled during setup.
    View stubView = this.findCachedView(R.id.stub_view);
    j.d(stubView, "stub_view");
    stubView.getViewTreeObserver().removeOnGlobalLayoutListener(this.peekHeightListener);
  }

  @Override
  public int getLayoutResource() {
    return R.layout.activity_withdraw_transaction;
  }

  /**
   * Same lazily filled id-to-view cache as in the processing screen, repeated here per activity.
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

  // Sizes the bottom sheet's peek height and its container to the stub view's height.
  private final class PeekHeightAction extends Lambda implements kotlin.jvm.functions.Function0 {
    PeekHeightAction() {
      super(0);
    }

    @Override
    public Object invoke() {
      // BottomSheetBehavior.from throws IllegalArgumentException unless the container's layout
      // params carry a BottomSheetBehavior.
      BottomSheetBehavior behavior = BottomSheetBehavior.from((ConstraintLayout)WithdrawTransactionActivity.this.findCachedView(R.id.layout_withdraw_transaction_container));
      j.d(behavior, "BottomSheetBehavior.from…aw_transaction_container)");
      View stubView = WithdrawTransactionActivity.this.findCachedView(R.id.stub_view);
      j.d(stubView, "stub_view");
      // The peek height copies stub_view's measured height, for example 400 px makes the collapsed
      // sheet 400 px tall.
      behavior.setPeekHeight(stubView.getHeight());
      ViewGroup.LayoutParams layoutParams = ((ConstraintLayout)WithdrawTransactionActivity.this.findCachedView(R.id.layout_withdraw_transaction_container)).getLayoutParams();
      View heightSource = WithdrawTransactionActivity.this.findCachedView(R.id.stub_view);
      j.d(heightSource, "stub_view");
      // The container's layout height is set to that same value, so with a 400 px stub both the
      // peek height and the container height become 400 px.
      layoutParams.height = heightSource.getHeight();
      return Unit.INSTANCE;
    }
  }
}
