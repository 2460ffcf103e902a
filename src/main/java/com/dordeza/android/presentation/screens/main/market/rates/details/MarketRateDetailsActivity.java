/*
 * Shows the detail screen for one market rate, which arrives as the "market_rate" Parcelable
 * extra. The activity acts as the RateDetailsView: the presenter pushes the header, detail list
 * items, favorite state, chart and button visibility into it. User actions (buy, exchange,
 * favorite toggle, news tap, see all, reconnect) are passed back to the presenter. Buy and
 * exchange end by returning a wallet to the caller as an activity result. The bottom sheet
 * behavior set up in onSetupContent must exist before onStart and onStop run, because both throw
 * if it is missing.
 */
package com.dordeza.android.presentation.screens.main.market.rates.details;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.market.model2.MarketRate;
import app.wallet.model3.Coin;
import app.market.watchlist.usecase.MarketConfigHolder;
import app.market.watchlist.usecase.ConfigSendAction;
import app.market.watchlist.usecase.SendConfigHolder;
import app.market.watchlist.usecase.ConfigSendRunnable;
import app.base.BaseActivity;
import app.browser.BrowserFragment;
import app.market.model.RateDetailsState;
import app.market.model.NewsListItem;
import app.market.ratedetails.BottomSheetOffsetUpdater;
import app.market.ratedetails.BuyErrorConsumer;
import app.market.ratedetails.BuyWalletSyncConsumer;
import app.market.ratedetails.RateErrorConsumer;
import app.market.ratedetails.ExchangeWalletSyncConsumer;
import app.market.ratedetails.RateDetailsErrorConsumer;
import app.market.ratedetails.NoOpAction;
import app.market.ratedetails.RateDetailsPresenter;
import app.market.ratedetails.RateDetailsView;
import app.market.details2.RateDetailsAdapter;
import app.wallet.chart.WalletGraphFragment;
import app.analytics.AppExtensionsKt;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.market.news.MarketNewsListActivity;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarketRateDetailsActivity extends BaseActivity implements RateDetailsView {

    /**
     * Backing map for findViewCached, created lazily on first lookup and keyed by view id.
     */
    public HashMap _$_findViewCache;
  /**
   * Assigned in onSetupContent; showRateDetails throws the uninitialized-property exception if it
   * is called before then.
   */
  public RateDetailsAdapter detailsAdapter;
  /**
   * Taken from the bottom_sheet_rate frame in onSetupContent; onStart, onStop and the layout
   * runnable all depend on it being set.
   */
  public BottomSheetBehavior<FrameLayout> detailsBottomSheetBehavior;
  public RateDetailsPresenter presenter;

  /**
   * Kotlin lateinit-style accessor: returns the injected presenter, or throws the
   * uninitialized-property exception instead of returning null.
   */
  public final RateDetailsPresenter getPresenter() {
    RateDetailsPresenter rateDetailsPresenter = this.presenter;
    if (rateDetailsPresenter != null) {
      return rateDetailsPresenter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("presenter");
    throw null;
  }

  /**
   * Registered in onStart and removed in onStop, so expand events are tracked only while the
   * activity is started.
   */
  public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
    @Override
    public void onStateChanged(View view, int i) {
      Intrinsics.checkNotNullParameter(view, "bottomSheet");
      // Only the fully expanded state is tracked; collapsed, dragging and half-expanded states are
      // ignored.
      if (i == BottomSheetBehavior.STATE_EXPANDED) {
        Intent intent = getIntent();

        Parcelable it = intent.getParcelableExtra("market_rate");
                // A missing extra, or one of another type, becomes null, so no event is tracked
                // and nothing is thrown.
                Parcelable parcelable = !(it instanceof MarketRate) ? null : it;

                MarketRate marketRate = (MarketRate) parcelable;
        if (marketRate != null) {
          Bundle bundle = new Bundle();
          bundle.putString("coin", marketRate.ticker);
          getAnalytics().track("market_coin_card_details_open", bundle);
        }
      }
    }

    @Override
    public void onSlide(View view, float v) {
      Intrinsics.checkNotNullParameter(view, "bottomSheet");
    }
  };

  @Override
  public int getLayoutResource() {
    return R.layout.activity_market_rate_details;
  }

  /**
   * Wires every view and listener; the market_rate extra must be present, or checkNotNull below
   * throws.
   */
  @Override
  public void onSetupContent(Bundle bundle) {
    ConstraintLayout layoutRateDetails = (ConstraintLayout) findViewCached(R.id.layout_rate_details);
    Intrinsics.checkNotNullExpressionValue(layoutRateDetails, "layout_rate_details");
    AppExtensionsKt.setLightSystemUi(layoutRateDetails);
    GlobalToolbar toolbar = (GlobalToolbar) findViewCached(R.id.toolbar);
    Lifecycle lifecycle = getLifecycle();
    Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
    toolbar.attach(lifecycle, getMvpDelegate());
    ((GlobalToolbar) findViewCached(R.id.toolbar)).setButtonBackColor(0xFF_00_00_00);

    // The behavior must be stored before the posted runnable and setFitToContents use it.
    BottomSheetBehavior<FrameLayout> from = BottomSheetBehavior.from((FrameLayout) findViewCached(R.id.bottom_sheet_rate));
    Intrinsics.checkNotNullExpressionValue(from, "BottomSheetBehavior.from(bottom_sheet_rate)");
    detailsBottomSheetBehavior = from;

        // Once laid out, size the bottom sheet relative to the chart's top edge
        ((FragmentContainerView) findViewCached(R.id.container_chart)).post((Runnable)new Runnable() {
      @Override
      public final void run() {
        // Re-checks the views because the runnable runs later, when lookups may return null.
        if (findViewCached(R.id.layout_rate_details) != null && findViewCached(R.id.container_chart) != null) {
          ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(R.id.layout_rate_details);
          Intrinsics.checkNotNullExpressionValue(constraintLayout, "layout_rate_details");
          float bottom = constraintLayout.getBottom();
          FrameLayout frameLayout = (FragmentContainerView) findViewCached(R.id.container_chart);
          Intrinsics.checkNotNullExpressionValue(frameLayout, "container_chart");
          float top = frameLayout.getTop();
          // A top or bottom of 0 means layout has not produced real bounds yet, so the ratio is
          // left unchanged rather than computed from zeros.
          if (top != 0.0f && bottom != 0.0f) {
            BottomSheetBehavior<FrameLayout> behavior = detailsBottomSheetBehavior;
            if (behavior == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mDetailsBottomSheetBehavior");
              throw null;
            }
            // Ratio = 1 - (8dp + chartTop) / (layoutBottom + chartTop). Example: top 600, bottom
            // 1800 and 8dp = 24px give 1 - 624/2400 = 0.74, so the half-expanded sheet stops about
            // 8dp below the chart's top.
            behavior.setHalfExpandedRatio(1f - (AppExtensionsKt.dpToPx(8.0f) + top) / (bottom + top));
          }
        }
      }
    });

    // Half-expanded ratio only applies when fit-to-contents is off.
    detailsBottomSheetBehavior.setFitToContents(false);

    TextView buttonBuy = (TextView) findViewCached(R.id.button_buy);
    Intrinsics.checkNotNullExpressionValue(buttonBuy, "button_buy");
    // Buy flow: look up the wallet for the ticker, then let BuyWalletSyncConsumer act on the
    // result on the main thread.
    AppExtensionsKt.setSafeOnClickListener(buttonBuy, (Function0<Unit>) () -> {
      RateDetailsPresenter presenter = getPresenter();
      // The analytics event below is tracked at once on each click, whether or not this lookup
      // later succeeds.
      Single walletSingle = presenter.findAsset(presenter.marketRate.ticker);
      Scheduler scheduler = AndroidSchedulers.mainThread();
      Disposable disposable = walletSingle.observeOn(scheduler)
              .subscribe(new BuyWalletSyncConsumer(presenter), BuyErrorConsumer.INSTANCE);
      // Adding to the presenter's composite disposable ties the lookup's lifetime to the presenter
      // instead of this activity.
      AppExtensionsKt.addTo(disposable, presenter.compositeDisposable);
      Bundle buyBundle = new Bundle();
      buyBundle.putString("coin", presenter.marketRate.ticker);
      presenter.getAnalytics().track("market_coin_card_buy", buyBundle);
      return Unit.INSTANCE;
    });

    TextView buttonExchange = (TextView) findViewCached(R.id.button_exchange);
    Intrinsics.checkNotNullExpressionValue(buttonExchange, "button_exchange");
    // Same as the buy flow, but the result goes to ExchangeWalletSyncConsumer and the errors to
    // RateErrorConsumer.
    AppExtensionsKt.setSafeOnClickListener(buttonExchange, (Function0<Unit>) () -> {
      RateDetailsPresenter presenter = getPresenter();
      Single walletSingle = presenter.findAsset(presenter.marketRate.ticker);
      Scheduler scheduler = AndroidSchedulers.mainThread();
      Disposable disposable = walletSingle.observeOn(scheduler)
              .subscribe(new ExchangeWalletSyncConsumer(presenter), RateErrorConsumer.INSTANCE);
      AppExtensionsKt.addTo(disposable, presenter.compositeDisposable);
      Bundle exchangeBundle = new Bundle();
      exchangeBundle.putString("coin", presenter.marketRate.ticker);
      presenter.getAnalytics().track("market_coin_card_exchange", exchangeBundle);
      return Unit.INSTANCE;
    });

    // The cast assumes the extra is a MarketRate; unlike the bottom sheet callback, there is no
    // instanceof check here.
    Parcelable parcelableExtra = getIntent().getParcelableExtra("market_rate");
    Intrinsics.checkNotNull(parcelableExtra);
    String ticker = ((MarketRate) parcelableExtra).ticker;
    NewsClickHandler newsClickHandler = new NewsClickHandler();

    // Passed to the adapter so a reconnect item can ask the presenter to reload all rate details.
    kotlin.jvm.functions.Function0 onReconnect = () -> {
      getPresenter().loadRateDetails();
      return Unit.INSTANCE;
    };

    // Opens the news list through the presenter's view (this activity) and tracks the see-all
    // event for the ticker.
    kotlin.jvm.functions.Function0 onSeeAll = () -> {
      RateDetailsPresenter presenter = getPresenter();
      presenter.view.showNewsList();
      Bundle seeAllBundle = new Bundle();
      seeAllBundle.putString("coin", presenter.marketRate.ticker);
      presenter.getAnalytics().track("market_coin_card_news_see_all", seeAllBundle);
      return Unit.INSTANCE;
    };

    com.arellomobile.mvp.MvpDelegate lifecycleProvider = getMvpDelegate();
    // The adapter gets the ticker, callbacks for news taps, reconnect and see all, and the MVP
    // delegate it is given as a lifecycle provider.
    detailsAdapter = new RateDetailsAdapter(ticker, newsClickHandler, onReconnect, onSeeAll, lifecycleProvider);

    ((RecyclerView) findViewCached(R.id.list_rate_details)).setItemAnimator(null);
    // Item animations are turned off just above, so list updates from submitList redraw without
    // animation.
    RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.list_rate_details);
    Intrinsics.checkNotNullExpressionValue(recyclerView, "list_rate_details");
    RateDetailsAdapter rateDetailsAdapter = detailsAdapter;
    if (rateDetailsAdapter != null) {
      recyclerView.setAdapter(rateDetailsAdapter);
      RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.list_rate_details);
      Intrinsics.checkNotNullExpressionValue(recyclerView2, "list_rate_details");
      recyclerView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("mListAdapter");
    throw null;
  }

  /**
   * Adds a new WalletGraphFragment for the ticker into container_chart under the tag
   * "WalletChartFragment"; each call adds another fragment rather than replacing one.
   */
  @Override
  public void showChartView(String rateTicker) {
    Intrinsics.checkNotNullParameter(rateTicker, "rateTicker");
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
    Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
    transaction.add(R.id.container_chart, WalletGraphFragment.newInstance(rateTicker, 0), "WalletChartFragment");
    transaction.commit();
  }

  /**
   * Hands the list to the ListAdapter, which diffs it against the current list in the background.
   */
  @Override
  public void showRateDetails(List<? extends RateDetailsState> items) {
    Intrinsics.checkNotNullParameter(items, "items");
    ListAdapter listAdapter = detailsAdapter;
    if (listAdapter != null) {
      // The callback runs once the diff has been applied, so scrolling to 0 sees the new items and
      // always shows the top of the updated list.
      listAdapter.submitList(items, new Runnable() {
        @Override
        public final void run() {
          ((RecyclerView) findViewCached(R.id.list_rate_details)).scrollToPosition(0);
        }
      });
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("mListAdapter");
      throw null;
    }
  }

  /**
   * Called by the presenter to show or hide the exchange action.
   */
  @Override
  public void setButtonExchangeVisible(boolean visible) {
    // With View.GONE a hidden button takes no space.
    findViewCached(R.id.button_exchange).setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void setButtonBuyVisible(boolean visible) {
    findViewCached(R.id.button_buy).setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Fills the header from a MarketRate. The name line is built from name and ticker, the price is
   * converted to the selected fiat currency, and the 24h change badge is colored by its sign.
   */
  @Override
  public void showRate(MarketRate marketRate) {
    Intrinsics.checkNotNullParameter(marketRate, "marketRate");
    ((TextView) findViewCached(R.id.text_rate_name)).setText(getString(R.string.two_strings_placeholder, new Object[]{
    marketRate.name, marketRate.ticker} ));

    TextView textView = (TextView) findViewCached(R.id.text_rate_price);
    Intrinsics.checkNotNullExpressionValue(textView, "text_rate_price");
    // Fiat price = USD price times the selected fiat rate. Example: 2.5 USD at a rate of 0.9 shows
    // 2.25 with the selected fiat name.
    BigDecimal multiply = marketRate.priceUsd.multiply(marketRate.selectedFiatRate);
    Intrinsics.checkNotNullExpressionValue(multiply, "marketRate.priceUsd.mult\u2026ketRate.selectedFiatRate)");
    textView.setText(getString(R.string.two_strings_placeholder, new Object[]{
    app.util.Extensions.formatDecimal(multiply, 0, false, 3),
    marketRate.selectedFiatName}));

    BigDecimal abs = marketRate.change24h.abs();
    Intrinsics.checkNotNullExpressionValue(abs, "marketRate.change24h\n            .abs()");
    // The sign is dropped for display because the arrow icon carries it. A change of 100 or more
    // passes 0 rather than 1 as the second argument (123.4 gives 0, 5.67 gives 1).
    String formatDecimal = app.util.Extensions.formatDecimal(abs,
            marketRate.change24h.compareTo(BigDecimal.TEN.pow(2)) >= 0 ? 0 : 1,
                    false, 2);
    TextView textView2 = (TextView) findViewCached(R.id.text_rate_growth);
    Intrinsics.checkNotNullExpressionValue(textView2, "text_rate_growth");
    textView2.setText(getString(R.string.percent_placeholder, new Object[] {formatDecimal}));
    // Only a strictly negative change gets the negative style; a change of exactly zero falls to
    // the positive branch.
    if (marketRate.change24h.compareTo(BigDecimal.ZERO) < 0) {
      int c = ColorUtils.setAlphaComponent(getColor(R.color.negative_rate_color), 20);
      TextView textView3 = (TextView) findViewCached(R.id.text_rate_growth);
      Intrinsics.checkNotNullExpressionValue(textView3, "text_rate_growth");
      textView3.setBackgroundTintList(ColorStateList.valueOf(c));
      ((TextView) findViewCached(R.id.text_rate_growth)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_rate_arrow_down, 0, 0, 0);
    }
    else {
      // An alpha of 20 out of 255 gives a faint tint behind the text, not a solid fill; the
      // negative branch uses the same value.
      int positiveRateColor = ColorUtils.setAlphaComponent(getColor(R.color.positive_rate_color), 20);
      TextView textView3 = (TextView) findViewCached(R.id.text_rate_growth);
      Intrinsics.checkNotNullExpressionValue(textView3, "text_rate_growth");
      // The header layout is then posted a BottomSheetOffsetUpdater, so it runs after this new
      // text has been laid out.
      textView3.setBackgroundTintList(ColorStateList.valueOf(positiveRateColor));
      ((TextView) findViewCached(R.id.text_rate_growth)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_rate_arrow_up, 0, 0, 0);
    }

    ((ConstraintLayout) findViewCached(R.id.layout_rate_details)).post((Runnable)new BottomSheetOffsetUpdater(this, marketRate));
  }

  /**
   * Returns the wallet to the calling activity with result code 24 and closes this screen;
   * showBuyView does the same with code 23.
   */
  @Override
  public void showExchangeView(Coin wallet) {
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    Intent intent = new Intent();
    AppExtensionsKt.putBaseWallet(intent, "wallet", wallet);
    setResult(24, intent);
    finish();
  }

  /**
   * The caller tells buy apart from exchange only by the result code; both put the wallet under
   * the same "wallet" key.
   */
  @Override
  public void showBuyView(Coin wallet) {
    Intrinsics.checkNotNullParameter(wallet, "wallet");
    Intent intent = new Intent();
    AppExtensionsKt.putBaseWallet(intent, "wallet", wallet);
    setResult(23, intent);
    finish();
  }

  /**
   * The listener is detached before setChecked, so showing the stored state does not fire a save
   * or remove or an analytics event, and is then reattached for user taps.
   */
  @Override
  public void showFavorite(boolean favorite) {
    ((MaterialCheckBox) findViewCached(R.id.check_favorite)).setOnCheckedChangeListener(null);
    MaterialCheckBox materialCheckBox = (MaterialCheckBox) findViewCached(R.id.check_favorite);
    Intrinsics.checkNotNullExpressionValue(materialCheckBox, "check_favorite");
    materialCheckBox.setChecked(favorite);
    ((MaterialCheckBox) findViewCached(R.id.check_favorite)).setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)new CompoundButton.OnCheckedChangeListener() {
      @Override
      public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Each user toggle tracks an event and then either saves the coin to the watchlist or
        // deletes it.
        RateDetailsPresenter presenter = getPresenter();
        Bundle bundle = new Bundle();
        bundle.putString("coin", presenter.marketRate.ticker);
        // Any request still running from an earlier toggle is disposed, so only the latest choice
        // keeps its subscription; rapid taps do not leave stacked requests.
        Disposable previousDisposable = presenter.disposable;
        if (previousDisposable != null) {
          previousDisposable.dispose();
        }
        Completable completable;
        // Checked maps to save and unchecked to delete; each path needs its use case injected, or
        // it throws the uninitialized-property exception.
        if (checked) {
          presenter.getAnalytics().track("market_coin_card_favorite_on", bundle);
          MarketConfigHolder addUseCase = presenter.rateUpdatesUseCase;
          if (addUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addToMarketWatchlistUseCase");
            throw null;
          }
          MarketRate marketRate = presenter.marketRate;
          // ConfigSendAction runs only after saveCoin completes; it is not reached if the save
          // fails.
          completable = addUseCase.marketGateway.saveCoin(marketRate).doOnComplete(new ConfigSendAction(addUseCase));
        } else {
          presenter.getAnalytics().track("market_coin_card_favorite_off", bundle);
          SendConfigHolder removeUseCase = presenter.rateStreamUseCase;
          if (removeUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("removeFromMarketWatchlistUseCase");
            throw null;
          }
          MarketRate marketRate = presenter.marketRate;
          // Same as the save path, with deleteCoin followed by ConfigSendRunnable on completion.
          completable = removeUseCase.marketGateway.deleteCoin(marketRate).doOnComplete(new ConfigSendRunnable(removeUseCase));
        }
        // The result is observed on the main thread; success does nothing and errors go to
        // RateDetailsErrorConsumer.
        presenter.disposable = completable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(NoOpAction.INSTANCE, RateDetailsErrorConsumer.INSTANCE);
      }
    });
  }

  /**
   * Opens a URL in a BrowserFragment inside container_browser, sliding in from the bottom.
   */
  @Override
  public void openLink(String url) {
    Intrinsics.checkNotNullParameter(url, "url");
    // The tag check makes repeated taps open only one browser while one is already shown.
    if (getSupportFragmentManager().findFragmentByTag("BrowserFragment") == null) {
      FragmentManager supportFragmentManager = getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
      FragmentTransaction transaction = supportFragmentManager.beginTransaction();
      Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
      transaction.setCustomAnimations(R.anim.from_bottom, R.anim.slide_bottom_up, R.anim.to_bottom, R.anim.slide_bottom_down);
      // Back-stack entry lets the back button remove the browser and play the exit animations.
      transaction.addToBackStack(null);
      transaction.add(
              R.id.container_browser, BrowserFragment.Companion.newInstance(url, false),
              "BrowserFragment");
      transaction.commit();
    }
  }

  /**
   * Starts MarketNewsListActivity with no extras, so it does not receive this screen's ticker.
   */
  @Override
  public void showNewsList() {
    Context context = this;
    context.startActivity(new Intent(context, MarketNewsListActivity.class));
  }

  /**
   * Paired with removal in onStop, so each start adds the callback once and it does not pile up
   * over repeated start/stop cycles.
   */
  @Override
  public void onStart() {
    super.onStart();
    BottomSheetBehavior<FrameLayout> bottomSheetBehavior = detailsBottomSheetBehavior;
    if (bottomSheetBehavior != null) {
      bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("mDetailsBottomSheetBehavior");
      throw null;
    }
  }

  /**
   * Removes the same callback instance added in onStart.
   */
  @Override
  public void onStop() {
    super.onStop();
    BottomSheetBehavior<FrameLayout> bottomSheetBehavior = detailsBottomSheetBehavior;
    if (bottomSheetBehavior != null) {
      BottomSheetBehavior.BottomSheetCallback callback = bottomSheetCallback;
      bottomSheetBehavior.removeBottomSheetCallback(callback);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("mDetailsBottomSheetBehavior");
      throw null;
    }
  }

  // Looks up views by id once and keeps them for later calls
  public View findViewCached(int i) {
    // Map is created on first use, so an activity that never looks up a view never allocates it.
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap<Integer, View>();
    }
    Map<Integer, View> map = this._$_findViewCache;
    View view = map.get(i);
    // A null result is stored but looks the same as a missing entry, so ids not found are looked
    // up again on every call.
    if (view == null) {
      view = findViewById(i);
      map.put(i, view);
    }
    return view;
  }

  /**
   * A one-argument Kotlin function (arity 1 passed to Lambda) that the adapter calls with the
   * tapped news item.
   */
  public class NewsClickHandler extends Lambda implements r0.s.b.l {
    public NewsClickHandler() {
      super(1);
    }

    /**
     * Expects a NewsListItem.News; any other argument type fails the cast. Opens the news URL
     * through the presenter's view and tracks its id and source.
     */
    @Override
    public Object invoke(Object o1) {
      NewsListItem.News news = (NewsListItem.News) o1;
      Intrinsics.checkNotNullParameter(news, "it");
      RateDetailsPresenter presenter = MarketRateDetailsActivity.this.getPresenter();
      Objects.requireNonNull(presenter);
      Intrinsics.checkNotNullParameter(news, "news");
      presenter.view.openLink(news.getUrl());
      Bundle bundle = new Bundle();
      bundle.putString("news-id", news.getId());
      bundle.putString("source", news.getSource());
      presenter.getAnalytics().track("market_coin_card_select_news", bundle);
      return Unit.INSTANCE;
    }
  };
}
