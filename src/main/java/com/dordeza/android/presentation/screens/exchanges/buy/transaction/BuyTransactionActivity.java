/*
 * Shows the details of one bought transaction. The presenter fills the fields through the show
 * methods. The taps wired in onInit go through ActionClickListener back to the presenter, which
 * calls openBrowser, shareTransaction, copyTransactionId or sendEmail on this activity.
 * createIntent places the transaction in the launching intent as an extra. onInit fades the root
 * layout in, attaches the toolbar, posts a runnable to the stub view and registers a layout
 * listener on it. All view lookups share one id-to-view map that is created on first use.
 */
package com.dordeza.android.presentation.screens.exchanges.buy.transaction;

import app.client.mobile.presentation.screens.browser.BrowserFragment;
import app.client.mobile.presentation.screens.exchanges.buy.transaction.BuyTransactionPresenter;
import app.client.mobile.presentation.screens.exchanges.buy.transaction.BuyTransactionView;
import app.client.mobile.presentation.screens.exchanges.buy.transaction.StubLayoutListener;
import app.client.mobile.presentation.screens.exchanges.buy.transaction.StubRunnable;
import app.client.mobile.domain.models.transactions.Transaction;

import app.client.mobile.presentation.base.BaseActivity;
import app.client.mobile.utils.extensions.ViewUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class BuyTransactionActivity extends BaseActivity implements BuyTransactionView {
    public BuyTransactionPresenter presenter;
    public HashMap _$_findViewCache;

    /**
     * Puts the transaction under the "transaction" key. Because putExtra is called with a
     * Transaction, that type must be one of the kinds an intent extra accepts, serializable or
     * parcelable, for this to compile.
     */
    public static final Intent createIntent(Context context, Transaction transaction) {
        Intent intent = new Intent(context, BuyTransactionActivity.class);
        intent.putExtra("transaction", transaction);
        intent.addFlags(268435456);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_transaction;
    }

    /**
     * Shows the empty-placeholder string resource in the from value instead of blanking the text.
     */
    @Override
    public void clearFromValue() {
        ((TextView) _$_findCachedViewById(R.id.activitySimplexTransactionFromValue)).setText(R.string.activity_simplex_transaction_empty);
    }

    @Override
    public void copyTransactionId(String transactionId) {
        // The copied toast appears only when copyToClipboard reports success.
        if (ViewUtils.copyToClipboard(this, transactionId)) {
            Toast.makeText(this, getString(R.string.activity_transaction_details_hash_copied), 0).show();
        }
    }

    /**
     * ActionClickListener reaches the presenter through this getter.
     */
    public final BuyTransactionPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void openBrowser(String url) {
        // The page opens in a BrowserFragment added over the root layout instead of in another
        // app.
        BrowserFragment browserFragment = BrowserFragment.Companion.newInstance(url, false);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.from_bottom, R.anim.slide_bottom_up, R.anim.to_bottom, R.anim.slide_bottom_down);
        // Adding the transaction to the back stack lets back remove the browser fragment. Of the
        // four animations set above, the last two play on that pop.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.add(R.id.activitySimplexTransaction, browserFragment, "BrowserFragment");
        fragmentTransaction.commit();
    }

    @Override
    public void sendEmail(Intent emailIntent) {
        // The presenter's email intent is wrapped in a chooser titled with the send_email string.
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)));
    }

    @Override
    public void shareTransaction(String id, String currency, String amount, String status) {
        // The share template receives the id, currency, amount, status and site URL resource in
        // that order. The result is sent as plain text through ACTION_SEND.
        String string = getString(R.string.activity_simplex_transaction_share_text, new Object[]{id, currency, amount, status, getString(R.string.site_url)});
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", string);
        intent.setType("text/plain");
        startActivity(intent);
    }

    /**
     * Takes a string resource id, not text.
     */
    @Override
    public void showAbout(int i) {
        ((TextView) _$_findCachedViewById(R.id.activitySimplexTransactionAbout)).setText(i);
    }

    @Override
    public void showDate(Date date) {
        String str;
        TextView textView = (TextView) _$_findCachedViewById(R.id.activitySimplexTransactionDate);
        try {
            // The date pattern comes from a string resource. Any exception while building the
            // formatter or formatting, such as an invalid pattern or a null date, leaves the field
            // empty instead of failing.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.transaction_date_pattern), Locale.getDefault());
            str = simpleDateFormat.format(date);
        } catch (Exception unused) {
            str = "";
        }
        textView.setText(str);
    }

    @Override
    public void showFiatPrice(String fiatPrice) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.activitySimplexTransactionFiatPrice);
        textView.setText(fiatPrice);
    }

    @Override
    public void showFromAmount(String currency, String value) {
        // The from currency and its value go to two separate text views; showToAmount does the
        // same for the destination side.
        TextView textView = (TextView) _$_findCachedViewById(R.id.activitySimplexTransactionFromCurrency);
        textView.setText(currency);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.activitySimplexTransactionFromValue);
        textView2.setText(value);
    }

    @Override
    public void showId(String id) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.activitySimplexTransactionId);
        textView.setText(id);
    }

    /**
     * Like showAbout, this takes a string resource id rather than text.
     */
    @Override
    public void showStatus(int i) {
        ((TextView) _$_findCachedViewById(R.id.activitySimplexTransactionStatus)).setText(i);
    }

    @Override
    public void showToAmount(String currency, String value) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.activitySimplexTransactionToCurrency);
        textView.setText(currency);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.activitySimplexTransactionToValue);
        textView2.setText(value);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.activitySimplexTransaction);
        ViewUtils.fitSystemWindows(constraintLayout);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(R.id.activitySimplexTransaction);
        // Alpha is set to 0 before the layout is made visible so that the fade started below
        // begins from transparent. Otherwise the screen could show one frame at full opacity
        // first.
        constraintLayout2.setAlpha(0.0f);
        ConstraintLayout constraintLayout3 = (ConstraintLayout) _$_findCachedViewById(R.id.activitySimplexTransaction);
        constraintLayout3.setVisibility(0);
        ConstraintLayout constraintLayout4 = (ConstraintLayout) _$_findCachedViewById(R.id.activitySimplexTransaction);
        // fade the screen in
        ViewUtils.animateAlpha(constraintLayout4, 0.0f, 1.0f, 350L, 0L, 8);
        // Posting to the stub view delays StubRunnable to a later pass of the main-thread queue,
        // after onInit has returned.
        _$_findCachedViewById(R.id.activitySimplexTransactionStub).post(new StubRunnable(this));
        GlobalToolbar toolbar = (GlobalToolbar) _$_findCachedViewById(R.id.toolbar);
        Lifecycle lifecycle = getLifecycle();
        // The toolbar is attached to the lifecycle and back-press handler first, then attached to
        // the root view with the fragment manager.
        toolbar.attachLifecycle(lifecycle, getBackPressHandler());
        GlobalToolbar attachToRoot = (GlobalToolbar) _$_findCachedViewById(R.id.toolbar);
        ViewGroup rootView = getRootView();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        attachToRoot.attachToRoot(rootView, supportFragmentManager);
        View activitySimplexTransactionStub = _$_findCachedViewById(R.id.activitySimplexTransactionStub);
        // A global layout listener is called on every layout pass of the view tree, not once,
        // unless StubLayoutListener removes itself. Each ActionClickListener set after this holds
        // this activity and reads the presenter only when tapped.
        activitySimplexTransactionStub.getViewTreeObserver().addOnGlobalLayoutListener(new StubLayoutListener(this));
        ((TextView) _$_findCachedViewById(R.id.activitySimplexTransactionContactSupport)).setOnClickListener(new ActionClickListener(0, this));
        ((AppCompatImageView) _$_findCachedViewById(R.id.activitySimplexTransactionContactShare)).setOnClickListener(new ActionClickListener(1, this));
        ((TextView) _$_findCachedViewById(R.id.text_transaction_reference)).setOnClickListener(new ActionClickListener(2, this));
        ((TextView) _$_findCachedViewById(R.id.activitySimplexTransactionId)).setOnClickListener(new ActionClickListener(3, this));
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
