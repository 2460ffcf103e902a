/*
 * Sets up the market rates screen. It styles the shared toolbar, sends typed search text into the
 * presenter's `searchSubject`, and hosts three list pages in a pager that cannot be swiped, so
 * only the tab labels change the page. The presenter calls back through `showSearchQuery`, which
 * passes the query to every cached page fragment. The tab highlight is drawn by `updateTabStyles`,
 * called from both the tab clicks and `pageChangeListener`; the listener is only registered
 * between `onStart` and `onStop`. Views are read through `findCachedViewById`, so each id is
 * looked up once and then served from a map.
 */
package com.dordeza.android.presentation.screens.main.market.rates.list;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import app.base.BaseActivity;
import app.market.model.RateFilter;
import app.market.rates.list.presenter.MarketRatesPagerAdapter;
import app.market.rates.list.presenter.MarketRatesSearchPresenter;
import app.market.rates.list.presenter.SearchQueryView;
import app.market.details.MarketRatesListPageFragment;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.R;
import com.dordeza.android.presentation.views.CustomViewPager;
import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarketRatesListActivity extends BaseActivity implements SearchQueryView {
    @Override
    public int getLayoutResource() {
        return R.layout.activity_market_rates_list;
    }

    @Override
    public void onSetupContent(Bundle storedInstanceState) {
        // The root layout gets the light system UI treatment before the toolbar is configured.
        ConstraintLayout layout_rates_list = (ConstraintLayout)findCachedViewById(R.id.layout_rates_list);
        Intrinsics.checkNotNullExpressionValue(layout_rates_list, "layout_rates_list");
        AppExtensionsKt.setLightSystemUi(layout_rates_list);
        GlobalToolbar toolbar = (GlobalToolbar)findCachedViewById(R.id.toolbar);
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // Binds the toolbar to this activity's lifecycle and MVP delegate before its colours and
        // listeners are set on the following lines.
        toolbar.attach(lifecycle, getMvpDelegate());

        ((GlobalToolbar)findCachedViewById(R.id.toolbar)).setButtonBackColor(Color.BLACK);
        ((GlobalToolbar)findCachedViewById(R.id.toolbar)).setSearchButtonVisible(true);
        ((GlobalToolbar)findCachedViewById(R.id.toolbar)).setButtonSearchColor(Color.BLACK);
        // The search field colours come from app resources for background tint, hint and cancel
        // button, and from plain black for the back icon, search icon and typed text.
        GlobalToolbar toolbar1 = (GlobalToolbar)findCachedViewById(R.id.toolbar);
        int color = getColor(R.color.color_grey_dark);
        toolbar1.setSearchBackgroundTint(color);
        int color2 = getColor(R.color.transaction_text_color);
        ((GlobalToolbar)findCachedViewById(R.id.toolbar)).setSearchHintColor(color2);

        int color3 = Color.BLACK;
        ((GlobalToolbar)findCachedViewById(R.id.toolbar)).setSearchTextColor(color3);

        int color4 = getColor(R.color.color_gray_blue);
        ((GlobalToolbar)findCachedViewById(R.id.toolbar)).setSearchCancelButtonColor(color4);

        // Forwards every change of the search text to the presenter
        class QueryChangeHandler extends Lambda implements Function1 {
            /**
             * Receives each new search string, rejects null through the Kotlin parameter check,
             * and pushes it onto the presenter's `searchSubject`. If `presenter` has not been set
             * yet this throws `UninitializedPropertyAccessException` instead of a plain
             * `NullPointerException`.
             */
            @Override
            public Object invoke(Object value) {
                String it = (String)value;
                Intrinsics.checkNotNullParameter(it, "it");
                MarketRatesSearchPresenter presenter = MarketRatesListActivity.this.presenter;
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                presenter.searchSubject.onNext(it);
                return Unit.INSTANCE;
            }

            /**
             * The `1` passed to `Lambda` is the arity, matching the single string argument of
             * `invoke`.
             */
            public QueryChangeHandler() {
                super(1);
            }
        }

        ((GlobalToolbar)findCachedViewById(R.id.toolbar)).setOnQueryChangeListener(new QueryChangeHandler());
        ((GlobalToolbar)findCachedViewById(R.id.toolbar)).setOnSearchClickListener(new SearchEventAction(0, this));
        ((GlobalToolbar)findCachedViewById(R.id.toolbar)).setOnSearchCancelClickListener(new SearchEventAction(1, this));

        // The adapter receives the support fragment manager plus this activity, and is stored in
        // `pagerAdapter` so that `showSearchQuery` can later reach its page fragments.
        FragmentManager fragmentManager = getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        pagerAdapter = new MarketRatesPagerAdapter(fragmentManager, this);

        CustomViewPager pager_rates = (CustomViewPager)findCachedViewById(R.id.pager_rates);
        Intrinsics.checkNotNullExpressionValue(pager_rates, "pager_rates");
        MarketRatesPagerAdapter adapter = pagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPagerAdapter");
            throw null;
        }
        pager_rates.setAdapter(adapter);

        CustomViewPager pager_rates2 = (CustomViewPager)findCachedViewById(R.id.pager_rates);
        Intrinsics.checkNotNullExpressionValue(pager_rates2, "pager_rates");
        // With a limit of 5 pages on each side of the current one, all three pages stay alive
        // instead of being torn down when off screen. Swiping is then turned off, and each tab
        // label gets a `TabClickListener` whose index is the page it selects (0 all rates, 1
        // watchlist, 2 top 5).
        pager_rates2.setOffscreenPageLimit(5);

        ((CustomViewPager)findCachedViewById(R.id.pager_rates)).setEnableSwipe(false);

        ((TextView)findCachedViewById(R.id.text_all_rates)).setOnClickListener(new TabClickListener(0, this));
        ((TextView)findCachedViewById(R.id.text_watchlist)).setOnClickListener(new TabClickListener(1, this));
        ((TextView)findCachedViewById(R.id.text_top_5)).setOnClickListener(new TabClickListener(2, this));
    }

    /**
     * Registering here and unregistering in `onStop` keeps the pair balanced across restarts, so
     * the listener is never added twice. Page selections only restyle tabs while the activity is
     * started.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((CustomViewPager)findCachedViewById(R.id.pager_rates)).addOnPageChangeListener(this.pageChangeListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((CustomViewPager)findCachedViewById(R.id.pager_rates)).removeOnPageChangeListener(this.pageChangeListener);
    }

    /**
     * Fans one query out to pages 0, 1 and 2 in turn. A page is skipped when the adapter has no
     * cached fragment for it, or when that fragment is not a `MarketRatesListPageFragment`. If
     * `pagerAdapter` is still null (called before `onSetupContent`), this throws
     * `UninitializedPropertyAccessException` naming `mPagerAdapter`.
     */
    @Override
    public void showSearchQuery(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        MarketRatesPagerAdapter marketRatesPagerAdapter = this.pagerAdapter;
        if (marketRatesPagerAdapter != null) {
            Fragment it = marketRatesPagerAdapter.getCachedFragment(0);
            MarketRatesListPageFragment allRatesFragment = it instanceof MarketRatesListPageFragment ? (MarketRatesListPageFragment)it : null;
            if (allRatesFragment != null) {
                allRatesFragment.onSearchQueryChanged(query);
            }
            // The field is read again before each page, and every read has the same uninitialized
            // check.
            MarketRatesPagerAdapter marketRatesPagerAdapter1 = this.pagerAdapter;
            if (marketRatesPagerAdapter1 != null) {
                Fragment it1 = marketRatesPagerAdapter1.getCachedFragment(1);
                MarketRatesListPageFragment watchlistFragment = it1 instanceof MarketRatesListPageFragment ? (MarketRatesListPageFragment)it1 : null;
                if (watchlistFragment != null) {
                    watchlistFragment.onSearchQueryChanged(query);
                }
                MarketRatesPagerAdapter marketRatesPagerAdapter2 = this.pagerAdapter;
                if (marketRatesPagerAdapter2 != null) {
                    Fragment it2 = marketRatesPagerAdapter2.getCachedFragment(2);
                    MarketRatesListPageFragment top5Fragment = it2 instanceof MarketRatesListPageFragment ? (MarketRatesListPageFragment)it2 : null;
                    if (top5Fragment != null) {
                        top5Fragment.onSearchQueryChanged(query);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mPagerAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mPagerAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPagerAdapter");
        throw null;
    }

    /**
     * Highlights exactly one of the three tab labels. The label matching `type` gets text colour
     * `-1` (opaque white as an ARGB int) on the `background_market_tab` drawable; the other two
     * get black text and no background. For example, `WATCHLIST` leaves only `text_watchlist`
     * white-on-tab, with all rates and top 5 plain black. The method is static and takes the
     * activity so `TabClickListener` can call it.
     */
    public static final void updateTabStyles(MarketRatesListActivity $receiver, RateFilter type) {
        ((TextView)$receiver.findCachedViewById(R.id.text_all_rates)).setTextColor(type == RateFilter.ALL_RATES ? -1 : Color.BLACK);
        TextView textView = (TextView)$receiver.findCachedViewById(R.id.text_all_rates);
        Intrinsics.checkNotNullExpressionValue(textView, "text_all_rates");
        textView.setBackground(type == RateFilter.ALL_RATES ? $receiver.getDrawable(R.drawable.background_market_tab) : null);
        ((TextView)$receiver.findCachedViewById(R.id.text_watchlist)).setTextColor(type == RateFilter.WATCHLIST ? -1 : Color.BLACK);
        TextView textView2 = (TextView)$receiver.findCachedViewById(R.id.text_watchlist);
        Intrinsics.checkNotNullExpressionValue(textView2, "text_watchlist");
        textView2.setBackground(type == RateFilter.WATCHLIST ? $receiver.getDrawable(R.drawable.background_market_tab) : null);
        ((TextView)$receiver.findCachedViewById(R.id.text_top_5)).setTextColor(type == RateFilter.TOP_5 ? -1 : Color.BLACK);
        TextView textView3 = (TextView)$receiver.findCachedViewById(R.id.text_top_5);
        Intrinsics.checkNotNullExpressionValue(textView3, "text_top_5");
        textView3.setBackground(type == RateFilter.TOP_5 ? $receiver.getDrawable(R.drawable.background_market_tab) : null);
    }

    // Keeps the tab highlight in sync with the selected pager page
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Pages map to filters in the same order as the tab indices; any other position leaves
            // the styles unchanged.
            switch (position) {
                case 0:
                    updateTabStyles(MarketRatesListActivity.this, RateFilter.ALL_RATES);
                    break;
                case 1:
                    updateTabStyles(MarketRatesListActivity.this, RateFilter.WATCHLIST);
                    break;
                case 2:
                    updateTabStyles(MarketRatesListActivity.this, RateFilter.TOP_5);
                    break;
                default:
                    break;
            }
        }

        // This callback and the next are empty because only the final page selection affects the
        // tab styles.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    /**
     * Map from view id to `View`, created lazily on first lookup.
     */
    public HashMap _$_findViewCache;
    public MarketRatesPagerAdapter pagerAdapter;

    public MarketRatesSearchPresenter presenter;

    /**
     * Returns the map entry for `viewId`, or calls `findViewById` and stores the result. A null
     * result is stored as well, but because `get` then returns null again, a missing view is
     * looked up again on every call.
     */
    public View findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }
}
