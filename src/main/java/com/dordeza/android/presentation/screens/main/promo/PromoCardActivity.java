/*
 * Shows one promo card. `onSetupContent` attaches the toolbar, hooks the button and footer link to
 * PromoButtonAction, and fills the title, description, footer and button texts from the
 * presenter's card. The presenter drives the screen through the PromoCardView calls that set text
 * color and open urls. Every method finds its views through one id-to-view cache built on first
 * use. `openUrl` adds a browser fragment over the screen, but skips this while a fragment tagged
 * BrowserFragment is already present.
 */
package com.dordeza.android.presentation.screens.main.promo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import app.browser.BrowserFragment;
import app.promocard.PromoCardPresenter;
import app.promocard.PromoCardView;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.HashMap;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import r0.s.c.j;

public final class PromoCardActivity extends BaseActivity implements PromoCardView {
  /**
   * Not assigned in this class; `onSetupContent` reads `promoCard` from it with no null check, so
   * it must be set before that runs.
   */
  public PromoCardPresenter presenter;
  /**
   * Maps view ids to found views; stays null until the first `findCachedView` call creates it.
   */
  public HashMap viewCache;
  public final int layoutResource;

  public PromoCardActivity() {
    layoutResource = R.layout.activity_promo_card;
  }

  @Override public void showBlackTextTheme() {
    ((TextView) findCachedView(R.id.text_promo_title)).setTextColor(Color.BLACK);
    ((TextView) findCachedView(R.id.text_promo_description)).setTextColor(Color.BLACK);
    ((TextView) findCachedView(R.id.text_promo_footer)).setTextColor(Color.BLACK);
  }

  @Override public int getLayoutResource() {
    return layoutResource;
  }

  @Override public void onSetupContent(Bundle savedInstanceState) {
    final ConstraintLayout layout = (ConstraintLayout) findCachedView(R.id.layout_promo);
    j.d(layout, "layout_promo");
    AppExtensionsKt.setImmersiveSystemUi(layout);

    GlobalToolbar toolbar = (GlobalToolbar) findCachedView(R.id.toolbar_promo);
    Lifecycle lifecycle = getLifecycle();
    j.d(lifecycle, "lifecycle");
    toolbar.attach(lifecycle, getMvpDelegate());

    Button buyCoinButton = (Button) findCachedView(R.id.button_promo);
    j.d(buyCoinButton, "button_promo");
    // Index 0 selects the button branch; the presenter is read only at click time, not now.
    AppExtensionsKt.setSafeOnClickListener(buyCoinButton, new PromoButtonAction(0, this));

    TextView termsPrivacyLink = (TextView) findCachedView(R.id.text_promo_footer);
    j.d(termsPrivacyLink, "text_promo_footer");
    AppExtensionsKt.setSafeOnClickListener(termsPrivacyLink, new PromoButtonAction(1, this));

    // The card that the screen opens with fills its views.
    ((TextView) findCachedView(R.id.text_promo_title)).setText(presenter.promoCard.title);
    ((TextView) findCachedView(R.id.text_promo_description)).setText(presenter.promoCard.description);
    termsPrivacyLink.setText(presenter.promoCard.footer);
    buyCoinButton.setText(presenter.promoCard.buttonText);
  }

  @Override public void showWhiteTextTheme() {
    ((TextView) findCachedView(R.id.text_promo_title)).setTextColor(Color.WHITE);
    ((TextView) findCachedView(R.id.text_promo_description)).setTextColor(Color.WHITE);
    ((TextView) findCachedView(R.id.text_promo_footer)).setTextColor(Color.WHITE);
  }

  @Override public void openUrl(String url) {
    j.e(url, "url");
    // While a fragment with this tag is still added, a second call, such as a fast double tap,
    // does nothing.
    if (getSupportFragmentManager().findFragmentByTag("BrowserFragment") == null) {
      FragmentManager fm = getSupportFragmentManager();
      j.d(fm, "supportFragmentManager");
      androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
      j.d(transaction, "beginTransaction()");
      // Enter, exit, pop-enter and pop-exit animations, so popping the back stack slides the
      // browser away again.
      transaction.setCustomAnimations(R.anim.from_bottom, R.anim.slide_bottom_up, R.anim.to_bottom, R.anim.slide_bottom_down);
      // The back-stack entry lets a back press remove the browser and return to the card.
      transaction.addToBackStack(null);
      // `add` keeps the promo layout underneath; the tag given here is the one the check above
      // searches for.
      transaction.add(R.id.container_browser, BrowserFragment.Companion.newInstance(url, false), "BrowserFragment");
      transaction.commit();
    }
  }

  // Looks up a view by id once and keeps it for later calls.
  public View findCachedView(int i) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    // A miss falls through to `findViewById`; a null result is stored, but the next `get` also
    // returns null, so that id is looked up again.
    View view = (View) viewCache.get(i);
    if (view == null) {
      view = findViewById(i);
      viewCache.put(i, view);
    }
    return view;
  }
}
