/*
 * Shows one page of market rates in a RecyclerView and carries out the presenter's RatesView
 * commands: list data, loading, error and empty-state views. Paged data goes through
 * RatesPagingAdapter and full lists through RatesListAdapter, and the list's adapter is swapped on
 * demand, so only the last kind of data submitted is visible. A load-state listener, registered in
 * onViewCreated and removed in onDestroyViewHook, turns paging states into the progress, error and
 * no-result views. A tapped rate reaches presenter.selectRate through RatesAdapterCallback.
 * showRateDetailsView opens the details screen, and a result that carries data closes the host
 * activity with that same result.
 */
package app.market.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseLayoutFragment;
import app.market.model2.MarketRate;
import app.market.model2.RateFilter;
import app.market.rates2.RatesListAdapter;
import app.market.rates2.RatesPagingAdapter;
import app.market.model.RatesListItem;
import app.analytics.AppExtensionsKt;

import com.google.android.material.button.MaterialButton;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.market.rates.details.MarketRateDetailsActivity;
import com.dordeza.android.presentation.views.AppProgressBar;

import java.util.HashMap;
import java.util.List;

import androidx.paging.LoadState;
import androidx.paging.PagingData;

import kotlin.Unit;
import r0.s.c.j;

public final class MarketRatesListPageFragment extends BaseLayoutFragment implements RatesView {
    /**
     * Set to 0 in the static block below; ReconnectClickListener reads it when a retry starts.
     */
    public static final int DEFAULT_FLAGS;
    /**
     * Read through getPresenter, which never returns null: an unset field ends in a throw instead.
     */
    public MarketRatesPresenter presenter;
    /**
     * Maps view ids to views. _$_findCachedViewById fills it lazily, and onDestroyViewHook clears
     * it so that a recreated layout is not served views from the old one.
     */
    public HashMap _$_findViewCache;
    /**
     * Attached in onStart and detached in onStop, so keyboard handling only runs while the
     * fragment is visible.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            j.e(recyclerView, "recyclerView");
            // Once the user starts dragging the list, hide the keyboard and drop the focus
            if (newState == 1) {
                Activity activity = MarketRatesListPageFragment.this.getActivity();
                if (activity != null) {
                    View currentFocus = activity.getCurrentFocus();
                    if (currentFocus != null) {
                        AppExtensionsKt.hideViewKeyboard(currentFocus);
                    }
                }
                Activity activity1 = MarketRatesListPageFragment.this.getActivity();
                if (activity1 != null) {
                    View currentFocus = activity1.getCurrentFocus();
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                    }
                }
            }
        }
    };
    /**
     * Registered in the constructor, because registerForActivityResult has to be called while the
     * fragment is being initialised, before it is created.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Built once in the constructor, so it outlives each view. This is why its load-state listener
     * must be removed whenever the view is destroyed.
     */
    public RatesPagingAdapter ratesAdapter;
    /**
     * Holds the non-paged results that showRates submits.
     */
    public RatesListAdapter ratesDiffAdapter;
    /**
     * The same instance is kept so that onDestroyViewHook can remove exactly the listener that
     * onViewCreated added.
     */
    private kotlin.jvm.functions.Function1 loadStateListener;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The filter is stored in the arguments under "page". Fragment arguments survive the framework
     * recreating the fragment, so the page keeps its filter across recreation.
     */
    public static final MarketRatesListPageFragment newInstance(RateFilter page) {
        j.e(page, "page");
        MarketRatesListPageFragment fragment = new MarketRatesListPageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("page", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * On a cache miss, looks the id up under the current root view and caches whatever it finds.
     * Returns null while no view exists, for example after onDestroyView.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    public final MarketRatesPresenter getPresenter() {
        MarketRatesPresenter f1 = this.presenter;
        if (f1 != null) {
            return f1;
        }
        j.k("presenter");
        throw null;
    }

    @Override
    public void hideEmptyWatchlistMessage() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_empty_list_message);
        j.d(textView, "text_empty_list_message");
        textView.setVisibility(View.GONE);
    }

