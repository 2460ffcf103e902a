/*
 * Details screen for one buy transaction. The presenter pushes values in through the
 * TransactionView calls, such as date, status, amounts, id and fiat price, and this class writes
 * them into cached views. Four click listeners send taps back to the presenter, which replies
 * through `copyTransactionId`, `share`, `sendEmail` or `checkTransactionStatus`. `onSetupContent`
 * fades the root layout in, queues work on the stub view and attaches the toolbar. `createIntent`
 * builds the launch intent carrying the transaction.
 */
package com.dordeza.android.presentation.screens.main.trade.buy.transaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.buy.model2.BuyTransaction;
import app.base.BaseActivity;
import app.browser.BrowserFragment;
import app.simplex.transaction.DetailsOffsetRunnable;
import app.simplex.transaction.StubLayoutListener;
import app.simplex.transaction.TransactionPresenter;
import app.simplex.transaction.TransactionView;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleRegistry;

import r0.s.c.j;

public final class BuyTransactionActivity extends BaseActivity implements TransactionView {
  public TransactionPresenter presenter;
  public HashMap viewCache;

  @Override public void onSetupContent(final Bundle savedInstanceState) {
    ConstraintLayout layout = (ConstraintLayout) findCachedView(com.dordeza.android.R.id.activitySimplexTransaction);
    j.d(layout, "activitySimplexTransaction");
    AppExtensionsKt.setImmersiveSystemUi(layout);

    // The alpha is set to 0 before the view is made visible, so the fade below starts from
    // transparent rather than flashing the full layout.
    ConstraintLayout transaction = (ConstraintLayout) findCachedView(com.dordeza.android.R.id.activitySimplexTransaction);
    j.d(transaction, "activitySimplexTransaction");
    transaction.setAlpha(0);
    transaction.setVisibility(View.VISIBLE);

    ConstraintLayout layout1 = (ConstraintLayout) findCachedView(com.dordeza.android.R.id.activitySimplexTransaction);
    j.d(layout1, "activitySimplexTransaction");
    // Animates alpha from 0 to 1, starting from the 0 set just above.
    AppExtensionsKt.animateAlpha(layout1, 0, 1, 350, 0, 8);

    // `post` queues the runnable on the view's message queue, so it runs after this setup returns,
    // not immediately.
    findCachedView(com.dordeza.android.R.id.activitySimplexTransactionStub).post(new DetailsOffsetRunnable(this));

    GlobalToolbar toolbar = (GlobalToolbar) findCachedView(com.dordeza.android.R.id.toolbar);
    LifecycleRegistry lifecycle = (LifecycleRegistry) getLifecycle();
    j.d(lifecycle, "lifecycle");
    toolbar.attach(lifecycle, getMvpDelegate());

    View stub = findCachedView(com.dordeza.android.R.id.activitySimplexTransactionStub);
    j.d(stub, "activitySimplexTransactionStub");

    ViewTreeObserver allTokensViewTreeObserver = stub.getViewTreeObserver();
    // A global layout listener is called on every layout pass of the stub's view tree until it is
    // removed, not just once.
    allTokensViewTreeObserver.addOnGlobalLayoutListener(new StubLayoutListener(this));

    final TextView contactSupport = (TextView) findCachedView(com.dordeza.android.R.id.activitySimplexTransactionContactSupport);
    // Each index must match its case in BuyTransactionClickListener; passing this lets the
    // listener reach `getPresenter` at click time.
    contactSupport.setOnClickListener(new BuyTransactionClickListener(0, this));

    AppCompatImageView share = (AppCompatImageView) findCachedView(com.dordeza.android.R.id.activitySimplexTransactionContactShare);
    share.setOnClickListener(new BuyTransactionClickListener(1, this));

    TextView checkStatus = (TextView) findCachedView(com.dordeza.android.R.id.text_transaction_reference);
    checkStatus.setOnClickListener(new BuyTransactionClickListener(2, this));

    TextView transactionId = (TextView) findCachedView(com.dordeza.android.R.id.activitySimplexTransactionId);
    transactionId.setOnClickListener(new BuyTransactionClickListener(3, this));
  }

  @Override public void copyTransactionId(String transactionId) {
    j.e(transactionId, "transactionId");
    // The toast appears only when `copyToClipboard` reports success.
    if (AppExtensionsKt.copyToClipboard(this, transactionId)) {
      Toast.makeText(this, getString(R.string.activity_transaction_details_hash_copied), Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void sendEmail(Intent emailIntent) {
    j.e(emailIntent, "emailIntent");
    // The chooser asks which app should send the email instead of using a remembered default.
    startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)));
  }

  @Override public void showDate(Date date) {
    j.e(date, "date");
    TextView status = (TextView) findCachedView(com.dordeza.android.R.id.activitySimplexTransactionDate);
    j.d(status, "activitySimplexTransactionDate");
    String formatted;
    // Any failure, such as a pattern SimpleDateFormat rejects, leaves the date text empty instead
    // of crashing the screen.
    try {
      String pattern = getString(R.string.transaction_date_pattern);
      j.d(pattern, "getString(R.string.transaction_date_pattern)");
      // The device's default locale decides month and day names in the formatted date.
      Locale locale = Locale.getDefault();
      j.d(locale, "Locale.getDefault()");
      formatted = new SimpleDateFormat(pattern, locale).format(date);
      j.d(formatted, "sdf.format(date)");
    } catch (Exception e) {
      formatted = "";
    }
    status.setText(formatted);
  }

