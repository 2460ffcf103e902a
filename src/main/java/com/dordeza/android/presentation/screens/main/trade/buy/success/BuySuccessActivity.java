/*
 * Confirmation screen shown after a buy. `onSetupContent` attaches the toolbar with its back
 * button hidden and hooks the okay and buy-more buttons to BuySuccessButtonAction. The presenter
 * calls `showInfo` to fill the title and amount. Buy-more ends in `showBuyView`, which finishes
 * with RESULT_OK. `closeView` finishes without setting a result, which Android reports to the
 * caller as RESULT_CANCELED, so the caller can tell the two apart.
 */
package com.dordeza.android.presentation.screens.main.trade.buy.success;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.wallet.model3.Coin;
import app.base.BaseActivity;
import app.trade.buysuccess.BuyInfoPresenter;
import app.trade.buysuccess.BuyView;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.math.BigDecimal;
import java.util.HashMap;

import androidx.lifecycle.LifecycleRegistry;

import r0.s.c.j;

public final class BuySuccessActivity extends BaseActivity implements BuyView {
  public BuyInfoPresenter presenter;
  public HashMap viewCache;

  @Override public void onSetupContent(Bundle savedInstanceState) {
    final ConstraintLayout layout = (ConstraintLayout) findCachedView(R.id.layout_buy_root);
    j.d(layout, "layout_buy_root");
    AppExtensionsKt.setImmersiveSystemUi(layout);

    GlobalToolbar toolbar = (GlobalToolbar) findCachedView(R.id.toolbar);
    LifecycleRegistry lifecycle = (LifecycleRegistry) getLifecycle();
    j.d(lifecycle, "lifecycle");
    // Attaches the toolbar to this screen's lifecycle; right after, the back button is hidden on
    // the same cached toolbar view.
    toolbar.attach(lifecycle, getMvpDelegate());
    ((GlobalToolbar) findCachedView(R.id.toolbar)).setBackButtonVisible(false);

    Button buttonOkay = (Button) findCachedView(R.id.button_okay);
    j.d(buttonOkay, "button_okay");
    // Index 0 closes the screen and index 1 buys more; the presenter is read only when tapped.
    AppExtensionsKt.setSafeOnClickListener(buttonOkay, new BuySuccessButtonAction(0, this));

    ImageButton buttonBuyMore = (ImageButton) findCachedView(R.id.button_buy_more);
    j.d(buttonBuyMore, "button_buy_more");
    AppExtensionsKt.setSafeOnClickListener(buttonBuyMore, new BuySuccessButtonAction(1, this));
  }

  @Override public void showBuyView(Coin wallet) {
    j.e(wallet, "wallet");
    // The wallet is only null-checked here; the result code alone tells the caller to go on
    // buying.
    setResult(RESULT_OK);
    finish();
  }

  @Override public void showInfo(Coin wallet, BigDecimal amount) {
    j.e(wallet, "wallet");
    j.e(amount, "amount");
    TextView textTitle = (TextView) findCachedView(R.id.text_title);
    j.d(textTitle, "text_title");
    // The coin's short name fills the placeholder in the success title.
    textTitle.setText(getString(R.string.buy_success_title, wallet.getShortName()));

    TextView textAmount = (TextView) findCachedView(R.id.text_amount);
    j.d(textAmount, "text_amount");
    // Formatted amount first, short name second, e.g. amount 0.5 and short name X fill the two
    // placeholders in that order.
    textAmount.setText(getString(R.string.two_strings_placeholder,
      AppExtensionsKt.formatAmount(amount), wallet.getShortName()));
  }

  @Override public void closeView() {
    finish();
  }

  @Override public int getLayoutResource() {
    return R.layout.activity_buy_success;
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