    /**
     * Brings the list back, hides the error layout, and removes the reconnect button's listener so
     * that an old retry action cannot run again.
     */
    public final void hideError() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.list_rates);
        j.d(recyclerView, "list_rates");
        recyclerView.setVisibility(View.VISIBLE);
        View errorLayout = _$_findCachedViewById(R.id.layout_error);
        j.d(errorLayout, "layout_error");
        errorLayout.setVisibility(View.GONE);
        ((MaterialButton) _$_findCachedViewById(R.id.button_reconnect)).setOnClickListener(null);
    }

    @Override
    public void hideLoading() {
        AppProgressBar appProgressBar = (AppProgressBar) _$_findCachedViewById(R.id.progress_rates_list);
        j.d(appProgressBar, "progress_rates_list");
        // Fades the progress bar out over 200 ms and the list in over 300 ms. This mirrors
        // showLoading, which uses 400 ms and 300 ms.
        AppExtensionsKt.animateAlphaWithEnd(appProgressBar, 0.0F, 200L, null);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.list_rates);
        j.d(recyclerView, "list_rates");
        AppExtensionsKt.animateAlphaWithEnd(recyclerView, 1.0F, 300L, null);
        ((AppProgressBar) _$_findCachedViewById(R.id.progress_rates_list)).stopPulseAnimation();
    }

    @Override
    public void hideLoadingError() {
        hideError();
    }

    @Override
    public void hideNoSearchResult() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_empty_search_message);
        j.d(textView, "text_empty_search_message");
        textView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyViewHook() {
        // The listener is removed before the adapter is detached. The adapter outlives the view,
        // and a listener left in place would keep driving views that no longer exist.
        this.ratesAdapter.removeLoadStateListener(this.loadStateListener);
        ((RecyclerView) _$_findCachedViewById(R.id.list_rates)).setAdapter(null);
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Stores the query on the presenter, then reloads by the ordinal of the presenter's filter: 0
     * calls loadPagingRates, 1 calls loadWatchlistRates and 2 calls loadTopFiveRates. Any other
     * ordinal only stores the query. For example, ordinal 1 with "btc" calls
     * loadWatchlistRates("btc").
     */
    public final void onSearchQueryChanged(String query) {
        j.e(query, "query");
        MarketRatesPresenter marketRatesListPagePresenter = this.presenter;
        if (marketRatesListPagePresenter != null) {
            j.e(query, "query");
            marketRatesListPagePresenter.searchQuery = query;
            int ordinal = marketRatesListPagePresenter.filter.ordinal();
            if (ordinal == 0) {
                marketRatesListPagePresenter.loadPagingRates(query);
            } else if (ordinal == 1) {
                marketRatesListPagePresenter.loadWatchlistRates(query);
            } else if (ordinal == 2) {
                marketRatesListPagePresenter.loadTopFiveRates(query);
            }
        } else {
            j.k("presenter");
            throw null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((RecyclerView) _$_findCachedViewById(R.id.list_rates)).addOnScrollListener(this.scrollListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((RecyclerView) _$_findCachedViewById(R.id.list_rates)).removeOnScrollListener(this.scrollListener);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j.e(view, "view");
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.list_rates);
        j.d(recyclerView, "list_rates");
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // Turns paging load states into view calls. The spinner shows only while a refresh loads
        // into an empty adapter, so refreshing over existing rows keeps them visible. A refresh
        // error shows the error layout with a ReloadRatesAction retry. The no-result message needs
        // three things at once: the source refresh is idle, append has reached its end, and there
        // are no items. For example, a search that returns zero rows gives NotLoading,
        // endOfPaginationReached true and count 0, which calls showNoSearchResult.
        final class LoadStateListener extends r0.s.c.l implements r0.s.b.l {
            @Override
            public Object invoke(Object o) {
                androidx.paging.CombinedLoadStates states = (androidx.paging.CombinedLoadStates) o;
                j.e(states, "state");
                if (MarketRatesListPageFragment.this.ratesAdapter.getItemCount() == 0 && states.getRefresh() instanceof LoadState.Loading) {
                    MarketRatesListPageFragment.this.showLoading();
                } else {
                    MarketRatesListPageFragment.this.hideLoading();
                }
                // The error goes through the presenter's C field, cast to RatesView, and not
                // straight to this fragment.
                if (states.getRefresh() instanceof LoadState.Error) {
                    MarketRatesPresenter pagePresenter = MarketRatesListPageFragment.this.getPresenter();
                    ((RatesView) pagePresenter.C).showLoadingError(new ReloadRatesAction(pagePresenter));
                }
                if (states.getSource().getRefresh() instanceof LoadState.NotLoading && states.getAppend().getEndOfPaginationReached()
                        && MarketRatesListPageFragment.this.ratesAdapter.getItemCount() < 1) {
                    MarketRatesListPageFragment.this.showNoSearchResult();
                } else {
                    MarketRatesListPageFragment.this.hideNoSearchResult();
                }
                return Unit.INSTANCE;
            }

            public LoadStateListener() {
                super(1);
            }
        }
        this.loadStateListener = new LoadStateListener();
        // Called once for each view creation; the matching removal is in onDestroyViewHook.
        this.ratesAdapter.addLoadStateListener(this.loadStateListener);
        AppProgressBar appProgressBar = (AppProgressBar) _$_findCachedViewById(R.id.progress_rates_list);
        Context requireContext = requireContext();
        appProgressBar.setLogoColor(requireContext.getColor(R.color.grey_700));
    }

    @Override
    public void showEmptyWatchlistMessage() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_empty_list_message);
        j.d(textView, "text_empty_list_message");
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        ((AppProgressBar) _$_findCachedViewById(R.id.progress_rates_list)).startPulseAnimation();
        AppProgressBar appProgressBar = (AppProgressBar) _$_findCachedViewById(R.id.progress_rates_list);
        j.d(appProgressBar, "progress_rates_list");
        AppExtensionsKt.animateAlphaWithEnd(appProgressBar, 1.0F, 400L, null);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.list_rates);
        j.d(recyclerView, "list_rates");
        AppExtensionsKt.animateAlphaWithEnd(recyclerView, 0.0F, 300L, null);
    }

    @Override
    public void showNoSearchResult() {
        TextView textView = (TextView) _$_findCachedViewById(R.id.text_empty_search_message);
        j.d(textView, "text_empty_search_message");
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPagingData(PagingData<RatesListItem> data) {
        j.e(data, "data");
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.list_rates);
        j.d(recyclerView, "list_rates");
        if (!(recyclerView.getAdapter() instanceof RatesPagingAdapter)) {
            RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.list_rates);
            j.d(recyclerView2, "list_rates");
            recyclerView2.setAdapter(this.ratesAdapter);
        }
        RatesPagingAdapter ratesPagingAdapter = this.ratesAdapter;
        androidx.lifecycle.Lifecycle lifecycle = getLifecycle();
        j.d(lifecycle, "lifecycle");
        ratesPagingAdapter.submitData(lifecycle, data);
    }

    @Override
    public void showRateDetailsView(MarketRate rate) {
        j.e(rate, "rate");
        androidx.activity.result.ActivityResultLauncher<Intent> cVar = this.activityResultLauncher;
        Context requireContext = requireContext();
        j.d(requireContext, "requireContext()");
        j.e(requireContext, "context");
        j.e(rate, "marketRate");
        Intent intent = new Intent(requireContext, MarketRateDetailsActivity.class);
        intent.putExtra("market_rate", rate);
        cVar.launch(intent);
    }

    @Override
    public void showLoadingError(kotlin.jvm.functions.Function0<Unit> onReconnectClick) {
        j.e(onReconnectClick, "onReconnectClick");
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.list_rates);
        j.d(recyclerView, "list_rates");
        recyclerView.setVisibility(View.INVISIBLE);
        View errorLayout = _$_findCachedViewById(R.id.layout_error);
        j.d(errorLayout, "layout_error");
        errorLayout.setVisibility(View.VISIBLE);
        MaterialButton materialButton = (MaterialButton) _$_findCachedViewById(R.id.button_reconnect);
        j.d(materialButton, "button_reconnect");
        AppExtensionsKt.setSafeOnClickListener(materialButton, (kotlin.jvm.functions.Function0) new ReconnectClickListener(this, onReconnectClick));
    }

    @Override
    public void showRates(List<? extends RatesListItem> list) {
        j.e(list, "rates");
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.list_rates);
        j.d(recyclerView, "list_rates");
        if (!(recyclerView.getAdapter() instanceof RatesListAdapter)) {
            RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.list_rates);
            j.d(recyclerView2, "list_rates");
            recyclerView2.setAdapter(this.ratesDiffAdapter);
        }
        this.ratesDiffAdapter.submitList((List<RatesListItem>) list, null);
    }

    /**
     * Registers the result launcher and builds both adapters. Each adapter's item callback sends
     * the tapped rate to getPresenter().selectRate.
     */
    public MarketRatesListPageFragment() {
        androidx.activity.result.ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new androidx.activity.result.ActivityResultCallback() {
            @Override
            public void onActivityResult(Object o) {
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
                j.d(result, "result");
                Intent data = result.getData();
                // A result without a data Intent is ignored. With data, the host activity takes
                // the same result code and data and finishes, so the choice made on the details
                // screen also closes this screen.
                if (data != null) {
                    Activity activity = MarketRatesListPageFragment.this.getActivity();
                    if (activity != null) {
                        activity.setResult(result.getResultCode(), data);
                    }
                    Activity activity1 = MarketRatesListPageFragment.this.getActivity();
                    if (activity1 != null) {
                        activity1.finish();
                    }
                }
            }
        });
        j.d(registerForActivityResult, "registerForActivityResul\u2026.finish()\n        }\n    }");
        this.activityResultLauncher = registerForActivityResult;
        // Variant 1 is used for the paging adapter and 0 for the list adapter; both variants call
        // selectRate.
        this.ratesAdapter = new RatesPagingAdapter(new RatesAdapterCallback(1, this));
        this.ratesDiffAdapter = new RatesListAdapter(new RatesAdapterCallback(0, this));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_market_rates_list_page;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDestroyViewHook();
    }
}