  @Override public void showEmptyTransaction() {
    TextView from = (TextView) findCachedView(com.dordeza.android.R.id.activitySimplexTransactionFromValue);
    // Only the from-value text changes; the other fields keep their current text.
    from.setText(R.string.activity_simplex_transaction_empty);
  }

  @Override public void checkTransactionStatus(String url) {
    j.e(url, "url");
    // The presenter supplies the full url; the fragment is added into the root layout itself, over
    // the details.
    BrowserFragment fr = BrowserFragment.Companion.newInstance(url, false);
    FragmentManager fragmentManager = getSupportFragmentManager();
    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.setCustomAnimations(R.anim.from_bottom, R.anim.slide_bottom_up, R.anim.to_bottom, R.anim.slide_bottom_down);
    // The back-stack entry lets a back press remove the browser and show the details again.
    transaction.addToBackStack(null);
    transaction.add(R.id.activitySimplexTransaction, fr, "BrowserFragment");
    transaction.commit();
  }

  @Override public void showTransactionStatus(int status) {
    TextView status1 = (TextView) findCachedView(com.dordeza.android.R.id.activitySimplexTransactionStatus);
    // `status` is a string resource id, so `setText(int)` looks up the text rather than showing
    // the number.
    status1.setText(status);
  }

  @Override public void showTransactionAbout(int transactionAbout) {
    TextView status = (TextView) findCachedView(com.dordeza.android.R.id.activitySimplexTransactionAbout);
    // Also a string resource id, resolved by `setText(int)`.
    status.setText(transactionAbout);
  }

  @Override public void share(String id, String currency, String amount, String status) {
    j.e(id, "id");
    j.e(currency, "currency");
    j.e(amount, "amount");
    j.e(status, "status");
    // Five values fill the share template in this order: id, currency, amount, status and the site
    // url string.
    String shareText = getString(R.string.activity_simplex_transaction_share_text, new Object[] {id, currency, amount, status, getString(R.string.site_url)});
    j.d(shareText, "getString(R.string.activ\u2026tring(R.string.site_url))");
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
    // A `text/plain` type with EXTRA_TEXT is the plain-text share format; the intent is started
    // directly, without a chooser.
    sendIntent.setType("text/plain");
    startActivity(sendIntent);
  }

  /**
   * Returns the presenter, or ends with a throw when the field is unset, so callers never get null
   * back.
   */
  public final TransactionPresenter getPresenter() {
    TransactionPresenter presenter = this.presenter;
    if (presenter != null) {
      return presenter;
    } else {
      j.k("presenter");
      throw null;
    }
  }

  @Override public void showTransactionFrom(String currency, String value) {
    j.e(currency, "currency");
    j.e(value, "value");
    TextView from1 = (TextView) findCachedView(com.dordeza.android.R.id.activitySimplexTransactionFromCurrency);
    j.d(from1, "activitySimplexTransactionFromCurrency");
    from1.setText(currency);
    TextView from = (TextView) findCachedView(com.dordeza.android.R.id.activitySimplexTransactionFromValue);
    j.d(from, "activitySimplexTransactionFromValue");
    from.setText(value);
  }

  @Override public void showTransactionId(String id) {
    j.e(id, "id");
    TextView transaction = (TextView) findCachedView(com.dordeza.android.R.id.activitySimplexTransactionId);
    j.d(transaction, "activitySimplexTransactionId");
    transaction.setText(id);
  }

  @Override public void showFiatPrice(String fiatPrice) {
    j.e(fiatPrice, "fiatPrice");
    TextView transaction = (TextView) findCachedView(com.dordeza.android.R.id.activitySimplexTransactionFiatPrice);
    j.d(transaction, "activitySimplexTransactionFiatPrice");
    transaction.setText(fiatPrice);
  }

  @Override public void showTransactionTo(String currency, String value) {
    j.e(currency, "currency");
    j.e(value, "value");
    TextView to = (TextView) findCachedView(com.dordeza.android.R.id.activitySimplexTransactionToCurrency);
    j.d(to, "activitySimplexTransactionToCurrency");
    to.setText(currency);
    TextView toValue = (TextView) findCachedView(com.dordeza.android.R.id.activitySimplexTransactionToValue);
    j.d(toValue, "activitySimplexTransactionToValue");
    toValue.setText(value);
  }

  @Override public int getLayoutResource() {
    return R.layout.activity_buy_transaction;
  }

  /**
   * Builds the launch intent; `transaction` must be a type an Intent extra accepts for this
   * `putExtra` overload to compile.
   */
  public static final Intent createIntent(Context context, BuyTransaction transaction) {
    j.e(context, "context");
    j.e(transaction, "transaction");
    Intent intent = new Intent(context, BuyTransactionActivity.class);
    // The screen reads the transaction back under the key "transaction".
    intent.putExtra("transaction", transaction);
    // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }

  // Looks up a view by id once and keeps it for later calls.
  public View findCachedView(int i) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    // A null from `findViewById` is cached, but reads back as a miss, so it is retried on the next
    // call.
    View view = (View) viewCache.get(i);
    if (view == null) {
      view = findViewById(i);
      viewCache.put(i, view);
    }
    return view;
  }
}
